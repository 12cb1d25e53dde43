/*
 * Sends two independent requests and copies their results into a HotelCommentResultCacheBean. One
 * fetches nearby attraction recommendations for the bean's cityID; the other fetches the number of
 * hotel orders still waiting for a comment. Each send runs a check that refuses a null bean, wraps
 * one request object in a RequestEntity, and passes it to senderService with a callback holding
 * the bean. Success callbacks write response fields into the bean; failure callbacks change
 * nothing. Callers obtain the instance through getInstance, which creates it lazily.
 */
package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.GetMyWaitCommentHotelOrderCountRequest;
import ctrip.business.hotel.GetMyWaitCommentHotelOrderCountResponse;
import ctrip.business.hotel.NearbyAttractionsRecommendSearchRequest;
import ctrip.business.hotel.NearbyAttractionsRecommendSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelCommentResultCacheBean;

public class HotelCommentResultSender extends Sender {
    private static HotelCommentResultSender instance;

    /**
     * The private constructor leaves getInstance as the only way to obtain an instance.
     */
    private HotelCommentResultSender() {
    }

    public static HotelCommentResultSender getInstance() {
        if (instance == null) {
            instance = new HotelCommentResultSender();
        }

        return instance;
    }

    public SenderResultModel sendGetHotelMoreCommentList(final HotelCommentResultCacheBean cacheBean) {
        // The check runs before cityID is read, so a null bean reports canSender false and is
        // never dereferenced. cityID is the only value taken from the bean.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new MoreCommentListCheck(this, cacheBean), "sendGetHotelMoreCommentList");
        if (resultModel.isCanSender()) {
            NearbyAttractionsRecommendSearchRequest request = new NearbyAttractionsRecommendSearchRequest();
            request.cityID = cacheBean.cityID;
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new MoreCommentListCallBack(this, cacheBean), requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendServiceIsContinueCommentHotel(final HotelCommentResultCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new WaitCommentCountCheck(this, cacheBean), "sendServiceIsContinueCommentHotel");
        if (resultModel.isCanSender()) {
            // No field from the bean goes into this request; the bean only receives totalCount
            // from the reply.
            GetMyWaitCommentHotelOrderCountRequest request = new GetMyWaitCommentHotelOrderCountRequest();

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new WaitCommentCountCallBack(this, cacheBean), requestEntity);
        }
        return resultModel;
    }

    static class WaitCommentCountCheck implements Sender.CheckValueInterface {
        final HotelCommentResultSender sender;
        final HotelCommentResultCacheBean cacheBean;

        @Override
        public boolean checkValue(String methodName, StringBuilder errorMessage) {
            boolean canSend = true;
            // Both checks in this class test only for null; no field of the bean is validated.
            if (cacheBean == null) {
                errorMessage.append("cacheBean cannot be null or empty!");
                canSend = false;
            }
            return canSend;
        }

        WaitCommentCountCheck(HotelCommentResultSender sender, HotelCommentResultCacheBean cacheBean) {
            this.sender = sender;
            this.cacheBean = cacheBean;
        }
    }

    static class WaitCommentCountCallBack extends SenderCallBack {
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
            // Each success overwrites any count stored earlier.
            cacheBean.waitCommentCount = response.totalCount;
            return true;
        }

        WaitCommentCountCallBack(HotelCommentResultSender sender, HotelCommentResultCacheBean cacheBean) {
            this.sender = sender;
            this.cacheBean = cacheBean;
        }
    }

    static class MoreCommentListCheck implements Sender.CheckValueInterface {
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

        MoreCommentListCheck(HotelCommentResultSender sender, HotelCommentResultCacheBean cacheBean) {
            this.sender = sender;
            this.cacheBean = cacheBean;
        }
    }

    static class MoreCommentListCallBack extends SenderCallBack {
        final HotelCommentResultSender sender;
        final HotelCommentResultCacheBean cacheBean;

        @Override
        public boolean senderSuccess(SenderTask senderTask, int resultKey) {
            NearbyAttractionsRecommendSearchResponse response =
                    (NearbyAttractionsRecommendSearchResponse) senderTask.getResponseEntityArr()[resultKey].getResponseBean();
            // A null response leaves both fields untouched. Otherwise the attraction list is
            // replaced as a whole, and a null or empty viewMoreCtripUrl is stored as "".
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
            // A failure leaves wantToCommentArrayList and viewMoreUrl as they were.
            return false;
        }

        MoreCommentListCallBack(HotelCommentResultSender sender, HotelCommentResultCacheBean cacheBean) {
            this.sender = sender;
            this.cacheBean = cacheBean;
        }
    }
}
