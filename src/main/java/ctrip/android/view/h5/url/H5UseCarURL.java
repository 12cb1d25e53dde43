package ctrip.android.view.h5.url;

import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.cache.CacheBean;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.DbAssignTypeEnum;
import ctrip.business.viewmodel.FlightGetCityModelConditionEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.checkin.bean.FlightCheckInResultCacheBean;
import ctrip.sender.flight.global.bean.IntFlightOrderResultCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderResultCacheBean;
import ctrip.viewcache.train.TrainOrderResultCacheBean;

import java.util.HashMap;

public class H5UseCarURL {
    public static String buildUrl(eH5CarType h5CarType, eH5CarURLType h5CarURLType, CacheBean cacheBean, HashMap<String, Object> parmsMap) {
        FlightOrderResultCacheBean flightCacheBean;
        IntFlightOrderResultCacheBean inFlightCacheBean;
        TrainOrderResultCacheBean trainCacheBean;
        TravelOrderInformationModel travelInfoModel = null;
        int dCityID;
        int aCityID;
        String orderId;
        // Ends with a separator, so each page name is appended directly.
        String carDir = WebAppPaths.getWebAppSubDir("car");
        String appURL = "";
        String arriveTime;
        String departTime;
        FlightCheckInResultCacheBean fcibCacheBean;
        String dAirportCode;
        String aAirportCode;
        String dcityName;
        String acityName;
        switch (h5CarType) {
            case H5CarType_FromHome:
                // Home and Hotel entry points both open the plain car index with no query.
                appURL = carDir + "index.html";
                break;
            case H5CarType_FromFlight:
                switch (h5CarURLType) {
                    case H5CarURLType_IntFlight:
                        // A bean of any other class counts as absent, so this case falls through
                        // to the empty URL.
                        if (cacheBean == null || !(cacheBean instanceof IntFlightOrderResultCacheBean)) {
                            inFlightCacheBean = null;
                        } else {
                            inFlightCacheBean = (IntFlightOrderResultCacheBean) cacheBean;
                        }
                        // Only the param model is checked. Its city models are read directly in
                        // the format call below.
                        if (!(inFlightCacheBean == null || inFlightCacheBean.flightToH5ParamModel == null)) {
                            departTime = DateUtil.formatDate(inFlightCacheBean.flightToH5ParamModel.departDateTime, 16);
                            arriveTime = DateUtil.formatDate(inFlightCacheBean.flightToH5ParamModel.arriveDateTime, 16);
                            // biztype=2 marks the international flight. Terminals are sent empty,
                            // and the city ids are boxed to match the %d specifiers.
                            appURL = String.format(carDir + "index.html#?biztype=2&fno=%1$s&dcity=%2$d&dcityname=%3$s&acity=%4$d&acityname=%5$s&dterminal=%6$s&aterminal=%7$s&dtime=%8$s&atime=%9$s", new Object[]{inFlightCacheBean.flightToH5ParamModel.flightNo, Integer.valueOf(inFlightCacheBean.flightToH5ParamModel.departCityModel.cityID), inFlightCacheBean.flightToH5ParamModel.departCityModel.cityName, Integer.valueOf(inFlightCacheBean.flightToH5ParamModel.arriveCityModel.cityID), inFlightCacheBean.flightToH5ParamModel.arriveCityModel.cityName, "", "", departTime, arriveTime});
                            // The early return is required. Breaking out instead would reach the
                            // reset after the inner switch and turn this URL into "".
                            return appURL;
                        }
                        break;
                    case H5CarURLType_Flight:
                        if (cacheBean == null || !(cacheBean instanceof FlightOrderResultCacheBean)) {
                            flightCacheBean = null;
                        } else {
                            flightCacheBean = (FlightOrderResultCacheBean) cacheBean;
                        }
                        if (!(flightCacheBean == null || flightCacheBean.flightToH5ParamModel == null)) {
                            departTime = DateUtil.formatDate(flightCacheBean.flightToH5ParamModel.departDateTime, 16);
                            arriveTime = DateUtil.formatDate(flightCacheBean.flightToH5ParamModel.arriveDateTime, 16);
                            // Same layout as the international case, but with biztype=1 for a
                            // domestic flight order.
                            appURL = String.format(carDir + "index.html#?biztype=1&fno=%1$s&dcity=%2$d&dcityname=%3$s&acity=%4$d&acityname=%5$s&dterminal=%6$s&aterminal=%7$s&dtime=%8$s&atime=%9$s", new Object[]{flightCacheBean.flightToH5ParamModel.flightNo, Integer.valueOf(flightCacheBean.flightToH5ParamModel.departCityModel.cityID), flightCacheBean.flightToH5ParamModel.departCityModel.cityName, Integer.valueOf(flightCacheBean.flightToH5ParamModel.arriveCityModel.cityID), flightCacheBean.flightToH5ParamModel.arriveCityModel.cityName, "", "", departTime, arriveTime});
                            return appURL;
                        }
                        break;
                    default:
                        break;
                }
                // No usable flight order: no car link
                appURL = "";
                break;
            case H5CarType_FromHotel:
                appURL = carDir + "index.html";
                break;
            case H5CarType_FromTrain:
                if (cacheBean == null || !(cacheBean instanceof TrainOrderResultCacheBean)) {
                    trainCacheBean = null;
                } else {
                    trainCacheBean = (TrainOrderResultCacheBean) cacheBean;
                }
                if (trainCacheBean != null) {
                    // The depart date and the train's depart time are combined before formatting.
                    // Arrival uses getArriveDate() with the arrival time.
                    departTime = DateUtil.formatDate(trainCacheBean.departDate + trainCacheBean.trainItemModel.departTime, 16);
                    arriveTime = DateUtil.formatDate(trainCacheBean.getArriveDate() + trainCacheBean.trainItemModel.arriveTime, 16);
                    // biztype=5. Unlike the flight cases, the terminal fields carry the depart and
                    // arrive station names.
                    appURL = String.format(carDir + "index.html#?biztype=5&fno=%1$s&dcity=%2$d&dcityname=%3$s&acity=%4$d&acityname=%5$s&dterminal=%6$s&aterminal=%7$s&dtime=%8$s&atime=%9$s", new Object[]{trainCacheBean.trainItemModel.trainNumber, Integer.valueOf(trainCacheBean.departStationModel.cityID), trainCacheBean.departStationModel.cityName, Integer.valueOf(trainCacheBean.arriveStationModel.cityID), trainCacheBean.arriveStationModel.cityName, trainCacheBean.trainItemModel.departStation, trainCacheBean.trainItemModel.arriveStation, departTime, arriveTime});
                }
                break;
            case H5CarType_FromMyTravel:
                if (parmsMap != null) {
                    // The value must be a TravelOrderInformationModel, or the cast throws
                    // ClassCastException.
                    travelInfoModel = (TravelOrderInformationModel) parmsMap.get("selectDataModelForNextPage");
                }
                if (travelInfoModel != null) {
                    switch (h5CarURLType) {
                        case H5CarURLType_UseCar:
                            // Only the UseCar sub-type yields a URL here, the booking detail for
                            // the order id with from=1. Other sub-types leave "".
                            appURL = String.format(carDir + "index.html#/bookingdetail?id=%1$d&from=1", new Object[]{Integer.valueOf(travelInfoModel.orderID)});
                            break;
                        default:
                            break;
                    }
                }
                break;
            case H5CarType_FromFlightCheckIn:
                if (cacheBean == null || !(cacheBean instanceof FlightCheckInResultCacheBean)) {
                    fcibCacheBean = null;
                } else {
                    fcibCacheBean = (FlightCheckInResultCacheBean) cacheBean;
                }
                // Check-in data comes from currentAirlineModel. Without it, no URL is built.
                if (!(fcibCacheBean == null || fcibCacheBean.currentAirlineModel == null)) {
                    dAirportCode = fcibCacheBean.currentAirlineModel.departAirportCode;
                    aAirportCode = fcibCacheBean.currentAirlineModel.arriveAirportCode;
                    departTime = DateUtil.formatDate(fcibCacheBean.currentAirlineModel.departDateTime, 16);
                    arriveTime = DateUtil.formatDate(fcibCacheBean.currentAirlineModel.arriveDateTime, 16);
                    // biztype 2 for international segments, 1 for domestic
                    int biztype = 1;
                    // The segment is classified by the two airport codes. An international result
                    // switches biztype from 1 to 2.
                    if (FlightCommUtil.getFlightSegmentType(FlightGetCityModelConditionEnum.FLIGHT_GETCITYMODEL_AIRPORTCODE, dAirportCode, aAirportCode) == DbAssignTypeEnum.DB_ASSIGN_INTL) {
                        biztype = 2;
                    }
                    // A departure airport with no matching city still gives a URL, with an empty
                    // name and city id 0.
                    CityModel dcityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, dAirportCode);
                    if (dcityModel == null) {
                        dcityName = "";
                    } else {
                        dcityName = dcityModel.cityName;
                    }
                    if (dcityModel == null) {
                        dCityID = 0;
                    } else {
                        dCityID = dcityModel.cityID;
                    }
                    // The arrival lookup mirrors the departure one, with the same empty-name and
                    // zero-id fallback.
                    CityModel acityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, aAirportCode);
                    if (acityModel == null) {
                        acityName = "";
                    } else {
                        acityName = acityModel.cityName;
                    }
                    if (acityModel == null) {
                        aCityID = 0;
                    } else {
                        aCityID = acityModel.cityID;
                    }
                    // Every placeholder here is %s, so biztype and the boxed ids print through
                    // toString. For example, an unknown departure city gives "dcity=0&dcityname=".
                    appURL = String.format(carDir + "index.html#?biztype=%1$s&fno=%2$s&dcity=%3$s&dcityname=%4$s&acity=%5$s&acityname=%6$s&dterminal=%7$s&aterminal=%8$s&dtime=%9$s&atime=%10$s", new Object[]{biztype, fcibCacheBean.currentAirlineModel.flightNo, Integer.valueOf(dCityID), dcityName, Integer.valueOf(aCityID), acityName, "", "", departTime, arriveTime});
                }
                break;
            case H5CarType_FromMyCtrip:
                if (!(parmsMap == null || parmsMap.get("SELECT_MYCTRIP_NONTRAVEL_ORDER_DETAIL_FOR_TAXI") == null)) {
                    orderId = (String) parmsMap.get("SELECT_MYCTRIP_NONTRAVEL_ORDER_DETAIL_FOR_TAXI");
                    // The taxi order page uses a hash route on the directory with no index.html.
                    // The id must be stored as a String.
                    appURL = String.format(carDir + "#taxiorderdetail!orderlist?id=%1$s", new Object[]{orderId});
                }
                break;
            default:
                break;
        }
        // Returns "" for None, unhandled types and every case whose data was missing.
        return appURL;
    }

    /**
     * Chooses the branch of the outer switch in buildUrl. None and any unlisted value fall to
     * default and give "".
     */
    public static enum eH5CarType {
        H5CarType_None,
        H5CarType_FromHome,
        H5CarType_FromFlight,
        H5CarType_FromHotel,
        H5CarType_FromTrain,
        H5CarType_FromFlightCheckIn,
        H5CarType_FromMyTravel,
        H5CarType_FromMyCtrip
    }

    /**
     * Consulted only for FromFlight (Flight, IntFlight) and FromMyTravel (UseCar). The other
     * values produce no URL in those branches.
     */
    public static enum eH5CarURLType {
        H5CarURLType_None,
        H5CarURLType_Flight,
        H5CarURLType_IntFlight,
        H5CarURLType_Hotel,
        H5CarURLType_OverseasHotel,
        H5CarURLType_GrouponHotel,
        H5CarURLType_Train,
        H5CarURLType_UseCar
    }
}
