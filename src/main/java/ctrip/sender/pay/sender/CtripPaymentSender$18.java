/*
 * Check that unconditionally succeeds: checkValue returns true for any arguments.
 */
package ctrip.sender.pay.sender;

import ctrip.sender.Sender.CheckValueInterface;

class CtripPaymentSender$18 implements Sender.CheckValueInterface {
    final CtripPaymentSender sender;
    
    CtripPaymentSender$18(final CtripPaymentSender sender) {
        this.sender = sender;
    }
    
    @Override
    public boolean checkValue(final String s, final StringBuilder sb) {
        // Both arguments are ignored, and the builder never receives text.
        return true;
    }
}
