/*
 * Handles the calls made after a flight order. It requests a car product recommendation built from
 * the booked flight's cities, airports, flight number, departure time and cached location. It
 * requests a recommended hotel list for the arrival city. It also passes some calls straight
 * through to the login, order detail and hotel detail senders. The two requests it builds itself
 * are sent through senderService, and their success callbacks copy the results into the
 * FlightOrderResultCacheBean passed in.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.android.location.LocationUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.carProduct.CarProductRecommendRequest;
import ctrip.business.carProduct.CarProductRecommendResponse;
import ctrip.business.carProduct.model.remdinfoModel;
import ctrip.business.carProduct.model.remdrstinfoModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.hotel.HotelRecommendListSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderResultCacheBean;
import ctrip.sender.hotel.HotelDetailSender;
import ctrip.sender.widget.LoginSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;

public class FlightOrderResultSender extends Sender {
    /**
     * Lazily created on the first getInstance call and shared by every caller afterward.
     */
    private static FlightOrderResultSender instance;

    private FlightOrderResultSender() {
    }

    public static FlightOrderResultSender getInstance() {
        if (instance == null) {
            instance = new FlightOrderResultSender();
        }
        return instance;
    }

    /**
     * Sets the cache flag on the same shared instance that plain getInstance() returns, so the
     * setting is still there for callers that come later.
     */
    public static FlightOrderResultSender getInstance(boolean isCache) {
        FlightOrderResultSender flightOrderResultSender = getInstance();
        flightOrderResultSender.setUseCache(isCache);
        return flightOrderResultSender;
    }

    public SenderResultModel hasEnableUseCarSever(final FlightOrderResultCacheBean bean, final int orderId) {
        SenderResultModel canSenderModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            public boolean checkValue(String moduleName, StringBuilder errorMsg) {
                // Only a positive orderId passes; zero or a negative value stops the request and
                // adds an error message. The id is not copied into the request.
                if (orderId > 0) {
                    return true;
                }
                errorMsg.append("orderId can't  be <= 0!");
                return false;
            }
        }, "hasEnableUseCarSever");
        if (canSenderModel.isCanSender()) {
            CarProductRecommendRequest request = new CarProductRecommendRequest();
            // bean.flightToH5ParamModel and both of its city models are read below without null
            // checks, so they must be set before this call.
            request.uid = SessionCache.getInstance().getUserInfoViewModel().userID;
            remdinfoModel rinfo = new remdinfoModel();
            rinfo.reqid = "1";
            // String concatenation turns the city id into text, and a null cityName becomes the
            // text "null".
            rinfo.dcityid = "" + bean.flightToH5ParamModel.departCityModel.cityID;
            rinfo.dcityname = "" + bean.flightToH5ParamModel.departCityModel.cityName;
            rinfo.acityid = "" + bean.flightToH5ParamModel.arriveCityModel.cityID;
            rinfo.acityname = "" + bean.flightToH5ParamModel.arriveCityModel.cityName;
            rinfo.biztype = "1";
            rinfo.bizdetail = "11";
            // The lookup may return null, and then an empty airport code is sent instead.
            CityModel departCityModel = FlightDBUtils.getFlightCityModelByStr(3, bean.flightToH5ParamModel.departCityModel.cityCode);
            rinfo.extendno1 = departCityModel == null ? "" : departCityModel.airportCode;
            CityModel arriveCityModel = FlightDBUtils.getFlightCityModelByStr(3, bean.flightToH5ParamModel.arriveCityModel.cityCode);
            rinfo.extendno2 = arriveCityModel == null ? "" : arriveCityModel.airportCode;
            rinfo.extendno3 = bean.flightToH5ParamModel.flightNo;
            rinfo.extendno4 = bean.flightToH5ParamModel.departDateTime;
            // The cached position is sent as "longitude,latitude" only when both values are
            // strictly greater than zero; otherwise "0,0" is sent.
            if (LocationUtil.getCachedLatitude() > 0.0d && LocationUtil.getCachedLongitude() > 0.0d) {
                rinfo.extendno5 = LocationUtil.getCachedLongitude() + "," + LocationUtil.getCachedLatitude();
            } else {
                rinfo.extendno5 = "0,0";
            }
            RequestEntity requestEntity = RequestEntity.getInstance();
            // The request carries a single remdinfoModel entry.
            request.remdinfoList.add(rinfo);
            requestEntity.setRequest(request);
            senderService(canSenderModel, new SenderCallBack() {
                public boolean senderSuccess(SenderTask senderTask, int successIndex) {
                    CarProductRecommendResponse response = (CarProductRecommendResponse) senderTask.getResponseEntityArr()[successIndex].getResponseBean();
                    // Only the first recommendation is copied. A null response or an empty list
                    // leaves carProductViewModel untouched, and the call still counts as a
                    // success.
                    if (!(response == null || response.remdrstlistList == null || response.remdrstlistList.size() <= 0)) {
                        remdrstinfoModel model = response.remdrstlistList.get(0);
                        bean.carProductViewModel.title = model.title;
                        bean.carProductViewModel.subTitle = model.subtitle;
                        bean.carProductViewModel.imrUrl = model.imgurl;
                        bean.carProductViewModel.hrefUrl = model.hrefurl;
                        bean.carProductViewModel.showPrice = model.showamt;
                    }
                    return true;
                }

                public boolean senderFail(SenderTask senderTask, int failIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return canSenderModel;
    }

    public SenderResultModel sendFastRegist(String mobileNum) {
        // Passes the call straight to LoginSender, so no validation or request building happens
        // here.
        return LoginSender.getInstance().sendFastRegist(mobileNum);
    }

    public SenderResultModel sendGetFlightOrderDetail(FlightOrderDetailCacheBean flightOrderDetailCache, long orderId) {
        // An empty string is passed as the third argument to the order detail sender.
        return FlightOrderDetailSender.getInstance().sendGetFlightOrderDetail(flightOrderDetailCache, orderId, "");
    }

    public SenderResultModel sendGetHotelDetailFormOther(HotelDetailCacheBean bean, int hotelId, String checkInDate, String checkOutDate, int roomNumber) {
        // Passes the call unchanged to HotelDetailSender, which returns its own result model.
        return HotelDetailSender.getInstance().sendGetHotelDetailFromOther(bean, hotelId, checkInDate, checkOutDate, roomNumber);
    }

    public SenderResultModel sendRecommendHotelList(final FlightOrderResultCacheBean bean, String checkInDate, String checkOutDate, CityModel flightArriveCityModel) {
        SenderResultModel canSenderModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            public boolean checkValue(String moduleName, StringBuilder errorMsg) {
                // This check always passes, so isCanSender() does not depend on any argument here.
                return true;
            }
        }, "sendRecommendHotelList");
        // The request is built before isCanSender() is checked, so flightArriveCityModel must be
        // non-null even when nothing is sent.
        RequestEntity requestEntity = RequestEntity.getInstance();
        HotelRecommendListSearchRequest request = new HotelRecommendListSearchRequest();
        requestEntity.setRequest(request);
        CityModel cityModel = FlightDBUtils.getFlightCityModelByStr(3, flightArriveCityModel.cityCode);
        // When the arrival city code is not found, cityID and districtID are sent as 0.
        if (cityModel == null) {
            request.cityID = 0;
            request.districtID = 0;
        } else {
            request.cityID = cityModel.cityID;
            request.districtID = cityModel.districtID;
        }
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        // Asks for five hotels; the ordering and flag values are fixed for every call.
        request.hotelCount = 5;
        request.orderName = 0;
        request.orderType = 1;
        request.flag = 2;
        if (canSenderModel.isCanSender()) {
            senderService(canSenderModel, new SenderCallBack() {
                public boolean senderSuccess(SenderTask senderTask, int successIndex) {
                    // The response is cast and read without a null check, and its list replaces
                    // bean.recommendHotelList even when that list is null or empty.
                    bean.recommendHotelList = ((HotelRecommendListSearchResponse) senderTask.getResponseEntityArr()[successIndex].getResponseBean()).recommendHotelListV2List;
                    return true;
                }

                public boolean senderFail(SenderTask senderTask, int failIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return canSenderModel;
    }
}
