package ctrip.sender.flight.inland.sender;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Low-price calendar check: both city codes must be set. Only the first failure is reported.
 */
class FlightListGoSender$7 implements CheckValueInterface {
    FlightListGoSender$7(FlightListGoSender sender, String str, String str2) {
        super();
        this.sender = sender;
        this.val$departCityCode = str;
        this.val$arriveCityCode = str2;
    }

    private final FlightListGoSender sender;
    private final String val$departCityCode;
    private final String val$arriveCityCode;

    @Override
    public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
        boolean result = true;
        if (StringUtil.isEmpty(val$departCityCode)) {
            errorMessage.append("departCityCode can't be  emptyOrNull!");
            result = false;
        } else if (StringUtil.isEmpty(val$arriveCityCode)) {
            errorMessage.append("arriveCityCode can't be  emptyOrNull!");
            result = false;
        }
        return result;
    }
}
