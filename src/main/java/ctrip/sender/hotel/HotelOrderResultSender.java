/*
 * Serves the hotel order-result screen. Order detail and fast registration are handed straight to
 * other senders, while the recommendation and rebate-status requests are built here. Each request
 * built here runs a check object through checkValueAndGetSenderResul. Only when the returned model
 * allows sending does the method fill a request bean, wrap it in RequestEntity and hand it with a
 * callback to senderService. The recommendation callback writes its converted list back into the
 * same HotelOrderResultCacheBean given to the send method, so the caller reads results from that
 * bean.
 */
package ctrip.sender.hotel;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.hotel.HotelRebateSubmitRequest;
import ctrip.business.hotel.RecommendProductForBUSearchRequest;
import ctrip.business.hotel.RecommendProductForBUSearchResponse;
import ctrip.business.hotel.model.HotelPositionInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.orderInfo.HotelOrderDetailSender;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.hotel.HotelOrderResultCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.util.ArrayList;

public class HotelOrderResultSender extends HotelSender {
    /**
     * The single shared sender; it is created by the first getInstance call and reused by every
     * later call.
     */
    private static HotelOrderResultSender instance = null;

    private HotelOrderResultSender() {
    }

    public static HotelOrderResultSender getInstance() {
        if (instance == null) {
            instance = new HotelOrderResultSender();
        }
        return instance;
    }

    /**
     * 获取订单详情
     */
    public SenderResultModel sendGetHotelOrderDetail(
            final HotelOrderDetailCacheBean cacheBean, final long orderID) {
        // Pure delegation: the order detail request, its checks and the filling of cacheBean are
        // all handled by HotelOrderDetailSender.
        return HotelOrderDetailSender.getInstance().sendGetOrderDetail(
                cacheBean, orderID);
    }

    /**
     * Description : 快速注册
     *
     * @return SenderResultModel
     */
    public SenderResultModel sendFastRegist(String phone) {
        return LoginSender.getInstance().sendFastRegist(phone);
    }

    /**
     * 获取其他推荐酒店
     *
     * @return SenderResultModel
     */
    public SenderResultModel sendGetOtherRecommendProduct(
            final HotelOrderResultCacheBean hotelOrderResultCacheBean) {
        // RecommendProductCheck always returns true, so whether isCanSender is true depends only
        // on checkValueAndGetSenderResul itself.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new RecommendProductCheck(this), "sendGetOtherRecommendProduct");

        if (senderResultModel.isCanSender()) {
            RecommendProductForBUSearchRequest recommendProductForBUSearch = new RecommendProductForBUSearchRequest();
            recommendProductForBUSearch.searchSettingModel.cityID = hotelOrderResultCacheBean.cityID;
            String checkInDate = hotelOrderResultCacheBean.checkInDate;
            String checkOutDate = hotelOrderResultCacheBean.checkOutDate;
            // A zero-night stay is replaced by today and tomorrow: with check-in and check-out
            // both equal to the same date string, the request gets DateUtil's current date and
            // tomorrow's date instead. If either date is empty or null, both are sent unchanged.
            // The test is plain string equality, so the same day written in two formats is not
            // caught.
            if (!StringUtil.emptyOrNull(checkInDate)
                    && !StringUtil.emptyOrNull(checkOutDate)
                    && checkInDate.equals(checkOutDate)) {
                checkInDate = DateUtil.getCurrentDate();
                checkOutDate = DateUtil.getTomorrowDate();
            }
            recommendProductForBUSearch.searchSettingModel.checkInDate = checkInDate;
            recommendProductForBUSearch.searchSettingModel.checkOutDate = checkOutDate;
            recommendProductForBUSearch.hotelName = hotelOrderResultCacheBean.hotelName;
            recommendProductForBUSearch.cityName = hotelOrderResultCacheBean.cityName;

            ArrayList<HotelPositionInformationModel> hotelPositionList = new ArrayList<HotelPositionInformationModel>();
            // coordinateItemList is iterated without a null test, so it must not be null. Null
            // entries are skipped, and only GD and GG coordinates are copied. For example, a list
            // of a GD entry, an entry of another type and a null gives a single position item.
            for (BasicCoordinateModel coordinate : hotelOrderResultCacheBean.coordinateItemList) {
                if (coordinate != null
                        && (coordinate.coordinateEType == BasicCoordinateTypeEnum.GD || coordinate.coordinateEType == BasicCoordinateTypeEnum.GG)) {
                    HotelPositionInformationModel positionItem = new HotelPositionInformationModel();
                    positionItem.coordinateEType = coordinate.coordinateEType;
                    positionItem.latitude = coordinate.latitude;
                    positionItem.longitude = coordinate.longitude;
                    hotelPositionList.add(positionItem);
                }
            }
            // The list may be empty when no coordinate qualifies; the request is still sent.
            recommendProductForBUSearch.hotelPositionList = hotelPositionList;

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(recommendProductForBUSearch);
            senderService(senderResultModel,
                    new RecommendProductCallBack(this, hotelOrderResultCacheBean), requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 查询返现送积分状态
     *
     * @return SenderResultModel
     */
    public SenderResultModel sendGetRebateSubmitStatus(
            final HotelOrderResultCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new RebateStatusCheck(this), "sendGetRebateSubmitStatus");
        if (senderResultModel.isCanSender()) {
            HotelRebateSubmitRequest request = new HotelRebateSubmitRequest();
            // RebateStatusCheck does not look at the bean, so cacheBean and its resultViewModel
            // must be non-null here.
            request.orderID = cacheBean.resultViewModel.orderID;
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(request);
            // The callback stores nothing, so the caller learns only success or failure from the
            // result model.
            senderService(senderResultModel, new RebateStatusCallBack(this), requestEntity);
        }
        return senderResultModel;
    }

    /**
     * 获取其他酒店推荐产品
     */
    static class RecommendProductCheck implements Sender.CheckValueInterface {
        /**
         * Kept for parity with the other callbacks; checkValue does not use it.
         */
        final HotelOrderResultSender sender;

        RecommendProductCheck(HotelOrderResultSender sender) {
            this.sender = sender;
        }

        @Override
        public boolean checkValue(String activityForServiceKey, StringBuilder errorCauseTemp) {
            // No preconditions are enforced for the recommendation request.
            return true;
        }
    }

    /**
     * 获取其他酒店推荐产品
     */
    static class RecommendProductCallBack extends SenderCallBack {
        final HotelOrderResultSender sender;
        /**
         * The bean whose recommendProductList is overwritten when the response arrives.
         */
        final HotelOrderResultCacheBean hotelOrderResultCacheBean;

        RecommendProductCallBack(HotelOrderResultSender sender,
                                 HotelOrderResultCacheBean hotelOrderResultCacheBean) {
            this.sender = sender;
            this.hotelOrderResultCacheBean = hotelOrderResultCacheBean;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
            ResponseEntity responseEntity = senderTask
                    .getResponseEntityArr()[senderTaskIndex];
            // The response bean is cast without a type check, so the service must answer this
            // request with a RecommendProductForBUSearchResponse.
            RecommendProductForBUSearchResponse recommendProductForBUSearchResponse = (RecommendProductForBUSearchResponse) responseEntity
                    .getResponseBean();

            // The whole list is replaced, not merged. Conversion from the response is done by
            // HotelOrderBusinessSender.
            hotelOrderResultCacheBean.recommendProductList = HotelOrderBusinessSender
                    .getRecommendProductList(recommendProductForBUSearchResponse);
            return true;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
            // On failure the cache bean keeps whatever recommendation list it already had.
            return false;
        }
    }

    /**
     * 查询返现送积分状态
     */
    static class RebateStatusCheck implements Sender.CheckValueInterface {
        final HotelOrderResultSender sender;

        RebateStatusCheck(HotelOrderResultSender sender) {
            this.sender = sender;
        }

        @Override
        public boolean checkValue(String activityForServiceKey, StringBuilder errorCauseTemp) {
            // The rebate status request is always allowed to proceed.
            return true;
        }
    }

    /**
     * 查询返现送积分状态
     */
    static class RebateStatusCallBack extends SenderCallBack {
        final HotelOrderResultSender sender;

        RebateStatusCallBack(HotelOrderResultSender sender) {
            this.sender = sender;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
            // A successful reply is accepted without reading its response bean.
            return true;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
            return false;
        }
    }
}
