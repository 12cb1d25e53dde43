package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.flight.global.bean.IntFlightListGoCacheBean;

/**
 * Refresh check: the bean must hold the last request that was sent.
 */
class IntFlightListGoSender$3 implements CheckValueInterface {
    final IntFlightListGoSender sender;
    final IntFlightListGoCacheBean bean;

    IntFlightListGoSender$3(IntFlightListGoSender sender, IntFlightListGoCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean checkValue(String keyName, StringBuilder sbError) {
        // A missing last request fails the check, so the refresh never sends a null request.
        if (bean.lastRequest == null) {
            sbError.append("lastRequestOfGo can't be null!");
            return false;
        }
        return true;
    }
}
