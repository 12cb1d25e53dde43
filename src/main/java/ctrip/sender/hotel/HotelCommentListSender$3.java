package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;
import ctrip.sender.Sender;

/**
 * Check for refresh: needs lastRequest. The message names lastSuccessRequest, but lastRequest is
 * what is tested.
 */
class HotelCommentListSender$3 implements Sender.CheckValueInterface {
    final HotelCommentListSender sender;
    final HotelCommentListCacheBean cacheBean;

    @Override
    public boolean checkValue(String methodName, StringBuilder errorMessage) {
        boolean canRefresh = true;
        if (cacheBean.lastRequest == null) {
            errorMessage.append("cacheBean.lastSuccessRequest can't be null!");
            canRefresh = false;
        }
        return canRefresh;
    }

    HotelCommentListSender$3(HotelCommentListSender sender, HotelCommentListCacheBean cacheBean) {
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
}
