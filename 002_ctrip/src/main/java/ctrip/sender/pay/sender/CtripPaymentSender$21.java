package ctrip.sender.pay.sender;

import ctrip.business.payment.SendVerificationCodeResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

class CtripPaymentSender$21 extends SenderCallBack {
    final CtripPaymentSender sender;
    final PaymentCacheBean cacheBean;
    
    CtripPaymentSender$21(final CtripPaymentSender sender, final PaymentCacheBean cacheBean) {
        super();
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
    
    /**
     * Result starts as false with an empty message, kept if no body is present.
     */
    @Override
    public boolean senderFail(final SenderTask senderTask, final int n) {
        cacheBean.verifyCodeReulst = false;
        cacheBean.verifyCodeReulstMessage = "";
        // Reads entry 0, not index n, and the cast throws if that body has another type.
        final SendVerificationCodeResponse sendVerificationCodeResponse = (SendVerificationCodeResponse)senderTask.getResponseEntityArr()[0].getResponseBean();
        if (sendVerificationCodeResponse != null) {
            // Only result 0 counts as a verified code, even inside the failure path.
            cacheBean.verifyCodeReulst = (sendVerificationCodeResponse.result == 0);
            cacheBean.verifyCodeReulstMessage = sendVerificationCodeResponse.resultMessage;
        }
        return false;
    }
    
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int n) {
        final SendVerificationCodeResponse sendVerificationCodeResponse = (SendVerificationCodeResponse)senderTask.getResponseEntityArr()[0].getResponseBean();
        if (sendVerificationCodeResponse != null) {
            cacheBean.verifyCodeReulst = (sendVerificationCodeResponse.result == 0);
            cacheBean.verifyCodeReulstMessage = sendVerificationCodeResponse.resultMessage;
        }
        return true;
    }
}
