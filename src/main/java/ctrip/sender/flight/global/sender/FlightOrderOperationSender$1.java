package ctrip.sender.flight.global.sender;

import ctrip.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Callback for sendRefundChangeService: it stores the search reply and the refund or change notes
 * for each flight.
 */
class FlightOrderOperationSender$1 extends SenderCallBack {
    final FlightOrderOperationCacheBean cacheBean;
    final long orderId;
    final ArrayList flightList;
    final boolean isRefund;
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$1(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, long orderId, ArrayList arrayList, boolean isRefund) {
        this.sender = flightOrderOperationSender;
        this.cacheBean = flightOrderOperationCacheBean;
        this.orderId = orderId;
        this.flightList = arrayList;
        this.isRefund = isRefund;
    }

    /**
     * type indexes the reply array. There is only one request, so it is 0.
     */
    public boolean senderSuccess(SenderTask task, int type) {
        FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response = (FlightTicketRefundChangeSearchV2Response) task.getResponseEntityArr()[type].getResponseBean();
        // The long order id is narrowed to int; ids above Integer.MAX_VALUE would wrap around.
        this.cacheBean.orderId = (int) this.orderId;
        this.sender.transToCachebean(flightTicketRefundChangeSearchV2Response, this.cacheBean, this.flightList);
        ArrayList arrayList = new ArrayList();
        // The note lists change only when a flight list was given; null entries are skipped, so
        // the positions may not line up with the flights.
        if (this.flightList != null) {
            Iterator it = this.flightList.iterator();
            while (it.hasNext()) {
                FlightEntityModel flightEntityModel = (FlightEntityModel) it.next();
                if (flightEntityModel != null) {
                    arrayList.add(this.isRefund ? flightEntityModel.refnote : flightEntityModel.rernote);
                }
            }
            if (this.isRefund) {
                this.cacheBean.refundNoteList = arrayList;
            } else {
                this.cacheBean.changeNoteList = arrayList;
            }
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int type) {
        return false;
    }
}
