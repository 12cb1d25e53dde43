package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.hotel.HotelOrderAndUIDCheckRequest;
import ctrip.business.hotel.HotelOrderAndUIDCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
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
        SenderResultModel localSenderResultModel = checkValueAndGetSenderResul(new PushServiceCheck(this, cacheBean), "sendGetPushServiceCheck");
        if (localSenderResultModel.isCanSender())
        {
            HotelOrderAndUIDCheckRequest requestBean = new HotelOrderAndUIDCheckRequest();
            // Only the order ID is sent.
            requestBean.orderID = cacheBean.orderID;

            RequestEntity localRequestModel = RequestEntity.create();
            localRequestModel.setRequestBean(requestBean);
            senderService(localSenderResultModel, new PushServiceCallBack(this, cacheBean), localRequestModel);
        }
        return localSenderResultModel;
    }

    /**
     * Validation for sendGetPushServiceCheck, rejecting a null bean or an orderID of zero or below.
     */
    static class PushServiceCheck
            implements Sender.CheckValueInterface
    {
        final HotelPushServiceSender sender;
        final HotelPushServiceCacheBean bean;

        PushServiceCheck(HotelPushServiceSender paramHotelPushServiceSender, HotelPushServiceCacheBean paramHotelPushServiceCacheBean)
        {
            sender = paramHotelPushServiceSender;
            bean = paramHotelPushServiceCacheBean;
        }

        @Override
        public boolean checkValue(String paramString, StringBuilder paramStringBuilder)
        {
            boolean ok = true;
            if ((bean == null) || (bean.orderID <= 0L))
            {
                // The message goes into the supplied builder so the caller can report why sending was
                // refused.
                paramStringBuilder.append("orderID cann't be <= 0");
                ok = false;
            }
            return ok;
        }
    }

    /**
     * Copies the order check response into the cache bean.
     */
    static class PushServiceCallBack extends SenderCallBack
    {
        final HotelPushServiceSender sender;
        final HotelPushServiceCacheBean bean;

        PushServiceCallBack(HotelPushServiceSender paramHotelPushServiceSender, HotelPushServiceCacheBean paramHotelPushServiceCacheBean)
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
}
