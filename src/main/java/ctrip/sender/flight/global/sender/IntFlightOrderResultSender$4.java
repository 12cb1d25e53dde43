package ctrip.sender.flight.global.sender;

import ctrip.business.carProduct.CarRecommandSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.IntFlightOrderResultCacheBean;

/**
 * On success, stores the car availability flag and the text list in the bean; on failure, the bean
 * is left unchanged.
 */
class IntFlightOrderResultSender$4 extends SenderCallBack {
    final IntFlightOrderResultSender sender;
    final IntFlightOrderResultCacheBean bean;

    IntFlightOrderResultSender$4(IntFlightOrderResultSender sender, IntFlightOrderResultCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int entityIndex) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int entityIndex) {
        // The cast holds as long as this callback is only used with the car recommendation
        // request.
        CarRecommandSearchResponse response =
                (CarRecommandSearchResponse) senderTask.getResponseEntityArr()[entityIndex].getResponseBean();
        bean.isEnableUseCar = response.isEnable;
        bean.useCarTextList = response.recommendTextList;
        return true;
    }
}
