package ctrip.sender.pay.sender;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * Callback with no handling; it only reports success as true and failure as false.
 */
class CtripPaymentSender$6 extends SenderCallBack
{

    CtripPaymentSender$6(CtripPaymentSender obj)
    {
        sender = obj;
        super();
    }

    @Override
    public boolean senderFail(SenderTask task, int idx)
    {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int idx)
    {
        return true;
    }

    final CtripPaymentSender sender;
}
