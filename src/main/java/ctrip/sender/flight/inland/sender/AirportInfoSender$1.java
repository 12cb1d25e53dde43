package ctrip.sender.flight.inland.sender;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Pre-send validation: fails when airportCode is null or empty, adding a message to errorInfo.
 */
class AirportInfoSender$1 implements CheckValueInterface {
    final AirportInfoSender sender;
    final String airportCode;

    AirportInfoSender$1(AirportInfoSender airportinfosender, String s) {
        sender = airportinfosender;
        airportCode = s;
    }

    @Override
    public boolean checkValue(String msg, StringBuilder errorInfo) {
        boolean isCan = true;
        if (StringUtil.isEmpty(airportCode)) {
            errorInfo.append(" airportCode can't be emptyOrNull !");
            isCan = false;
        }
        return isCan;
    }
}
