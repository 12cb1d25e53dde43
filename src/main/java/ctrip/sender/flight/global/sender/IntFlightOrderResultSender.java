/*
 * Fetches data shown after an international flight order: recommended hotels for a city and
 * whether a car service can be offered for the order. Each of these two sends builds a request,
 * validates its input through a CheckValueInterface, and calls senderService with a
 * SenderCallBack. On success the callback copies response fields into
 * IntFlightOrderResultCacheBean, and on failure it returns false and leaves the bean as it was.
 * The remaining methods pass their arguments straight through to the shared instances of the hotel
 * detail, login, order and order detail senders.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.carProduct.CarRecommandSearchRequest;
import ctrip.business.carProduct.CarRecommandSearchResponse;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BusinessDetailTypeEnum;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.hotel.HotelRecommendListSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.sender.flight.global.bean.IntFlightOrderResultCacheBean;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.hotel.HotelDetailSender;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;

public class IntFlightOrderResultSender extends Sender {
    private static IntFlightOrderResultSender instance;

    private IntFlightOrderResultSender() {
    }

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static IntFlightOrderResultSender getInstance() {
        if (instance == null) {
            instance = new IntFlightOrderResultSender();
        }
        return instance;
    }

    /**
     * The cache flag is set on the shared instance, so it carries over to later callers of
     * getInstance.
     */
    public static IntFlightOrderResultSender getInstance(boolean isUseCace) {
        IntFlightOrderResultSender sender = getInstance();
        sender.setUseCache(isUseCace);
        return sender;
    }

    public SenderResultModel sendIntlFlightRecommendHotelList(IntFlightOrderResultCacheBean bean,
            String checkInDate, String checkOutDate, CityModel cityModel) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(
                new RecommendHotelCheck(this, cityModel), "sendIntlFlightRecommendHotelList");
        // The request is built before the check result is read, but it is sent only when the check
        // passed.
        RequestEntity entity = RequestEntity.create();
        HotelRecommendListSearchRequest request = new HotelRecommendListSearchRequest();
        entity.setRequestBean(request);
        // A null city passes RecommendHotelCheck, which only rejects Global cities, so in that
        // case the request is sent with cityID and districtID both 0.
        if (cityModel == null) {
            request.cityID = 0;
            request.districtID = 0;
        } else {
            request.cityID = cityModel.cityID;
            request.districtID = cityModel.districtID;
        }
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        // The request asks for 5 hotels; orderName, orderType and flag are fixed values sent
        // unchanged on every call.
        request.hotelCount = 5;
        request.orderName = 0;
        request.orderType = 1;
        request.flag = 2;
        if (resultModel.isCanSender()) {
            senderService(resultModel, new RecommendHotelCallBack(this, bean), entity);
        }
        return resultModel;
    }

    /**
     * Asks whether a car service can be offered for this international flight order; the check in
     * UseCarCheck rejects order ids of 0 or less before anything is sent.
     */
    public SenderResultModel hasEnableUseCarSever(IntFlightOrderResultCacheBean bean, int orderId) {
        final int orderID = orderId;
        SenderResultModel resultModel = checkValueAndGetSenderResul(
                new UseCarCheck(this, orderID), "hasEnableUseCarSever");
        if (resultModel.isCanSender()) {
            CarRecommandSearchRequest request = new CarRecommandSearchRequest();
            // The request is marked as an international flight business with recommendCondition 1,
            // together with the validated order id.
            request.businessDetailType = BusinessDetailTypeEnum.internationalFlight;
            request.recommendCondition = 1;
            request.orderID = orderID;
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new UseCarCallBack(this, bean), requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetHotelDetailFormOther(HotelDetailCacheBean bean, int hotelId,
            String checkinDate, String checkOutDate, int isCanSender) {
        // Pure pass-through; all validation and sending happen in HotelDetailSender.
        return HotelDetailSender.getInstance().sendGetHotelDetailFromOther(bean, hotelId,
                checkinDate, checkOutDate, isCanSender);
    }

    public SenderResultModel sendFastRegist(String email) {
        return LoginSender.getInstance().sendFastRegist(email);
    }

    public SenderResultModel sendGetTempOrderInfo(IntFlightOrderCacheBean bean, long tempId) {
        return IntFlightOrderSender.getInstance().sendGetTempOrderInfo(bean, tempId);
    }

    public SenderResultModel sendGetIntlFlightOrderDetail(IntlFlightOrderDetailCacheBean bean,
            String IT) {
        // Passes an empty string as the third argument to the order detail sender.
        return IntlFlightOrderDetailSender.getInstance().sendGetIntlFlightOrderDetail(bean, IT, "");
    }

    /**
     * Refuses only cities whose countryEnum is Global; a null city or any other country passes.
     */
    static class RecommendHotelCheck implements CheckValueInterface {
        final IntFlightOrderResultSender sender;
        final CityModel cityModel;

        RecommendHotelCheck(IntFlightOrderResultSender sender, CityModel cityModel) {
            this.sender = sender;
            this.cityModel = cityModel;
        }

        @Override
        public boolean checkValue(String keyName, StringBuilder sbError) {
            if (cityModel != null && cityModel.countryEnum == CountryEnum.Global) {
                sbError.append("This is GlobalCity，I cannot recommend hotels for you");
            }
            return sbError.length() > 0 ? false : true;
        }
    }

    /**
     * Stores the recommended hotel list on the bean when the hotel request succeeds.
     */
    static class RecommendHotelCallBack extends SenderCallBack {
        final IntFlightOrderResultSender sender;
        final IntFlightOrderResultCacheBean bean;

        RecommendHotelCallBack(IntFlightOrderResultSender sender, IntFlightOrderResultCacheBean bean) {
            this.sender = sender;
            this.bean = bean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int entityIndex) {
            // A failure leaves the bean's hotel list unchanged.
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int entityIndex) {
            // The response is taken from the entity at entityIndex and cast to the hotel response
            // type, so it must come from the hotel request built above.
            HotelRecommendListSearchResponse response =
                    (HotelRecommendListSearchResponse) senderTask.getResponseEntityArr()[entityIndex]
                            .getResponseBean();
            // The bean's list is replaced by the list held in the response.
            bean.recommendHotelList = response.recommendHotelListV2List;
            return true;
        }
    }

    /**
     * Rejects order ids of 0 or below; for example, an orderId of 0 adds "orderId can't  be <= 0!"
     * and blocks the send.
     */
    static class UseCarCheck implements CheckValueInterface {
        final IntFlightOrderResultSender sender;
        final int orderId;

        UseCarCheck(IntFlightOrderResultSender sender, int orderId) {
            this.sender = sender;
            this.orderId = orderId;
        }

        @Override
        public boolean checkValue(String keyName, StringBuilder sbError) {
            boolean isCathSender = true;
            if (orderId <= 0) {
                sbError.append("orderId can't  be <= 0!");
                isCathSender = false;
            }
            return isCathSender;
        }
    }

    /**
     * Copies the car-availability flag and its text list from the response onto the bean on
     * success.
     */
    static class UseCarCallBack extends SenderCallBack {
        final IntFlightOrderResultSender sender;
        final IntFlightOrderResultCacheBean bean;

        UseCarCallBack(IntFlightOrderResultSender sender, IntFlightOrderResultCacheBean bean) {
            this.sender = sender;
            this.bean = bean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int entityIndex) {
            // On failure the bean's isEnableUseCar and useCarTextList keep their previous values.
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int entityIndex) {
            CarRecommandSearchResponse response =
                    (CarRecommandSearchResponse) senderTask.getResponseEntityArr()[entityIndex].getResponseBean();
            // Both fields are overwritten together, so the flag and its text list always come from
            // the same response.
            bean.isEnableUseCar = response.isEnable;
            bean.useCarTextList = response.recommendTextList;
            return true;
        }
    }
}
