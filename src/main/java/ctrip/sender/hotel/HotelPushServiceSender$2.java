package ctrip.sender.hotel;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.hotel.HotelOrderAndUIDCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.HotelPushServiceCacheBean;

/**
 * Copies the order check response into the cache bean.
 */
class HotelPushServiceSender$2 extends SenderCallBack
{
    final HotelPushServiceSender sender;
    final HotelPushServiceCacheBean bean;

    HotelPushServiceSender$2(HotelPushServiceSender paramHotelPushServiceSender, HotelPushServiceCacheBean paramHotelPushServiceCacheBean)
    {
        super();
        sender = paramHotelPushServiceSender;
        bean = paramHotelPushServiceCacheBean;
    }

    /**
     * Failure leaves the bean untouched and reports false.
     */
    @Override
    public boolean senderFail(SenderTask paramSenderTask, int paramInt)
    {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask paramSenderTask, int paramInt)
    {
        boolean bool = true;

        // The response sits at the index of this request in the task's response array.
        ResponseEntity localResponseModel = paramSenderTask.getResponseEntityArr()[paramInt];
        HotelOrderAndUIDCheckResponse localHotelOrderAndUIDCheckResponse = (HotelOrderAndUIDCheckResponse)localResponseModel.getResponseBean();
        bean.resultMessage = localHotelOrderAndUIDCheckResponse.resultMessage;
        // With no order info, hotelName is reset to empty, so an earlier name never carries over
        // to a later check.
        if (localHotelOrderAndUIDCheckResponse.orderInfoModel != null)
            bean.hotelName = localHotelOrderAndUIDCheckResponse.orderInfoModel.hotelName;
        else
            bean.hotelName = "";
        return bool;
    }
}
