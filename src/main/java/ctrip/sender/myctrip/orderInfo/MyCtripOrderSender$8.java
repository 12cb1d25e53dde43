package ctrip.sender.myctrip.orderInfo;

import ctrip.business.basic.BasicOrderCancelResponse;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrderCancelCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.MyCtripNonTravelOrderItemViewModel;

import java.util.ArrayList;

/**
 * Callback for order cancel: copies the result fields and removes the cancelled order from the
 * cached list.
 */
class MyCtripOrderSender$8 extends SenderCallBack {
    final MyCtripOrderSender sender;
    final MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean;

    MyCtripOrderSender$8(MyCtripOrderSender sender, MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean) {
        this.sender = sender;
        this.myCtripOrderCancelCacheBean = myCtripOrderCancelCacheBean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index) {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        if (responseEntity != null) {
            BasicOrderCancelResponse basicOrderCancelResponse = (BasicOrderCancelResponse) responseEntity.getResponseBean();
            if (basicOrderCancelResponse != null) {
                this.myCtripOrderCancelCacheBean.result = basicOrderCancelResponse.result;
                this.myCtripOrderCancelCacheBean.resultMessage = basicOrderCancelResponse.resultMessage;
                this.myCtripOrderCancelCacheBean.flag = basicOrderCancelResponse.flag;
                ArrayList<MyCtripNonTravelOrderItemViewModel> tempArray = new ArrayList<>();
                // Filters by the orderId the sender stored before sending, then replaces the list
                // with a new one instead of editing it in place.
                for (MyCtripNonTravelOrderItemViewModel model : this.myCtripOrderCancelCacheBean.myCtripNonTravelOrderList) {
                    if (model.myCtripOrderModel.orderId != this.myCtripOrderCancelCacheBean.orderId) {
                        tempArray.add(model);
                    }
                }
                this.myCtripOrderCancelCacheBean.myCtripNonTravelOrderList = tempArray;
            }
        }
        return true;
    }
}
