package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.flight.global.bean.IntFlightListGoCacheBean;

/**
 * Load-more check: the bean must hold a successful request to page from.
 */
class IntFlightListGoSender$2 implements CheckValueInterface {
    final IntFlightListGoSender sender;
    final IntFlightListGoCacheBean bean;

    IntFlightListGoSender$2(IntFlightListGoSender sender, IntFlightListGoCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean checkValue(String keyName, StringBuilder sbError) {
        // Returns false and adds a message when nothing has succeeded yet, since the next page is
        // built by cloning that request.
        boolean isCathSender = true;
        if (bean.lastSuccessRequest == null) {
            sbError.append("lastSuccessRequestOfGo can't be null!");
            isCathSender = false;
        }
        return isCathSender;
    }
}
