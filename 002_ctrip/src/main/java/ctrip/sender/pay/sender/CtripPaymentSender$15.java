package ctrip.sender.pay.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.payment.GetAccountInfoRequest;
import ctrip.business.payment.GetAccountInfoResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

class CtripPaymentSender$15 extends SenderCallBack {
    final CtripPaymentSender sender;
    final GetAccountInfoRequest accountInfoRequest;
    final PaymentCacheBean cacheBean;
    
    CtripPaymentSender$15(final CtripPaymentSender sender, final GetAccountInfoRequest accountInfoRequest, final PaymentCacheBean cacheBean) {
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
     * Only the flags the request asked for are updated: op bit 0x2 maps to status bit 0x1 (ticket
     * password), op bit 0x4 to status bit 0x2 (finger pay).
     */
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int n) {
        final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
        if (responseEntity.getResponseBean() instanceof GetAccountInfoResponse) {
            final GetAccountInfoResponse getAccountInfoResponse = (GetAccountInfoResponse)responseEntity.getResponseBean();
            // A missing account model leaves both flags unchanged.
            if (getAccountInfoResponse.accountInfoModel != null) {
                if ((accountInfoRequest.opBitMap & 0x2) == 0x2) {
                    if ((getAccountInfoResponse.accountInfoModel.statusBitMap & 0x1) == 0x1) {
                        cacheBean.hasSetTicketPassword = true;
                    }
                    else {
                        cacheBean.hasSetTicketPassword = false;
                    }
                }
                if ((accountInfoRequest.opBitMap & 0x4) == 0x4) {
                    if ((getAccountInfoResponse.accountInfoModel.statusBitMap & 0x2) == 0x2) {
                        cacheBean.hasOpenFingerPay = true;
                        // The pay token is stored only when finger pay is open; when closed the
                        // earlier token is kept.
                        cacheBean.payToken = getAccountInfoResponse.payToken;
                    }
                    else {
                        cacheBean.hasOpenFingerPay = false;
                    }
                }
            }
        }
        return true;
    }
}
