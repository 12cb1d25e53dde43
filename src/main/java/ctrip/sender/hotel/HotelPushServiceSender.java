package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.HotelOrderAndUIDCheckRequest;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelPushServiceCacheBean;

public class HotelPushServiceSender extends Sender
{
    /**
     * Lazily created single instance; creation in getInstance is unsynchronized, so concurrent
     * first calls may build two instances.
     */
    private static HotelPushServiceSender instance;

    private HotelPushServiceSender() {    }

    public static HotelPushServiceSender getInstance() {
        if (instance == null)
            instance = new HotelPushServiceSender();
        return instance;
    }

    /**
     * Returns the shared instance with its cache flag set, so the flag affects every caller using
     * this sender afterwards.
     */
    public static HotelPushServiceSender getInstance(boolean flag)
    {
        HotelPushServiceSender sender = getInstance();
        sender.setUseCache(flag);
        return sender;
    }

    public SenderResultModel sendGetPushServiceCheck(HotelPushServiceCacheBean cacheBean)
    {
        // Validation runs first; nothing is sent unless the bean is non-null with a positive
        // orderID.
        SenderResultModel localSenderResultModel = checkValueAndGetSenderResul(new HotelPushServiceSender$1(this, cacheBean), "sendGetPushServiceCheck");
        if (localSenderResultModel.isCanSender())
        {
            HotelOrderAndUIDCheckRequest requestBean = new HotelOrderAndUIDCheckRequest();
            // Only the order ID is sent.
            requestBean.orderID = cacheBean.orderID;

            RequestEntity localRequestModel = RequestEntity.create();
            localRequestModel.setRequestBean(requestBean);
            senderService(localSenderResultModel, new HotelPushServiceSender$2(this, cacheBean), localRequestModel);
        }
        return localSenderResultModel;
    }

}
