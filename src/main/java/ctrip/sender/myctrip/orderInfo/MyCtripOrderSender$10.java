package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.other.HideMyCtripOrdersResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrdersHideCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.MyCtripNonTravelOrderItemViewModel;

import java.util.ArrayList;

/**
 * Callback for hiding an order; it acts only when the response's returnCode is 0.
 */
class MyCtripOrderSender$10 extends SenderCallBack {
    final MyCtripOrderSender sender;
    final MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean;

    MyCtripOrderSender$10(MyCtripOrderSender sender, MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean) {
        this.sender = sender;
        this.myCtripOrdersHideCacheBean = myCtripOrdersHideCacheBean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index) {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        if (responseEntity != null) {
            HideMyCtripOrdersResponse hideMyCtripOrdersResponse = (HideMyCtripOrdersResponse) responseEntity.getResponseBean();
            if (hideMyCtripOrdersResponse != null && hideMyCtripOrdersResponse.returnCode == 0) {
                // The filtered list leaves out the hidden order and is stored back into the
                // bean's list, along with returnCode and returnMsg.
                ArrayList<MyCtripNonTravelOrderItemViewModel> arrayList = new ArrayList<>();
                for (MyCtripNonTravelOrderItemViewModel myCtripNonTravelOrderItemViewModel : this.myCtripOrdersHideCacheBean.myCtripNonTravelOrderList) {
                    if (myCtripNonTravelOrderItemViewModel.myCtripOrderModel.orderId != this.myCtripOrdersHideCacheBean.orderId) {
                        arrayList.add(myCtripNonTravelOrderItemViewModel);
                    }
                }
                this.myCtripOrdersHideCacheBean.myCtripNonTravelOrderList = arrayList;
                this.myCtripOrdersHideCacheBean.returnCode = hideMyCtripOrdersResponse.returnCode;
                this.myCtripOrdersHideCacheBean.returnMsg = hideMyCtripOrdersResponse.returnMsg;
            }
        }
        return true;
    }
}
