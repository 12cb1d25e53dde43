package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.flight.inland.bean.FlightListGoCacheBean;

/**
 * Refresh check: the cache bean must hold an earlier request. The bean itself is assumed to be
 * non-null.
 */
class FlightListGoSender$6 implements CheckValueInterface {
    FlightListGoSender$6(FlightListGoSender sender, FlightListGoCacheBean flightListGoCacheBean) {
        super();
        this.sender = sender;
        this.val$flightListGoCacheBean = flightListGoCacheBean;
    }

    private final FlightListGoSender sender;
    private final FlightListGoCacheBean val$flightListGoCacheBean;

    @Override
    public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
        boolean result = true;
        if (val$flightListGoCacheBean.lastRequest == null) {
            errorMessage.append("FlightListGoCacheBean.lastRequest can't be null!");
            result = false;
        }

        return result;
    }
}
