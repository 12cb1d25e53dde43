package ctrip.sender.flight.global.sender;

import ctrip.business.flight.FlightTicketRefundV2Response;
import ctrip.business.flight.model.FlightProgressBarInfromationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;

import java.util.Iterator;

/**
 * Stores the result and message of the domestic refund submit and appends copies of the progress
 * entries.
 */
class FlightOrderOperationSender$7 extends SenderCallBack {
    final FlightOrderOperationCacheBean cacheBean;
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$7(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean) {
        this.sender = flightOrderOperationSender;
        this.cacheBean = flightOrderOperationCacheBean;
    }

    public boolean senderSuccess(SenderTask task, int type) {
        FlightTicketRefundV2Response flightTicketRefundV2Response = (FlightTicketRefundV2Response) task.getResponseEntityArr()[type].getResponseBean();
        this.cacheBean.refundSuccessMsg = flightTicketRefundV2Response.resultMessage;
        this.cacheBean.result = flightTicketRefundV2Response.result;
        // The entries are added to the bean's existing list, which is not cleared, so repeated
        // submits pile up. A null progressBarList throws.
        Iterator it = flightTicketRefundV2Response.progressBarList.iterator();
        while (it.hasNext()) {
            FlightProgressBarInfromationModel flightProgressBarInfromationModel = (FlightProgressBarInfromationModel) it.next();
            FlightProgressBarInfromationModel flightProgressBarInfromationModel2 = new FlightProgressBarInfromationModel();
            flightProgressBarInfromationModel2.title = flightProgressBarInfromationModel.title;
            flightProgressBarInfromationModel2.status = flightProgressBarInfromationModel.status;
            flightProgressBarInfromationModel2.progressTime = flightProgressBarInfromationModel.progressTime;
            this.cacheBean.progressBarList.add(flightProgressBarInfromationModel2);
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int type) {
        return false;
    }
}
