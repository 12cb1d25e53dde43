/*
 * Checks an order ID with the server and copies the reply's result message and hotel name into the
 * cache bean the caller passed in. sendGetPushServiceCheck first validates through
 * PushServiceCheck. It builds and sends a request only when the returned result model allows
 * sending, and it passes PushServiceCallBack as the callback. The callback writes its results into
 * that same bean, so the caller reads the bean once the reply arrives. All callers share one
 * lazily created instance.
 */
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
    private static HotelPushServiceSender instance;

    private HotelPushServiceSender() {    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static HotelPushServiceSender getInstance() {
        if (instance == null)
            instance = new HotelPushServiceSender();
        return instance;
    }

    /**
     * The flag is set on the shared instance, so it stays in effect for every later caller that
     * uses this sender.
     */
    public static HotelPushServiceSender getInstance(boolean flag)
    {
        HotelPushServiceSender sender = getInstance();
        sender.setUseCache(flag);
        return sender;
    }

    /**
     * Returns the result model whether or not a request went out; when validation fails,
     * isCanSender is false and nothing is sent.
     */
    public SenderResultModel sendGetPushServiceCheck(HotelPushServiceCacheBean cacheBean)
    {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new PushServiceCheck(this, cacheBean), "sendGetPushServiceCheck");
        if (resultModel.isCanSender())
        {
            HotelOrderAndUIDCheckRequest requestBean = new HotelOrderAndUIDCheckRequest();
            requestBean.orderID = cacheBean.orderID;

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(requestBean);
            senderService(resultModel, new PushServiceCallBack(this, cacheBean), requestEntity);
        }
        return resultModel;
    }

    static class PushServiceCheck
            implements Sender.CheckValueInterface
    {
        final HotelPushServiceSender sender;
        final HotelPushServiceCacheBean bean;

        PushServiceCheck(HotelPushServiceSender hotelPushServiceSender, HotelPushServiceCacheBean cacheBean)
        {
            sender = hotelPushServiceSender;
            bean = cacheBean;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage)
        {
            boolean ok = true;
            // A missing bean or an orderID of 0 or less fails, with the reason appended to
            // errMessage; for example, orderID 0 fails and orderID 1 passes.
            if ((bean == null) || (bean.orderID <= 0L))
            {
                errMessage.append("orderID cann't be <= 0");
                ok = false;
            }
            return ok;
        }
    }

    static class PushServiceCallBack extends SenderCallBack
    {
        final HotelPushServiceSender sender;
        final HotelPushServiceCacheBean bean;

        PushServiceCallBack(HotelPushServiceSender hotelPushServiceSender, HotelPushServiceCacheBean cacheBean)
        {
            super();
            sender = hotelPushServiceSender;
            bean = cacheBean;
        }

        /**
         * On failure the bean is left unchanged and false is returned.
         */
        @Override
        public boolean senderFail(SenderTask senderTask, int index)
        {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int index)
        {
            boolean success = true;

            // index picks this request's reply out of the task's response array.
            ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
            HotelOrderAndUIDCheckResponse response = (HotelOrderAndUIDCheckResponse)responseEntity.getResponseBean();
            bean.resultMessage = response.resultMessage;
            // Without order info the name is set to an empty string rather than left as it was, so
            // a name from an earlier check does not carry over.
            if (response.orderInfoModel != null)
                bean.hotelName = response.orderInfoModel.hotelName;
            else
                bean.hotelName = "";
            return success;
        }
    }
}
