package ctrip.sender.pay.sender;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;

/**
 * Rejects both null and empty passwords.
 */
class CtripPaymentSender$23 implements Sender.CheckValueInterface {
    final CtripPaymentSender sender;
    final String paymentPassword;
    
    CtripPaymentSender$23(final CtripPaymentSender sender, final String paymentPassword) {
        this.sender = sender;
        this.paymentPassword = paymentPassword;
    }
    
    @Override
    public boolean checkValue(final String s, final StringBuilder sb) {
        if (StringUtil.emptyOrNull(paymentPassword)) {
            sb.append("paymentPassword can't be null!");
            return false;
        }
        return true;
    }
}
