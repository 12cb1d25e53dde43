package ctrip.sender.myctrip.orderInfo;

import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.other.GetMyCtripOrderStatisticsResponse;
import ctrip.business.other.model.MyCtripOrderCountGroupItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrderStatisticsCacheBean;

/**
 * Callback for order statistics: accumulates count groups into the bean and republishes the unread
 * and order counters.
 */
class MyCtripOrderSender$1 extends SenderCallBack {
    final MyCtripOrderSender sender;
    final MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean;

    MyCtripOrderSender$1(MyCtripOrderSender sender, MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean) {
        this.sender = sender;
        this.myCtripOrderStatisticsCacheBean = myCtripOrderStatisticsCacheBean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index) {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        if (responseEntity != null) {
            for (MyCtripOrderCountGroupItemModel model : ((GetMyCtripOrderStatisticsResponse) responseEntity.getResponseBean()).myCtripOrderCountGroupList) {
                // The new groups are added to whatever the bean already holds; nothing is cleared
                // here, so repeated calls can accumulate.
                this.myCtripOrderStatisticsCacheBean.addCtripOrderCountGroupItem(model);
            }
        }
        // The counters are recomputed and stored in the session cache even when the response
        // entity is null, using whatever the bean already contains.
        UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
        unReadInfoViewModel.myCtripUnReadMsgTotalNum = this.myCtripOrderStatisticsCacheBean.countUnreaderOrderCountGroupList();
        unReadInfoViewModel.myCtripUnTravelOrderNum = this.myCtripOrderStatisticsCacheBean.countNoGooutOrderCountGroupList();
        unReadInfoViewModel.myCtripUnpayOrderNum = this.myCtripOrderStatisticsCacheBean.countUnpayOrderCountGroupList();
        unReadInfoViewModel.myCtripUnCommentOrderNum = this.myCtripOrderStatisticsCacheBean.countUnCommentOrderCountGroupList();
        unReadInfoViewModel.myCtripAllOrderNum = this.myCtripOrderStatisticsCacheBean.countAllOrderCountGroupList();
        SessionCache.getInstance().put(SessionCacheEnum.userUnReadInfoModel, unReadInfoViewModel);
        return true;
    }
}
