package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.flight.global.bean.IntFlightListReturnCacheBean;

/**
 * Load-more check for the return leg: the bean must hold a successful request to page from.
 */
class IntFlightListReturnSender$2 implements CheckValueInterface {
    final IntFlightListReturnSender sender;
    final IntFlightListReturnCacheBean bean;

    IntFlightListReturnSender$2(IntFlightListReturnSender sender, IntFlightListReturnCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean checkValue(String keyName, StringBuilder sbError) {
        // Adds a message and returns false when there is no successful request, since paging
        // clones that request.
        boolean isCathSender = true;
        if (bean.lastSuccessRequest == null) {
            sbError.append("lastSuccessRequestOfBack can't be null!");
            isCathSender = false;
        }
        return isCathSender;
    }
}
