package ctrip.sender.hotel;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.hotel.RecommendProductForBUSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.HotelOrderResultCacheBean;

/**
 * 获取其他酒店推荐产品
 */
class HotelOrderResultSender$2 extends SenderCallBack {
    /**
     * Callback for the recommended hotel request. It keeps the cache bean so the response can be
     * stored on it.
     */
    final HotelOrderResultSender sender;
    final HotelOrderResultCacheBean hotelOrderResultCacheBean;

    HotelOrderResultSender$2(HotelOrderResultSender sender,
                             HotelOrderResultCacheBean hotelOrderResultCacheBean) {
        this.sender = sender;
        this.hotelOrderResultCacheBean = hotelOrderResultCacheBean;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
        ResponseEntity responseEntity = senderTask
                .getResponseEntityArr()[senderTaskIndex];
        RecommendProductForBUSearchResponse recommendProductForBUSearchResponse = (RecommendProductForBUSearchResponse) responseEntity
                .getResponseBean();

        // Replaces any earlier recommendation list with the converted response. The conversion is
        // done by the order business sender.
        hotelOrderResultCacheBean.recommendProductList = HotelOrderBusinessSender
                .getRecommendProductList(recommendProductForBUSearchResponse);
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
        // On failure the cache bean is left untouched, so an earlier recommendation list survives.
        return false;
    }
}
