package ctrip.sender.hotel;

import ctrip.business.hotel.NearbyAttractionsRecommendSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.HotelCommentResultCacheBean;

/**
 * A null response leaves the previous list and url untouched. An empty url is stored as "" rather
 * than null.
 */
class HotelCommentResultSender$4 extends SenderCallBack {
    final HotelCommentResultSender sender;
    final HotelCommentResultCacheBean cacheBean;

    @Override
    public boolean senderSuccess(SenderTask senderTask, int resultKey) {
        NearbyAttractionsRecommendSearchResponse response =
                (NearbyAttractionsRecommendSearchResponse) senderTask.getResponseEntityArr()[resultKey].getResponseBean();
        if (response != null) {
            cacheBean.wantToCommentArrayList = response.attractionsList;
            if (!StringUtil.isEmpty(response.viewMoreCtripUrl)) {
                cacheBean.viewMoreUrl = response.viewMoreCtripUrl;
            } else {
                cacheBean.viewMoreUrl = "";
            }
        }

        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int resultKey) {
        return false;
    }

    HotelCommentResultSender$4(HotelCommentResultSender sender, HotelCommentResultCacheBean cacheBean) {
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
}
