package ctrip.sender.flight.inland.sender;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Pre-send check for the combined trip search: fields are checked in order and only the first
 * failure is reported. The first value is the send-ticket city, reported as departCityCode.
 */
class FlightListGoSender$3 implements CheckValueInterface {
    FlightListGoSender$3(FlightListGoSender sender, String str, String str2, String str3) {
        super();
        this.sender = sender;
        this.val$sendTicketCityCode = str;
        this.val$arriveCityCode = str2;
        this.val$departDate = str3;
    }

    private final FlightListGoSender sender;
    private final String val$sendTicketCityCode;
    private final String val$arriveCityCode;
    private final String val$departDate;

    @Override
    public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
        boolean result = true;
        if (StringUtil.isEmpty(val$sendTicketCityCode)) {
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
