package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.system.GetMyCtripNonTravelOrderSearchRequest;
import ctrip.business.system.GetMyCtripNonTravelOrderSearchResponse;
import ctrip.business.system.model.MyCtripOrderEntityModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.myctrip.orderInfo.MyCtripNonTravelOrderSearchCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.MyCtripNonTravelOrderItemViewModel;

/**
 * Callback for the non-travel order search: appends one page to the cached list and records the
 * request for paging.
 */
class MyCtripOrderSender$6 extends SenderCallBack {
    final MyCtripOrderSender sender;
    final MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean;
    final GetMyCtripNonTravelOrderSearchRequest request;

    MyCtripOrderSender$6(MyCtripOrderSender sender, MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean, GetMyCtripNonTravelOrderSearchRequest request) {
        this.sender = sender;
        this.myCtripNonTravelOrderSearchCacheBean = myCtripNonTravelOrderSearchCacheBean;
        this.request = request;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index) {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        if (responseEntity != null) {
            GetMyCtripNonTravelOrderSearchResponse response = (GetMyCtripNonTravelOrderSearchResponse) responseEntity.getResponseBean();
            // A 26th entry only signals that another page exists; at most 25 are kept
            if (response.myCtripOrderEntityList.size() >= 26) {
                this.myCtripNonTravelOrderSearchCacheBean.hasMoreNoTravelOrderList = true;
            } else {
                this.myCtripNonTravelOrderSearchCacheBean.hasMoreNoTravelOrderList = false;
            }
            int countIndex = 0;
            // Each entry is converted before the counter check, so the 26th is built but never
            // added; e.g. 30 entries yield 25 kept.
            for (MyCtripOrderEntityModel myCtripOrderEntityItem : response.myCtripOrderEntityList) {
                MyCtripNonTravelOrderItemViewModel myCtripNonTravelOrderItemViewModel = new MyCtripNonTravelOrderItemViewModel();
                myCtripNonTravelOrderItemViewModel.setModelByMyCtripOrderEntityModel(myCtripOrderEntityItem);
                countIndex++;
                if (countIndex == 26) {
                    break;
                }
                this.myCtripNonTravelOrderSearchCacheBean.myCtripNonTravelOrderSearchList.add(myCtripNonTravelOrderItemViewModel);
            }
        }
        // Updated only on success, so a retry after failure repeats the last good page, not the
        // failed one.
        this.sender.lastGetMyCtripNonTravelOrderSearchRequest = this.request;
        return true;
    }
}
