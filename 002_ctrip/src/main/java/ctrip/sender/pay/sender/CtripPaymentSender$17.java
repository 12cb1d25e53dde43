package ctrip.sender.pay.sender;

import ctrip.business.payment.UpopActivateRequest;
import ctrip.business.payment.UpopActivateResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.RiskControlInfo;

import java.util.ArrayList;

class CtripPaymentSender$17 extends SenderCallBack {
    final CtripPaymentSender sender;
    final PaymentCacheBean cacheBean;
    final UpopActivateRequest activateRequest;
    
    CtripPaymentSender$17(final CtripPaymentSender sender, final PaymentCacheBean cacheBean, final UpopActivateRequest activateRequest) {
        super();
        this.sender = sender;
        this.cacheBean = cacheBean;
        this.activateRequest = activateRequest;
    }
    
    @Override
    public boolean senderFail(final SenderTask senderTask, final int n) {
        return false;
    }
    
    /**
     * Records the activated card once the activation response arrives, creating the risk info and
     * its list on demand.
     */
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int n) {
        if (senderTask.getResponseEntityArr()[n].getResponseBean() instanceof UpopActivateResponse) {
            if (cacheBean.riskCtrlInfo == null) {
                cacheBean.riskCtrlInfo = new RiskControlInfo();
            }
            if (cacheBean.riskCtrlInfo.activatedCardList == null) {
                cacheBean.riskCtrlInfo.activatedCardList = new ArrayList<>();
            }
            // A clone is stored, so later changes to the request model do not reach the cached
            // list.
            cacheBean.riskCtrlInfo.activatedCardList.add(activateRequest.activatedCardInfoModel.clone());
        }
        return true;
    }
}
