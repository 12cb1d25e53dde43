package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.HotelCommentResultCacheBean;
import ctrip.sender.Sender;

/**
 * Refuses to send with a null cacheBean, since the request reads cityID from it.
 */
class HotelCommentResultSender$3 implements Sender.CheckValueInterface {
    final HotelCommentResultSender sender;
    final HotelCommentResultCacheBean cacheBean;

    @Override
    public boolean checkValue(String methodName, StringBuilder errorMessage) {
        boolean canSend = true;
        if (cacheBean == null) {
            errorMessage.append("cacheBean cannot be null or empty!");
            canSend = false;
        }
        return canSend;
    }

    HotelCommentResultSender$3(HotelCommentResultSender sender, HotelCommentResultCacheBean cacheBean) {
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
}
