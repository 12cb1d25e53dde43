/*
 * Check that accepts every input: checkValue returns true whatever arguments it receives.
 */
package ctrip.sender.pay.sender;

import ctrip.sender.Sender.CheckValueInterface;

class CtripPaymentSender$1 implements Sender.CheckValueInterface {
    final CtripPaymentSender sender;
    
    CtripPaymentSender$1(final CtripPaymentSender sender) {
        this.sender = sender;
    }
    
    @Override
    public boolean checkValue(final String s, final StringBuilder sb) {
        return true;
    }
}
