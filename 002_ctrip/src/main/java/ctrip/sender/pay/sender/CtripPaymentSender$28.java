package ctrip.sender.pay.sender;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * Callback with no handling; it only reports the outcome as a boolean.
 */
class CtripPaymentSender$28 extends SenderCallBack
{

    CtripPaymentSender$28(CtripPaymentSender obj)
    {
        sender = obj;
        super();
    }

    @Override
    public boolean senderFail(SenderTask task, int type)
    {
        // Failure is reported as false without reading the response.
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int type)
    {
        return true;
    }

    final CtripPaymentSender sender;
}
