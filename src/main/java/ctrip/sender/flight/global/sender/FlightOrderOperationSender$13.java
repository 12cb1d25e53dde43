package ctrip.sender.flight.global.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flight.FlightOrderDetailSearchResponse;
import ctrip.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Callback for the refund-info lookup. Index 0 is the order detail and index 1 is the refund
 * search. The order of handling matters because index 1 reads flightEntityList set by index 0.
 */
class FlightOrderOperationSender$13 extends SenderCallBack {
    final FlightOrderOperationCacheBean cacheBean;
    final String orderId;
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$13(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, String orderId) {
        this.sender = flightOrderOperationSender;
        this.cacheBean = flightOrderOperationCacheBean;
        this.orderId = orderId;
    }

    public boolean senderSuccess(SenderTask task, int type) {
        ResponseEntity responseEntity = task.getResponseEntityArr()[type];
        if (type == 0) {
            FlightOrderDetailSearchResponse flightOrderDetailSearchResponse = (FlightOrderDetailSearchResponse) responseEntity.getResponseBean();
            this.cacheBean.flightEntityList = flightOrderDetailSearchResponse.flightList;
            this.cacheBean.orderId = Integer.parseInt(this.orderId);
        } else if (type == 1) {
            FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response = (FlightTicketRefundChangeSearchV2Response) responseEntity.getResponseBean();
            this.sender.transToCachebean(flightTicketRefundChangeSearchV2Response, this.cacheBean, this.cacheBean.flightEntityList);
            ArrayList arrayList = new ArrayList();
            // flightEntityList and its entries are not null-checked, unlike in the change
            // callback. A null list or entry throws.
            Iterator it = this.cacheBean.flightEntityList.iterator();
            while (it.hasNext()) {
                arrayList.add(((FlightEntityModel) it.next()).refnote);
            }
            this.cacheBean.refundNoteList = arrayList;
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int type) {
        return false;
    }
}
