package ctrip.sender.hotel;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.overseas.HotelOrderCreateResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.HotelOrderCacheBean;

/**
 * 提交订单,产生新的订单
 */
class HotelOrderSender$2 extends SenderCallBack {
    /**
     * Callback for order creation. The success result is whatever the protocol handler returns for
     * the response, so a server-side rejection can still report failure.
     */
    final HotelOrderSender sender;
    final HotelOrderCacheBean cacheBean;

    HotelOrderSender$2(HotelOrderSender sender,
                       HotelOrderCacheBean hotelOrderCacheBean) {
        this.sender = sender;
        cacheBean = hotelOrderCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
        ResponseEntity responseEntity = senderTask
                .getResponseEntityArr()[senderTaskIndex];
        return HotelOrderSenderProtcol
                .handleHotelOrderResponse(
                        (HotelOrderCreateResponse) responseEntity.getResponseBean(), cacheBean);
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
        return false;
    }
}
