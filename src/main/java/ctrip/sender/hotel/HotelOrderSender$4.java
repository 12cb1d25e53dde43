package ctrip.sender.hotel;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.hotel.HotelBookCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.HotelOrderCacheBean;

/**
 * 酒店预定房量核查 roomQuantity-预订房间数量，roomModel-酒店的房间模型，
 */
class HotelOrderSender$4 extends SenderCallBack {
    /**
     * Callback for the room availability query. It stores the response and then applies
     * advertising activity for the booked quantity.
     */
    final HotelOrderSender sender;
    final HotelOrderCacheBean cacheBean;
    final int roomQuantity;

    HotelOrderSender$4(HotelOrderSender sender,
                       HotelOrderCacheBean hotelOrderCacheBean, int i) {
        this.sender = sender;
        cacheBean = hotelOrderCacheBean;
        roomQuantity = i;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
        ResponseEntity responseEntity = senderTask
                .getResponseEntityArr()[senderTaskIndex];
        HotelBookCheckResponse responseModel = (HotelBookCheckResponse) responseEntity.getResponseBean();

        // Booking data must be stored before advertising activity is handled, in case that
        // handling reads it.
        HotelOrderSenderProtcol.pushDataToCacheBeanForRoomBooking(
                cacheBean, responseModel);
        HotelOrderSenderProtcol.handleAdvertiseActivity(cacheBean,
                roomQuantity);
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
        // After a failed check, the cash-to-prepay switch is turned off so no stale state remains
        // on screen.
        cacheBean.cashToPrepayButtonOn = false;
        return false;
    }
}
