package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.flight.global.bean.IntFlightListReturnCacheBean;

/**
 * Refresh check for the return leg: the bean must hold the last request that was sent.
 */
class IntFlightListReturnSender$3 implements CheckValueInterface {
    final IntFlightListReturnSender sender;
    final IntFlightListReturnCacheBean bean;

    IntFlightListReturnSender$3(IntFlightListReturnSender sender, IntFlightListReturnCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean checkValue(String keyName, StringBuilder sbError) {
        // A missing last request fails the check, so the refresh never re-sends null.
        if (bean.lastRequest == null) {
            sbError.append("lastRequestOfBack can't be null!");
            return false;
        }
        return true;
    }
}
