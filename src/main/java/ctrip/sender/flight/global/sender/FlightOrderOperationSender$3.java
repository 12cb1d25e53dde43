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
import java.util.List;

/**
 * Callback for the change-info lookup. Index 0 stores the flight list and the order id. Index 1
 * maps the search reply and collects the change notes (rernote) for each flight, skipping null
 * flights.
 */
class FlightOrderOperationSender$3 extends SenderCallBack {
    final FlightOrderOperationCacheBean cacheBean;
    final String orderId;
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$3(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, String orderId) {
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
            List arrayList = new ArrayList();
            // This needs the index 0 reply to have set flightEntityList first; a null list throws.
            Iterator it = this.cacheBean.flightEntityList.iterator();
            while (it.hasNext()) {
                FlightEntityModel flightEntityModel = (FlightEntityModel) it.next();
                if (flightEntityModel != null) {
                    arrayList.add(flightEntityModel.rernote);
                }
            }
            this.cacheBean.changeNoteList = arrayList;
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int type) {
        return false;
    }
}
