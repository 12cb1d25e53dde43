/*
 * Builds and sends the shared flight requests behind a single lazily created instance. The hotel
 * recommendation builders turn a domestic or international result or order-detail cache into a
 * HotelRecommendListSearchRequest through one common factory, which sendRecommendHotelList then
 * sends. The pickup/drop-off builders turn order details into remdinfoModel lists, which
 * hasEnableUseCarSever sends. Every send method first runs checkValueAndGetSenderResul and only
 * calls senderService when isCanSender allows it. Success callbacks write their results into
 * objects the caller passed in, so the caller reads the outcome from those objects rather than
 * from the return value.
 */
package ctrip.sender.flight.common.sender;

import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.carProduct.CarProductRecommendRequest;
import ctrip.business.carProduct.CarProductRecommendResponse;
import ctrip.business.carProduct.model.remdinfoModel;
import ctrip.business.carProduct.model.remdrstinfoModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flightCommon.FlightFirstOrderCheckRequest;
import ctrip.business.flightCommon.FlightNearAirportSearchRequest;
import ctrip.business.flightCommon.FlightNearAirportSearchResponse;
import ctrip.business.flightCommon.model.FlightCloseAirportInformationModel;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.hotel.HotelRecommendListSearchResponse;
import ctrip.business.hotel.model.HotelModel;
import ctrip.business.intFlight.model.FlightInOrderDetailModel;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightCarProductViewModel;
import ctrip.sender.flight.common.model.NearAirportModel;
import ctrip.sender.flight.global.bean.IntFlightOrderResultCacheBean;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderResultCacheBean;
import ctrip.sender.flight.inland.bean.NearAirportCacheBean;

import java.util.ArrayList;

/**
 * 机票公共请求：订单完成页/详情页的酒店推荐和接送机推荐、首单检查、附近机场
 */
public class FlightCommonSender extends Sender {
    /**
     * 推荐酒店的个数
     */
    private static final int RECOMMEND_HOTEL_COUNT = 5;

    /**
     * Created on the first getIns call and then reused by every later caller.
     */
    private static FlightCommonSender instance = null;

    private FlightCommonSender() {
    }

    public static FlightCommonSender getIns() {
        if (instance == null) {
            instance = new FlightCommonSender();
        }
        return instance;
    }

    /**
     * 推荐酒店请求：城市(可为null时城市和行政区为0)、入住和离店日期
     */
    private HotelRecommendListSearchRequest createHotelRecommendRequest(CityModel cityModel, String checkInDate, String checkOutDate) {
        // A null city gives city and district 0 rather than failing, so callers can pass an
        // unresolved city lookup straight through.
        HotelRecommendListSearchRequest request = new HotelRecommendListSearchRequest();
        if (cityModel == null) {
            request.cityID = 0;
            request.districtID = 0;
        } else {
            request.cityID = cityModel.cityID;
            request.districtID = cityModel.districtID;
        }
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        // Every request asks for RECOMMEND_HOTEL_COUNT hotels (5); the other fixed fields are the
        // same for all four callers.
        request.hotelCount = RECOMMEND_HOTEL_COUNT;
        request.orderName = 0;
        request.orderType = 1;
        request.flag = 2;
        return request;
    }

    /**
     * 取日期时间的yyyyMMdd部分
     */
    private static String toDate(String dateTime) {
        // A null value or one shorter than 8 characters gives "" instead of throwing; a
        // 12-character date-time keeps only its first 8 characters.
        if (dateTime == null || dateTime.length() < 8) {
            return "";
        }
        return dateTime.substring(0, 8);
    }

    /**
     * 当前定位；无有效定位时用"0,0"
     */
    private static String getLocationText(boolean longitudeFirst) {
        // Both cached coordinates must be strictly greater than 0; otherwise the fixed text "0,0"
        // is returned. With latitude 31.2 and longitude 121.4, longitudeFirst=false gives
        // "31.2,121.4" and true gives "121.4,31.2".
        if (LocationUtil.getCachedLatitude() > 0 && LocationUtil.getCachedLongitude() > 0) {
            return longitudeFirst ? LocationUtil.getCachedLongitude() + "," + LocationUtil.getCachedLatitude()
                    : LocationUtil.getCachedLatitude() + "," + LocationUtil.getCachedLongitude();
        }
        return "0,0";
    }

    /**
     * 国内机票完成页的酒店推荐请求：入住城市和日期来自完成页缓存
     */
    public HotelRecommendListSearchRequest getFlightHotelRecommendRequest(FlightOrderResultCacheBean cacheBean) {
        // City and dates are passed through unchanged, so whatever the result page stored in its
        // cache is what gets queried.
        return createHotelRecommendRequest(cacheBean.chechInCityModel, cacheBean.checkInDate, cacheBean.checkOutDate);
    }

    /**
     * 国内机票订单详情的酒店推荐请求：第一程的到达城市，到达当天入住；往返时返程当天离店，否则住一晚
     */
    public HotelRecommendListSearchRequest getFlightHotelRecommendRequest(FlightOrderDetailCacheBean cacheBean) {
        // Needs at least one flight in flightEntityList; an empty list throws here before any
        // request is built.
        FlightEntityModel firstFlight = cacheBean.flightEntityList.get(0);
        CityModel cityModel = FlightDBUtils.getFlightCityModelByStr(3, firstFlight.arriveCityCode);
        String checkInDate = toDate(firstFlight.arriveTime);
        String checkOutDate;
        // A second flight is used only when the trip is round trip and it exists; a round trip
        // holding a single flight falls through to the one-night stay.
        if (cacheBean.tripTypeOrderDetail == TripTypeEnum.RT && cacheBean.flightEntityList.size() > 1) {
            checkOutDate = toDate(cacheBean.flightEntityList.get(1).departTime);
        } else {
            // With no return flight the stay is one night, so check-out is the check-in date plus
            // one day.
            checkOutDate = DateUtil.addDays(checkInDate, 1);
        }
        return createHotelRecommendRequest(cityModel, checkInDate, checkOutDate);
    }

    /**
     * 国际机票完成页的酒店推荐请求
     */
    public HotelRecommendListSearchRequest getGlobalHotelRecommendRequest(IntFlightOrderResultCacheBean cacheBean) {
        return createHotelRecommendRequest(cacheBean.chechInCityModel, cacheBean.checkInDate, cacheBean.checkOutDate);
    }

    /**
     * 国际机票订单详情的酒店推荐请求：去程最后一班的到达城市，到达当天入住；有返程时返程当天离店，否则住一晚
     */
    public HotelRecommendListSearchRequest getGlobalHotelRecommendRequest(IntlFlightOrderDetailCacheBean cacheBean) {
        // Segment 0 is the outbound journey, and its last flight is the final arrival, so
        // connecting flights do not move the hotel city. Segment 0 and its flight list must both
        // be non-empty.
        ArrayList<FlightInOrderDetailModel> goFlights = cacheBean.flightInfoInOrderDetailList.get(0).flightList;
        FlightInOrderDetailModel lastGoFlight = goFlights.get(goFlights.size() - 1);
        CityModel cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, lastGoFlight.acity);
        String checkInDate = toDate(lastGoFlight.arrivalDate);
        String checkOutDate;
        // Check-out comes from the first flight of segment 1 only when that segment exists and has
        // flights; otherwise the stay defaults to one night.
        if (cacheBean.flightInfoInOrderDetailList.size() > 1 && cacheBean.flightInfoInOrderDetailList.get(1).flightList.size() > 0) {
            checkOutDate = toDate(cacheBean.flightInfoInOrderDetailList.get(1).flightList.get(0).departDate);
        } else {
            checkOutDate = DateUtil.addDays(checkInDate, 1);
        }
        return createHotelRecommendRequest(cityModel, checkInDate, checkOutDate);
    }

    /**
     * 国内机票订单详情每一程的接送机推荐信息(两端城市都查得到时)
     */
    public ArrayList<remdinfoModel> getOrderDetailRemdinfoModel(FlightOrderDetailCacheBean cacheBean) {
        // One entry is produced per flight, in the same order as flightEntityList, and flights
        // whose depart or arrive city cannot be resolved are left out, so the result may be
        // shorter than the flight list or empty.
        ArrayList<remdinfoModel> result = new ArrayList<remdinfoModel>();
        for (FlightEntityModel flight : cacheBean.flightEntityList) {
            CityModel departCity = FlightDBUtils.getWorldFlightCityModelByStr(3, flight.departCityCode);
            CityModel arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, flight.arriveCityCode);
            if (departCity != null && arriveCity != null) {
                remdinfoModel model = new remdinfoModel();
                model.reqid = "1";
                model.dcityid = "" + departCity.cityID;
                model.dcityname = departCity.cityName;
                model.acityid = "" + arriveCity.cityID;
                model.acityname = arriveCity.cityName;
                model.biztype = "1";
                model.bizdetail = "11";
                model.extendno1 = flight.departAirportCode;
                model.extendno2 = flight.arriveAirportCode;
                model.extendno3 = flight.flightNo;
                model.extendno4 = flight.departTime;
                // Location text here is latitude first, unlike the international builder, which
                // puts longitude first.
                model.extendno5 = getLocationText(false);
                result.add(model);
            }
        }
        return result;
    }

    /**
     * 国际机票订单详情每一班的接送机推荐信息
     */
    public ArrayList<remdinfoModel> getGlobalOrderDetailRemdinfoModel(IntlFlightOrderDetailCacheBean cacheBean) {
        ArrayList<remdinfoModel> result = new ArrayList<remdinfoModel>();
        // Walks every flight of every segment. Unlike the domestic builder, it adds an entry even
        // when a city lookup fails and simply leaves that side's city id and name unset.
        for (FlightInfoInOrderDetailModel segment : cacheBean.flightInfoInOrderDetailList) {
            for (FlightInOrderDetailModel flight : segment.flightList) {
                remdinfoModel model = new remdinfoModel();
                CityModel departCity = FlightDBUtils.getWorldFlightCityModelByStr(3, flight.dcity);
                CityModel arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, flight.acity);
                model.reqid = "1";
                // Each side is filled only when its lookup succeeded, so one resolved city is
                // still sent even if the other is missing.
                if (departCity != null) {
                    model.dcityid = departCity.cityID + "";
                    model.dcityname = departCity.cityName;
                }
                if (arriveCity != null) {
                    model.acityid = arriveCity.cityID + "";
                    model.acityname = arriveCity.cityName;
                }
                model.biztype = "1";
                model.bizdetail = "11";
                model.extendno1 = flight.dport;
                model.extendno2 = flight.aport;
                model.extendno3 = flight.flightNo;
                model.extendno4 = flight.departDate;
                // Location text here is longitude first.
                model.extendno5 = getLocationText(true);
                result.add(model);
            }
        }
        return result;
    }

    /**
     * 查询推荐酒店，结果放入hotelList
     */
    public SenderResultModel sendRecommendHotelList(final ArrayList<HotelModel> hotelList, final HotelRecommendListSearchRequest request) {
        // The only check is that request is non-null; the hotelList argument is not checked and is
        // used only inside the success callback.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder errMessage) {
                if (request == null) {
                    errMessage.append("request can't be null!");
                    return false;
                }
                return true;
            }
        }, "sendRecommendHotelList");
        // When the check fails nothing is sent and the returned result model carries the check
        // outcome.
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    HotelRecommendListSearchResponse response = (HotelRecommendListSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                    // The list is cleared and refilled only on success, so after a failed call the
                    // caller's list keeps its previous contents.
                    hotelList.clear();
                    hotelList.addAll(response.recommendHotelListV2List);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    /**
     * 查询接送机产品推荐，第一个推荐写入carProduct；没有推荐信息时不发送，返回null
     */
    public SenderResultModel hasEnableUseCarSever(ArrayList<remdinfoModel> carInfoList, final FlightCarProductViewModel carProduct) {
        // A null or empty list returns null without calling the checker, so callers must handle a
        // null result as well as a result model.
        if (carInfoList == null || carInfoList.size() == 0) {
            return null;
        }
        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "hasEnableUseCarSever");
        if (resultModel.isCanSender()) {
            CarProductRecommendRequest request = new CarProductRecommendRequest();
            // Reads the user id from the session cache at send time, so the current session's user
            // is the one sent.
            request.uid = SessionCache.getInstance().getUserInfoViewModel().userID;
            request.remdinfoList = carInfoList;
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    CarProductRecommendResponse response = (CarProductRecommendResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                    // Only the first recommendation is copied; an empty or null list leaves
                    // carProduct exactly as it was, yet the call still counts as a success.
                    if (response.remdrstlistList != null && response.remdrstlistList.size() > 0) {
                        remdrstinfoModel product = response.remdrstlistList.get(0);
                        carProduct.title = product.title;
                        carProduct.subTitle = product.subtitle;
                        carProduct.imrUrl = product.imgurl;
                        carProduct.hrefUrl = product.hrefurl;
                        carProduct.showPrice = product.showamt;
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    /**
     * 查询本设备是否首单，结果由callBack处理
     */
    public SenderResultModel sendFirstOrderCheck(String deviceToken, SenderCallBack callBack) {
        // The passed callback is handed straight to senderService, so parsing the response and
        // handling failure are left entirely to the caller.
        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendFirstOrderCheck");
        if (resultModel.isCanSender()) {
            FlightFirstOrderCheckRequest request = new FlightFirstOrderCheckRequest();
            request.deviceToken = deviceToken;
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, callBack, requestEntity);
        }
        return resultModel;
    }

    /**
     * 按当前定位查询附近机场，结果放入缓存；没有有效定位时不发送，返回null
     */
    public SenderResultModel sendNearAirportService(final NearAirportCacheBean nearAirportCache) {
        // The cached coordinate is read once here and reused for the request, so the validity
        // check and the sent values always match.
        LocationInfo location = LocationUtil.getCachedCoordinate();
        if (!LocationUtil.isValidCoordinate(location)) {
            return null;
        }
        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendNearAirportService");
        if (resultModel.isCanSender()) {
            FlightNearAirportSearchRequest request = new FlightNearAirportSearchRequest();
            request.latitude = String.valueOf(location.latitude);
            request.longitude = String.valueOf(location.longitude);
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    FlightNearAirportSearchResponse response = (FlightNearAirportSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                    // The city code and name are written before the airport list, so a caller
                    // reading the cache sees all three fields only after the callback finishes.
                    nearAirportCache.cityCode = response.cityCode;
                    nearAirportCache.cityName = response.cityName;
                    // A new list replaces airportInfoList rather than adding to it, so airports
                    // from an earlier search never remain, and each entry is converted through
                    // transfor.
                    ArrayList<NearAirportModel> airportList = new ArrayList<NearAirportModel>();
                    for (FlightCloseAirportInformationModel airportModel : response.airportInfoList) {
                        NearAirportModel nearAirportModel = new NearAirportModel();
                        nearAirportModel.transfor(airportModel);
                        airportList.add(nearAirportModel);
                    }
                    nearAirportCache.airportInfoList = airportList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, requestEntity);
        }
        return resultModel;
    }
}
