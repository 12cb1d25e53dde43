package ctrip.sender.flight.global.sender;

import ctrip.business.flight.FlightTicketRefundV2Response;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;

/**
 * Stores the reply message from the international refund submit. A null reply bean would throw
 * here.
 */
class FlightOrderOperationSender$11 extends SenderCallBack {
    final FlightOrderOperationCacheBean cacheBean;
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$11(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean) {
        this.sender = flightOrderOperationSender;
        this.cacheBean = flightOrderOperationCacheBean;
    }

    public boolean senderSuccess(SenderTask task, int type) {
        this.cacheBean.intFlightrefundSuccessMsg = ((FlightTicketRefundV2Response) task.getResponseEntityArr()[type].getResponseBean()).resultMessage;
        return true;
    }

    public boolean senderFail(SenderTask task, int type) {
        return false;
    }
}
