package ctrip.sender.pay.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.payment.GetAccountInfoRequest;
import ctrip.business.payment.GetAccountInfoResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.RiskControlInfo;

class CtripPaymentSender$19 extends SenderCallBack {
    final CtripPaymentSender sender;
    final GetAccountInfoRequest accountInfoRequest;
    final PaymentCacheBean cacheBean;
    
    CtripPaymentSender$19(final CtripPaymentSender sender, final GetAccountInfoRequest accountInfoRequest, final PaymentCacheBean cacheBean) {
        super();
        this.sender = sender;
        this.accountInfoRequest = accountInfoRequest;
        this.cacheBean = cacheBean;
    }
    
    @Override
    public boolean senderFail(final SenderTask senderTask, final int n) {
        return false;
    }
    
    /**
     * Acts only when the request set op bit 0x1; then it marks the phone lookup as sent even if no
     * account model came back.
     */
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int n) {
        final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
        if (responseEntity.getResponseBean() instanceof GetAccountInfoResponse) {
            final GetAccountInfoResponse getAccountInfoResponse = (GetAccountInfoResponse)responseEntity.getResponseBean();
            if ((accountInfoRequest.opBitMap & 0x1) == 0x1) {
                if (cacheBean.riskCtrlInfo == null) {
                    cacheBean.riskCtrlInfo = new RiskControlInfo();
                }
                cacheBean.riskCtrlInfo.alreadySendGotPhoneNOService = true;
                if (getAccountInfoResponse.accountInfoModel != null) {
                    cacheBean.riskCtrlInfo.phoneNOBy1501 = getAccountInfoResponse.accountInfoModel.mobilePhone;
                }
                else {
                    // An empty string, not null, marks "queried but no number".
                    cacheBean.riskCtrlInfo.phoneNOBy1501 = "";
                }
            }
        }
        return true;
    }
}
