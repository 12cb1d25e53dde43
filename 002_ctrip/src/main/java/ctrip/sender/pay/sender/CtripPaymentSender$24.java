package ctrip.sender.pay.sender;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * Leaves all state untouched; it only reports failure as false and success as true.
 */
class CtripPaymentSender$24 extends SenderCallBack {
    final CtripPaymentSender sender;
    
    CtripPaymentSender$24(final CtripPaymentSender sender) {
        this.sender = sender;
    }
    
    @Override
    public boolean senderFail(final SenderTask senderTask, final int n) {
        return false;
    }
    
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int n) {
        return true;
    }
}
