package ctrip.sender.hotel;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.HotelOrderCacheBean;

/**
 * 发票配送费合并核查
 */
class HotelOrderSender$8 extends SenderCallBack {
    /**
     * Callback for the invoice delivery fee merge check. Success depends on what the protocol
     * handler reports after storing the response on the cache bean.
     */
    final HotelOrderSender sender;
    final HotelOrderCacheBean cacheBean;

    HotelOrderSender$8(HotelOrderSender sender,
                       HotelOrderCacheBean hotelOrderCacheBean) {
        this.sender = sender;
        cacheBean = hotelOrderCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
        ResponseEntity responseEntity = senderTask
                .getResponseEntityArr()[senderTaskIndex];
        InvoiceDeliveryFeeMergeCheckResponse response = (InvoiceDeliveryFeeMergeCheckResponse) responseEntity
                .getResponseBean();
        return HotelOrderSenderProtcol
                .handleInvoiceDeliveryFeeMergeCheckResponse(
                        response, cacheBean);
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
        return false;
    }
}
