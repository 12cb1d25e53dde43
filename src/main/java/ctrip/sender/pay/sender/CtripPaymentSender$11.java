/*
 * Check that passes only when the ContinueToPayInfoViewModel captured at construction is non-null,
 * and otherwise writes a reason into the caller's builder.
 */
package ctrip.sender.pay.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.pay.model.ContinueToPayInfoViewModel;

class CtripPaymentSender$11 implements Sender.CheckValueInterface {
    final CtripPaymentSender sender;
    final ContinueToPayInfoViewModel continueToPayModel;
    
    CtripPaymentSender$11(final CtripPaymentSender sender, final ContinueToPayInfoViewModel continueToPayModel) {
        this.sender = sender;
        this.continueToPayModel = continueToPayModel;
    }
    
    @Override
    public boolean checkValue(final String s, final StringBuilder sb) {
        // The string argument is ignored, so the outcome depends only on the final model reference
        // fixed by the constructor.
        if (continueToPayModel == null) {
            // The message is appended, so anything already in the builder is kept ahead of it.
            sb.append("continueToPayModel cannot be null!");
            return false;
        }
        return true;
    }
}
