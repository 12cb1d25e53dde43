package ctrip.sender.flight.inland.sender;

import ctrip.business.enumclass.TripTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Pre-send check for the one-way list: trip type must be OW or RT, and cities and date must not be
 * empty. Only the first failure is reported.
 */
class FlightListGoSender$5 implements CheckValueInterface {
    FlightListGoSender$5(FlightListGoSender sender, TripTypeEnum tripTypeEnum, String departCityCode, String arriveCityCode, String departDate) {
        super();
        this.sender = sender;
        this.tmpTripType = tripTypeEnum;
        this.val$departCityCode = departCityCode;
        this.val$arriveCityCode = arriveCityCode;
        this.val$departDate = departDate;
    }

    private final FlightListGoSender sender;
    private final TripTypeEnum tmpTripType;
    private final String val$departCityCode;
    private final String val$arriveCityCode;
    private final String val$departDate;

    @Override
    public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
        boolean result = true;
        if (!(tmpTripType == TripTypeEnum.OW || tmpTripType == TripTypeEnum.RT)) {
            result = false;
            errorMessage.append("tripType  must be TripTypeEnum.OW or TripTypeEnum.RT  !");
        } else if (StringUtil.isEmpty(val$departCityCode)) {
            result = false;
            errorMessage.append(" departCityCode can't be emptyOrNull !");
        } else if (StringUtil.isEmpty(val$arriveCityCode)) {
            result = false;
            errorMessage.append(" arriveCityCode can't be emptyOrNull !");
        } else if (StringUtil.isEmpty(val$departDate)) {
            result = false;
            errorMessage.append(" departDate can't be emptyOrNull !");
        }
        return result;
    }
}
