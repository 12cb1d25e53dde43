/*
 * Check that fails when the PaymentCacheBean given to the constructor is null, appending an
 * explanation to the builder and returning false.
 */
package ctrip.sender.pay.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

class CtripPaymentSender$25 implements Sender.CheckValueInterface {
    final CtripPaymentSender sender;
    final PaymentCacheBean cacheBean;
    
    CtripPaymentSender$25(final CtripPaymentSender sender, final PaymentCacheBean cacheBean) {
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
    
    @Override
    public boolean checkValue(final String s, final StringBuilder sb) {
        // Only the captured bean is examined and the string plays no part, so the result cannot
        // change after construction.
        if (cacheBean == null) {
            sb.append("cacheBean cannot be null!");
            return false;
        }
        return true;
    }
}
