package ctrip.sender.pay.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.payment.PaymentThirdPartySignatureSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

class CtripPaymentSender$13 extends SenderCallBack {
    final CtripPaymentSender sender;
    final boolean isUrlPayment;
    final PaymentCacheBean cacheBean;
    final boolean isWeChatPayment;
    
    CtripPaymentSender$13(final CtripPaymentSender sender, final boolean isUrlPayment, final PaymentCacheBean cacheBean, final boolean isWeChatPayment) {
        super();
        this.sender = sender;
        this.isUrlPayment = isUrlPayment;
        this.cacheBean = cacheBean;
        this.isWeChatPayment = isWeChatPayment;
    }
    
    @Override
    public boolean senderFail(final SenderTask senderTask, final int n) {
        return false;
    }
    
    /**
     * The signature is stored in the URL field or the WeChat field by payment kind; the URL flag
     * wins if both are set.
     */
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int n) {
        final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
        if (responseEntity.getResponseBean() instanceof PaymentThirdPartySignatureSearchResponse) {
            final PaymentThirdPartySignatureSearchResponse paymentThirdPartySignatureSearchResponse = (PaymentThirdPartySignatureSearchResponse)responseEntity.getResponseBean();
            if (isUrlPayment) {
                // Assumes thirdPayModel is already non-null on the cache bean.
                cacheBean.thirdPayModel.url = paymentThirdPartySignatureSearchResponse.sigurature;
            }
            else if (isWeChatPayment) {
                cacheBean.thirdPayModel.weichatPayURL = paymentThirdPartySignatureSearchResponse.sigurature;
            }
        }
        return true;
    }
}
