/*
 * Handles a delivery type search by storing delivery extras on the cached order model; the detail
 * search callback copies this field into its rebuilt model.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flight.FlightDeliveryTypeSearchV2Response;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;
import ctrip.viewcache.util.DispatchUtil;

class FlightDetailBaseSender$30 extends SenderCallBack {
    final FlightDetailBaseSender sender;
    final FlightDetailBaseCacheBean cacheBean;

    FlightDetailBaseSender$30(FlightDetailBaseSender flightDetailBaseSender, FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        this.sender = flightDetailBaseSender;
        this.cacheBean = flightDetailBaseCacheBean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        // Failure changes nothing and reports false.
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
        // Unlike the coupon callback, a null response here counts as failure and returns false.
        if (responseEntity == null) {
            return false;
        }
        // Builds the extra delivery data from the response's delivery list and replaces the
        // previous value.
        this.cacheBean.flightOrderViewModel.dispatchExtraContentModel = DispatchUtil.initDispatchDataFromFlightList(((FlightDeliveryTypeSearchV2Response) responseEntity.getResponseBean()).deliveryList);
        return true;
    }
}
