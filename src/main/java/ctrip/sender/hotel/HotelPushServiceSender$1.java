package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.HotelPushServiceCacheBean;
import ctrip.sender.Sender;

/**
 * Validation for sendGetPushServiceCheck, rejecting a null bean or an orderID of zero or below.
 */
class HotelPushServiceSender$1
        implements Sender.CheckValueInterface
{
    final HotelPushServiceSender sender;
    final HotelPushServiceCacheBean bean;

    HotelPushServiceSender$1(HotelPushServiceSender paramHotelPushServiceSender, HotelPushServiceCacheBean paramHotelPushServiceCacheBean)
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
