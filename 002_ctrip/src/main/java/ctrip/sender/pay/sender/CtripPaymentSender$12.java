package ctrip.sender.pay.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.payment.QueryCardInfoByCardNoResponse;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

class CtripPaymentSender$12 extends SenderCallBack {
    final CtripPaymentSender sender;
    final PaymentCacheBean cacheBean;
    
    CtripPaymentSender$12(final CtripPaymentSender sender, final PaymentCacheBean cacheBean) {
        super();
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
    
    /**
     * Resets the card-bin fields first, so a failure without a matching body leaves null lists and
     * result 1, not stale data.
     */
    @Override
    public boolean senderFail(final SenderTask senderTask, final int n) {
        cacheBean.cardBinCardInfoList = null;
        cacheBean.cardBinMessageList = null;
        cacheBean.cardBinResult = 1;
        final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
        // A failure may still carry a card-info body; its lists and result code replace the
        // defaults.
        if (responseEntity.getResponseBean() instanceof QueryCardInfoByCardNoResponse) {
            final QueryCardInfoByCardNoResponse queryCardInfoByCardNoResponse = (QueryCardInfoByCardNoResponse)responseEntity.getResponseBean();
            // The lists are cloned, so the cache bean does not share list objects with the
            // response bean.
            cacheBean.cardBinCardInfoList = ListUtil.cloneList(queryCardInfoByCardNoResponse.cardInfoList);
            cacheBean.cardBinMessageList = ListUtil.cloneList(queryCardInfoByCardNoResponse.resultMessageList);
            cacheBean.cardBinResult = queryCardInfoByCardNoResponse.result;
        }
        return false;
    }
    
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int n) {
        final ResponseEntity responseEntity = senderTask.getResponseEntityArr()[n];
        if (responseEntity.getResponseBean() instanceof QueryCardInfoByCardNoResponse) {
            final QueryCardInfoByCardNoResponse queryCardInfoByCardNoResponse = (QueryCardInfoByCardNoResponse)responseEntity.getResponseBean();
            cacheBean.cardBinCardInfoList = ListUtil.cloneList(queryCardInfoByCardNoResponse.cardInfoList);
            cacheBean.cardBinMessageList = ListUtil.cloneList(queryCardInfoByCardNoResponse.resultMessageList);
            cacheBean.cardBinResult = queryCardInfoByCardNoResponse.result;
        }
        return true;
    }
}
