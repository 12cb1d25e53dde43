package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flight.FlightDeliveryTypeSearchV2Response;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.model.DispatchImportContentModel;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.viewcache.util.DispatchUtil;

/**
 * Delivery-method callback: stores the delivery list as the extra dispatch model.
 */
class FlightListGoSender$2 extends SenderCallBack {
    FlightListGoSender$2(FlightListGoSender sender, FlightDetailGoCacheBean flightDetailGoCacheBean) {
        super();
        this.sender = sender;
        this.cacheBean = flightDetailGoCacheBean;
    }

    private final FlightListGoSender sender;
    private final FlightDetailGoCacheBean cacheBean;

    @Override
    public boolean senderSuccess(SenderTask task, int responseIndex) {
        ResponseEntity responseEntity = task.getResponseEntityArr()[responseIndex];
        if (responseEntity != null) {
            FlightDeliveryTypeSearchV2Response deliveryTypeSearchV2Response = (FlightDeliveryTypeSearchV2Response) responseEntity.getResponse();
            DispatchImportContentModel dispatchExtraContentModel = DispatchUtil
                    .initDispatchDataFromFlightList(deliveryTypeSearchV2Response.deliveryList);
            cacheBean.flightOrderViewModel.dispatchExtraContentModel = dispatchExtraContentModel;
        }
        return true;
    }

    @Override
    public boolean senderFail(SenderTask task, int responseIndex) {
        return false;
    }
}
