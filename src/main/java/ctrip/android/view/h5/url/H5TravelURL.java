package ctrip.android.view.h5.url;

import ctrip.business.cache.CacheBean;

import java.util.HashMap;

public class H5TravelURL {
    /**
     * parmsMap key for the ticket order id. The value is cast to String, so it must be stored as a
     * String.
     */
    public static String ticketOrderKey = "SELECTED_MYCTRIP_NONTRAVEL_ORDER_TICKET";
    /**
     * parmsMap key for the tour order id, with the same String requirement as ticketOrderKey.
     */
    public static String tourOrderKey = "SELECTED_MYCTRIP_NONTRAVEL_ORDER_TOUR";

    public static String buildUrl(eH5TravelURLType h5TravelURLType, CacheBean cacheBean, HashMap<String, Object> parmsMap) {
        String orderId;
        WebAppPaths.getWebAppSubDir("cpage");
        WebAppPaths.getWebAppSubDir("hotel");
        String ticketDir = WebAppPaths.getWebAppSubDir("ticket");
        String tourDir = WebAppPaths.getWebAppSubDir("tour");
        String cruiseDir = WebAppPaths.getWebAppSubDir("cruise");
        String tourAssistantDir = WebAppPaths.getWebAppSubDir("tourassistant");
        String tourvisaDir = WebAppPaths.getWebAppSubDir("tourvisa");
        String diyDir = WebAppPaths.getWebAppSubDir("diy");
        String dealsDir = WebAppPaths.getWebAppSubDir("deals");
        String miceDir = WebAppPaths.getWebAppSubDir("mice");
        String corpctripDir = WebAppPaths.getWebAppSubDir("corpctrip");
        String hhtravelDir = WebAppPaths.getWebAppSubDir("hhtravel");
        if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Ticket_OrderDetail_4MyCtripNonTravel) {
            // A null map or an absent key gives null, not a URL with an empty id.
            if (parmsMap == null || parmsMap.get(ticketOrderKey) == null) {
                return null;
            }
            // A non-String value stored under this key throws ClassCastException here.
            orderId = (String) parmsMap.get(ticketOrderKey);
            // The directory is joined into the format pattern first. For example, id "123" gives
            // "<webapp>/ticket/index.html#/orderdetail?oid=123".
            return String.format(ticketDir + "index.html#/orderdetail?oid=%1$s", orderId);
        } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Tour_OrderDetail_4MyCtripNonTravel) {
            if (parmsMap == null || parmsMap.get(tourOrderKey) == null) {
                return null;
            }
            orderId = (String) parmsMap.get(tourOrderKey);
            // The tour order page puts the hash directly on the directory, with no index.html, and
            // always sends ordertype=1.
            return String.format(tourDir + "#order.detail?orderid=%1$s&ordertype=1", orderId);
        } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Ticket_FromHome) {
            return ticketDir + "index.html#/index";
        } else {
            // Travel_Ticket_FromHome resolves to the same ticket index page as Ticket_FromHome
            // above.
            if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Travel_Ticket_FromHome) {
                return ticketDir + "index.html#/index";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Tour_FromHome) {
                return tourDir + "index.html#index?from=ctrip_home";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Cruise_FromHome) {
                return cruiseDir + "index.html#index";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Tour_Assistant_FromMyCtrip) {
                return tourAssistantDir + "index.html";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Vacation_FromHome) {
                return tourDir + "index.html#vacations";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Diy_FromHome) {
                return diyDir + "index.html#index";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_TourVisa_FromHome) {
                return tourvisaDir + "index.html#index";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Deals_FromHome) {
                return dealsDir + "index.html#index?from=ctrip_home";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_Mice_FromHome) {
                return miceDir + "index.html#index";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_CorpCtrip_FromHome) {
                return corpctripDir + "index.html";
            } else if (h5TravelURLType == eH5TravelURLType.H5TravelURLType_HHTravel_FromHome) {
                return hhtravelDir + "index.html";
            } else {
                // Reached by None, the insurance and hotel-comment types, and any type added later
                // without a branch here.
                return null;
            }
        }
    }

    /**
     * Values are only compared by identity in buildUrl, so their order does not change which URL
     * is built.
     */
    public static enum eH5TravelURLType {
        H5TravelURLType_None,
        H5TravelURLType_Free_Travel_Insurance_Declare,
        H5TravelURLType_SGT_InLandHotelComment,
        H5TravelURLType_SGT_OutlangHotelComment,
        H5TravelURLType_Ticket_FromHome,
        H5TravelURLType_Travel_Ticket_FromHome,
        H5TravelURLType_Tour_FromHome,
        H5TravelURLType_Cruise_FromHome,
        H5TravelURLType_Tour_Assistant_FromMyCtrip,
        H5TravelURLType_Ticket_OrderDetail_4MyCtripNonTravel,
        H5TravelURLType_Tour_OrderDetail_4MyCtripNonTravel,
        H5TravelURLType_Vacation_FromHome,
        H5TravelURLType_Diy_FromHome,
        H5TravelURLType_TourVisa_FromHome,
        H5TravelURLType_Deals_FromHome,
        H5TravelURLType_Mice_FromHome,
        H5TravelURLType_CorpCtrip_FromHome,
        H5TravelURLType_HHTravel_FromHome
    }
}
