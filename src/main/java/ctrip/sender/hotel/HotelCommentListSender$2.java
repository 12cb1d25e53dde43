package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;
import ctrip.sender.Sender;

/**
 * Check for "load more": continuing needs a previous successful page to clone.
 */
class HotelCommentListSender$2 implements Sender.CheckValueInterface {
    final HotelCommentListSender sender;
    final HotelCommentListCacheBean cacheBean;

    @Override
    public boolean checkValue(String methodName, StringBuilder errorMessage) {
        boolean canRequest = true;
        if (cacheBean.lastSuccessRequest == null) {
            errorMessage.append("cacheBean.lastSuccessRequest can't be null!");
            canRequest = false;
        }
        return canRequest;
    }

    HotelCommentListSender$2(HotelCommentListSender sender, HotelCommentListCacheBean cacheBean) {
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
}
