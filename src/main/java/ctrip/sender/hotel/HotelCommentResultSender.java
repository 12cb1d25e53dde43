package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.GetMyWaitCommentHotelOrderCountRequest;
import ctrip.business.hotel.NearbyAttractionsRecommendSearchRequest;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelCommentResultCacheBean;

/**
 * Singleton for the post-comment screen: nearby attractions and the count of orders still waiting
 * for a comment.
 */
public class HotelCommentResultSender extends Sender {
    private static HotelCommentResultSender instance;

    private HotelCommentResultSender() {
    }

    public static HotelCommentResultSender getInstance() {
        if (instance == null) {
            instance = new HotelCommentResultSender();
        }

        return instance;
    }

    /**
     * Sends only the city id. The response fills wantToCommentArrayList and viewMoreUrl.
     */
    public SenderResultModel sendGetHotelMoreCommentList(final HotelCommentResultCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new HotelCommentResultSender$3(this, cacheBean), "sendGetHotelMoreCommentList");
        if (resultModel.isCanSender()) {
            NearbyAttractionsRecommendSearchRequest request = new NearbyAttractionsRecommendSearchRequest();
            request.cityID = cacheBean.cityID;
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new HotelCommentResultSender$4(this, cacheBean), requestEntity);
        }
        return resultModel;
    }

    /**
     * The request carries no fields; the result is stored as waitCommentCount.
     */
    public SenderResultModel sendServiceIsContinueCommentHotel(final HotelCommentResultCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new HotelCommentResultSender$1(this, cacheBean), "sendServiceIsContinueCommentHotel");
        if (resultModel.isCanSender()) {
            GetMyWaitCommentHotelOrderCountRequest request = new GetMyWaitCommentHotelOrderCountRequest();

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new HotelCommentResultSender$2(this, cacheBean), requestEntity);
        }
        return resultModel;
    }

}
