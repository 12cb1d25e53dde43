package ctrip.sender.pay.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.payment.PaymentInformationSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.ContinueToPayInfoViewModel;

class CtripPaymentSender$10 extends SenderCallBack {
    final CtripPaymentSender sender;
    final PaymentCacheBean cacheBean;
    final BasicBusinessTypeEnum businessTypeEnum;
    final ContinueToPayInfoViewModel continueToPayModel;
    
    CtripPaymentSender$10(final CtripPaymentSender sender, final PaymentCacheBean cacheBean, final BasicBusinessTypeEnum businessTypeEnum, final ContinueToPayInfoViewModel continueToPayModel) {
        super();
        this.sender = sender;
        this.cacheBean = cacheBean;
        this.businessTypeEnum = businessTypeEnum;
        this.continueToPayModel = continueToPayModel;
    }
    
    /**
     * Returning false reports the failure and leaves the model untouched.
     */
    @Override
    public boolean senderFail(final SenderTask senderTask, final int n) {
        return false;
    }
    
    /**
     * Copies the continue-to-pay search result into the cache bean and the view model; a response
     * of another type is ignored but still counts as success.
     */
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int n) {
        final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
        if (responseEntity.getResponseBean() instanceof PaymentInformationSearchResponse) {
            final PaymentInformationSearchResponse paymentInformationSearchResponse = (PaymentInformationSearchResponse)responseEntity.getResponseBean();
            if (paymentInformationSearchResponse != null) {
                // The cache bean is filled before the model fields, so both come from the same
                // response.
                sender.fillContinueToPaymentInfoDataToCacheBean(paymentInformationSearchResponse, cacheBean, businessTypeEnum);
                continueToPayModel.orderAmount = paymentInformationSearchResponse.orderAmount;
                // Third-party and ticket amounts stay as they were when their sub-models are
                // absent.
                if (paymentInformationSearchResponse.thirdPartyInfoModel != null) {
                    continueToPayModel.thirdAmount = paymentInformationSearchResponse.thirdPartyInfoModel.thirdAmount;
                    continueToPayModel.thirdPayMentWayID = paymentInformationSearchResponse.thirdPartyInfoModel.paymentWayID;
                }
                if (paymentInformationSearchResponse.travelTicketInfoModel != null) {
                    continueToPayModel.ticketAmount = paymentInformationSearchResponse.travelTicketInfoModel.ticketAmount;
                }
            }
        }
        return true;
    }
}
