package ctrip.sender.hotel;

import ctrip.business.hotel.GetMyWaitCommentHotelOrderCountResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.HotelCommentResultCacheBean;

/**
 * On success, stores totalCount as waitCommentCount. On failure, returns false and leaves the old
 * count in place.
 */
class HotelCommentResultSender$2 extends SenderCallBack {
    final HotelCommentResultSender sender;
    final HotelCommentResultCacheBean cacheBean;

    @Override
    public boolean senderFail(SenderTask senderTask, int resultKey) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int resultKey) {
        GetMyWaitCommentHotelOrderCountResponse response =
                (GetMyWaitCommentHotelOrderCountResponse) senderTask.getResponseEntityArr()[resultKey].getResponseBean();
        cacheBean.waitCommentCount = response.totalCount;
        return true;
    }

    HotelCommentResultSender$2(HotelCommentResultSender sender, HotelCommentResultCacheBean cacheBean) {
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
}
