/*
 * Builds and dispatches the home screen's network requests through the shared Sender pipeline.
 * Each request-building method validates its inputs with checkValueAndGetSenderResul, puts one
 * request into a RequestEntity, and passes it with a SenderCallBack to senderService, returning
 * the SenderResultModel to the caller. Success callbacks write results into shared singletons: the
 * order list goes into HomeCacheBean and the summary counts go into SessionCache's unread-info
 * model. The order-detail methods build nothing themselves and only delegate to the flight,
 * international flight and train senders. The user summary call is throttled by a timestamp kept
 * in HomeCacheBean, which a failed attempt clears.
 */
package ctrip.sender.home;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.other.OtherShortMessageSendRequest;
import ctrip.business.other.OtherUserSummaryRequest;
import ctrip.business.other.OtherUserSummaryResponse;
import ctrip.business.other.model.OtherFlightSummaryModel;
import ctrip.business.other.model.OtherHotelSummaryModel;
import ctrip.business.other.model.OtherOutlandFlightSummaryModel;
import ctrip.business.other.model.OtherShortMessagePhoneModel;
import ctrip.business.other.model.OtherTrainSummaryModel;
import ctrip.business.system.CustomerNonTravelOrderSearchRequest;
import ctrip.business.system.CustomerNonTravelOrderSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.flight.global.sender.IntlFlightOrderDetailSender;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.sender.FlightOrderResultSender;
import ctrip.sender.train.TrainOrderResultSender;
import ctrip.viewcache.home.HomeCacheBean;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;

import java.util.ArrayList;

/**
 * 首页的sender
 */
public class HomeSender extends Sender {
    /**
     * Lazily created shared instance; every caller of getInstance gets the same object, so
     * settings such as the use-cache flag are shared as well.
     */
    private static HomeSender instance = null;

    private HomeSender() {

    }

    public static HomeSender getInstance() {
        // Created on the first call and reused on every later call.
        if (instance == null) {
            instance = new HomeSender();
        }
        return instance;
    }

    /**
     * @param isuseChace
     */
    public static HomeSender getInstance(boolean isuseChace) {
        // Sets the use-cache flag on the one shared instance, so the choice stays in effect for
        // later callers that use the no-argument getInstance.
        HomeSender r = HomeSender.getInstance();
        r.setUseCache(isuseChace);
        return r;
    }

    /**
     * 获得机票的订单详情
     *
     * @param flightOrderDetailCacheBean
     * @param xmlRequestIndex
     */
    public SenderResultModel sendGetFlightOrderDetailforNonTravel(FlightOrderDetailCacheBean flightOrderDetailCacheBean, int xmlRequestIndex) {
        // Pure delegation: the flight sender builds and sends the request and fills the given
        // cache bean, with xmlRequestIndex passed through unchanged.
        FlightOrderResultSender flightSender = FlightOrderResultSender.getInstance();
        return flightSender.sendGetFlightOrderDetail(flightOrderDetailCacheBean, xmlRequestIndex);
    }

    /**
     * 获得国际机票的订单详情
     *
     * @param flightOrderDetailCacheBean
     * @param orderId
     */
    public SenderResultModel sendGetIntFlightOrderDetailforNonTravel(IntlFlightOrderDetailCacheBean flightOrderDetailCacheBean, String orderId) {
        // Delegates to the international flight sender, passing the cache bean, the order id and a
        // fixed third argument.
        IntlFlightOrderDetailSender flightSender = IntlFlightOrderDetailSender.getInstance();
        return flightSender.sendGetIntlFlightOrderDetail(flightOrderDetailCacheBean, orderId, "");
    }

    /**
     * 获得非旅游订单列表的查询
     */
    public SenderResultModel sendGetNonTravelOrderSearch() {
        // The check always returns true, so whether the request goes out depends only on
        // checkValueAndGetSenderResul's own handling of the result.
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String errPreStr, StringBuilder stringBuilder) {
                return true;
            }
        }, "sendGetNonTravelOrderSearch");

        if (result.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            CustomerNonTravelOrderSearchRequest request = new CustomerNonTravelOrderSearchRequest();
            requestEntity.addRequest(request);

            // Bitwise OR of six single-bit values, giving 63 with the low six bits all set.
            request.flag = 1 | 2 | 4 | 8 | 16 | 32;

            SenderCallBack senderCallBack = new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask st, int requestId) {
                    // The response is found by requestId in the task's response array, which
                    // matches the single request added above.
                    CustomerNonTravelOrderSearchResponse response = (CustomerNonTravelOrderSearchResponse) st.getResponseEntityArr()[requestId].getResponseBean();
                    // The home cache's order list is replaced wholesale with the server's list,
                    // and nothing is merged with earlier results.
                    HomeCacheBean.getInstance().orderItemList = response.orderItemList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask st, int requestId) {
                    return false;
                }
            };

            senderService(result, senderCallBack, requestEntity);
        }

        return result;
    }

    /**
     * 获得发送短信
     *
     * @param messageBody
     */
    public SenderResultModel sendShortMessage(final String messageBody,
                                              final ArrayList<OtherShortMessagePhoneModel> shortMessagePhoneList) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String errPreStr, StringBuilder stringBuilder) {
                boolean result = true;
                // messageBody is checked first, so when both inputs are bad only the body error is
                // reported. An empty phone list passes; only null is rejected.
                if (StringUtil.emptyOrNull(messageBody)) {
                    result = false;
                    stringBuilder.append("messageBody can't  be empty or null");
                } else if (shortMessagePhoneList == null) {
                    result = false;
                    stringBuilder.append("shortMessagePhoneList can't  be empty or null");
                }
                return result;
            }
        }, "sendShortMessage");

        if (result.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            OtherShortMessageSendRequest request = new OtherShortMessageSendRequest();
            requestEntity.addRequest(request);
            request.messageBody = messageBody;
            request.advertisement = 0;
            request.shortMessagePhoneList = shortMessagePhoneList;

            // The callback stores nothing: success returns true and failure returns false, so the
            // caller sees only the outcome.
            SenderCallBack senderCallBack = new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask st, int requestId) {
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask st, int requestId) {
                    return false;
                }
            };

            senderService(result, senderCallBack, requestEntity);
        }
        return result;
    }

    /**
     * 获得火车的订单详情
     *
     * @param trainOrderDetailCacheBean
     * @param xmlRequestIndex
     */
    public SenderResultModel sendTrainOrderDetailforNonTravel(TrainOrderDetailCacheBean trainOrderDetailCacheBean, int xmlRequestIndex) {
        // Delegates to the train sender, which builds the request and fills
        // trainOrderDetailCacheBean.
        TrainOrderResultSender trainSender = TrainOrderResultSender.getInstance();
        return trainSender.sendTrainOrderDetail(trainOrderDetailCacheBean, xmlRequestIndex);
    }

    /**
     * 获得用户汇总数量
     */
    public SenderResultModel sendUserSummaryCount() {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String errPreStr, StringBuilder stringBuilder) {
                return true;
            }
        }, "sendUserSummaryCount");

        if (result.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
            OtherUserSummaryRequest request = new OtherUserSummaryRequest();
            requestEntity.addRequest(request);
            request.searchType = 55;
            request.flag = 0;
            // signUpdate is copied from the session's user info view model, so the session must
            // already hold one.
            request.signUpdate = SessionCache.getInstance().getUserInfoViewModel().signUpdate;

            Long curMillis = DateUtil.getCurrentCalendar().getTimeInMillis();
            // 20 * 60 * 1000 = 1,200,000 ms, which is twenty minutes.
            Long refreshMillis = 20 * 60 * 1000L;

            HomeCacheBean cache = HomeCacheBean.getInstance();
            // This overrides the validation outcome: the request goes out only for a member login
            // whose last refresh is more than twenty minutes old. For example, a last refresh at
            // 1,000,000 and a current time of 2,300,000 differ by 1,300,000, which is more than
            // 1,200,000, so it sends. A timestamp of 0 passes whenever the clock is past
            // 1,200,000.
            if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin && curMillis - cache.lastUserSummaryRefreshTime > refreshMillis) {
                result.setCanSender(true);
            } else {
                result.setCanSender(false);
            }

            SenderCallBack senderCallBack = new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask st, int requestId) {
                    HomeCacheBean cache = HomeCacheBean.getInstance();
                    OtherUserSummaryResponse response = (OtherUserSummaryResponse) st.getResponseEntityArr()[requestId].getResponseBean();

                    OtherFlightSummaryModel flightModel = response.flightModel;
                    OtherOutlandFlightSummaryModel outlandModel = response.outlandFlightModel;
                    OtherHotelSummaryModel hotelModel = response.hotelModel;
                    OtherTrainSummaryModel trainModel = response.trainModel;

                    // unTravelOrderNum sums newOrderAmount across the four product summaries,
                    // skipping null models and -1 values. For example, flight 2, outland -1, hotel
                    // null and train 3 give 5.
                    int orderNum = 0;
                    int unTravelOrderNum = 0;

                    if (flightModel != null) {
                        int orderAmount = flightModel.orderAmount;
                        if (flightModel.orderAmount != -1) {
                            orderNum += flightModel.orderAmount;
                        }
                        if (flightModel.newOrderAmount != -1) {
                            unTravelOrderNum += flightModel.newOrderAmount;
                        }
                    }
                    if (outlandModel != null) {
                        int orderAmount = outlandModel.orderAmount;
                        if (outlandModel.orderAmount != -1) {
                            orderNum += outlandModel.orderAmount;
                        }
                        if (outlandModel.newOrderAmount != -1) {
                            unTravelOrderNum += outlandModel.newOrderAmount;
                        }
                    }
                    if (hotelModel != null) {
                        int orderAmount = hotelModel.orderAmount;
                        if (hotelModel.orderAmount != -1) {
                            orderNum += hotelModel.orderAmount;
                        }
                        if (hotelModel.newOrderAmount != -1) {
                            unTravelOrderNum += hotelModel.newOrderAmount;
                        }
                    }
                    if (trainModel != null) {
                        int orderAmount = trainModel.orderAmount;
                        if (trainModel.orderAmount != -1) {
                            orderNum += trainModel.orderAmount;
                        }
                        if (trainModel.newOrderAmount != -1) {
                            unTravelOrderNum += trainModel.newOrderAmount;
                        }
                    }

                    // The session's unread model is updated in place with the district reply
                    // counts and the new-order total, then put back under userUnReadInfoModel.
                    UnReadInfoViewModel n = SessionCache.getInstance().getUnReadInfoViewModel();

                    n.numOfUnreadActivityComments = response.districtModel.commentReplyCount;
                    n.numOfUnreadActivityMessages = response.districtModel.messageReplyCount;
                    n.unTravelOrderNum = unTravelOrderNum;
                    SessionCache.getInstance().put(SessionCacheEnum.userUnReadInfoModel, n);

                    return true;
                }

                @Override
                public boolean senderFail(SenderTask st, int requestId) {
                    HomeCacheBean cache = HomeCacheBean.getInstance();
                    // Clearing the timestamp lets the next sendUserSummaryCount call go out at
                    // once instead of waiting for the twenty-minute window to pass.
                    cache.lastUserSummaryRefreshTime = 0L;
                    return false;
                }
            };

            if (result.isCanSender()) {
                // The timestamp is recorded before sending, so calls made while this request is
                // pending are throttled; senderFail resets it to 0.
                cache.lastUserSummaryRefreshTime = DateUtil.getCurrentCalendar().getTimeInMillis();
                senderService(result, senderCallBack, requestEntity);
            }
        }
        // When the call is throttled or not a member login, the returned result has canSender
        // false and no request is made.
        return result;
    }
}
