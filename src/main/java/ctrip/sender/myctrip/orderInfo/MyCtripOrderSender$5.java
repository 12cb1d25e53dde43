package ctrip.sender.myctrip.orderInfo;

import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.other.GetMyCtripNonOrderStatisticsResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.MyCtripNonOrderStatisticsCacheBean;

/**
 * Callback for non-order statistics: copies the invoice, favorite and promocode models into the
 * bean and publishes their totals.
 */
class MyCtripOrderSender$5 extends SenderCallBack {
    final MyCtripOrderSender sender;
    final MyCtripNonOrderStatisticsCacheBean myCtripNonOrderStatisticsCacheBean;

    MyCtripOrderSender$5(MyCtripOrderSender sender, MyCtripNonOrderStatisticsCacheBean myCtripNonOrderStatisticsCacheBean) {
        this.sender = sender;
        this.myCtripNonOrderStatisticsCacheBean = myCtripNonOrderStatisticsCacheBean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index) {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        GetMyCtripNonOrderStatisticsResponse response = null;
        if (responseEntity != null) {
            response = (GetMyCtripNonOrderStatisticsResponse) responseEntity.getResponseBean();
            // Assumes the response bean is non-null; a null bean would throw here.
            this.myCtripNonOrderStatisticsCacheBean.setResponseValues(response.myInvoiceModel, response.myFavoriteModel, response.myPromocodeModel, response.returnCode, response.returnMsg);
        }
        // Counters are updated only when a response was read; the nested models are assumed
        // non-null.
        if (response != null) {
            UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
            unReadInfoViewModel.myCtripInvoiceNum = response.myInvoiceModel.totalCount;
            unReadInfoViewModel.myCtripFavoriteNum = response.myFavoriteModel.totalCount;
            unReadInfoViewModel.myCtripPromocodeNum = response.myPromocodeModel.totalCount;
            SessionCache.getInstance().put(SessionCacheEnum.userUnReadInfoModel, unReadInfoViewModel);
        }
        return true;
    }
}
