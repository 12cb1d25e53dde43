package ctrip.sender.pay.sender;

import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.business.payment.PaymentSmsEnquiryResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

/**
 * Copies the SMS enquiry result into the card and the cache bean. verifyCodeReulst is true only
 * when result is 0.
 */
class CtripPaymentSender$8 extends SenderCallBack
{
    CtripPaymentSender$8(CtripPaymentSender obj, CreditCardViewItemModel creditCardViewItemModel, PaymentCacheBean cachedata)
    {
        this.sender = obj;
        creditCard = creditCardViewItemModel;
        cacheBean = cachedata;
        super();
    }

    @Override
    public boolean senderFail(SenderTask task, int idx)
    {
        // The card and cache fields are reset first, so a failure with no response bean leaves
        // empty values rather than stale ones.
        creditCard.referenceID = "";
        cacheBean.verifyCodeReulst = false;
        cacheBean.verifyCodeReulstMessage = "";
        // The cast fails with ClassCastException if the bean is of another type. A null bean is
        // allowed here.
        PaymentSmsEnquiryResponse paymentSmsEnquiryResponse = (PaymentSmsEnquiryResponse)task.getResponseEntityArr()[idx].getResponseBean();
        if(paymentSmsEnquiryResponse != null)
        {
            creditCard.referenceID = paymentSmsEnquiryResponse.referenceID;
            cacheBean.verifyCodeReulst = paymentSmsEnquiryResponse.result == 0;
            cacheBean.verifyCodeReulstMessage = paymentSmsEnquiryResponse.resultMessage;
        }
        return false;

    }

    @Override
    public boolean senderSuccess(SenderTask task, int idx)
    {
        // Unlike the failure path, this assumes the response bean is non-null.
        PaymentSmsEnquiryResponse paymentSmsEnquiryResponse = (PaymentSmsEnquiryResponse)task.getResponseEntityArr()[idx].getResponseBean();
        creditCard.referenceID = paymentSmsEnquiryResponse.referenceID;
        cacheBean.verifyCodeReulst = paymentSmsEnquiryResponse.result == 0;
        cacheBean.verifyCodeReulstMessage = paymentSmsEnquiryResponse.resultMessage;
        return true;
    }

    final CtripPaymentSender sender;
    final CreditCardViewItemModel creditCard;
    final PaymentCacheBean cacheBean;
}
