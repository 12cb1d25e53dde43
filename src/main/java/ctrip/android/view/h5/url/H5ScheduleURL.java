package ctrip.android.view.h5.url;

import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.cache.CacheBean;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class H5ScheduleURL {

    public enum eH5ScheduleURLType {
        H5TravelURLType_None,
        H5ScheduleURLType_ScenicDetail,
        H5ScheduleURLType_TicketOrderDetail,
        H5ScheduleURLType_PoiBuyTicket,
        H5ScheduleURLType_HotelOrderModify,
        H5ScheduleURLType_HotelOrderDelay,
        H5ScheduleURLType_TeamTour,
        H5ScheduleURLType_TeamAssistant,
        H5ScheduleURLType_TeamTourDetail,
        H5ScheduleURLType_TtdDetail
    }

    /**
     * Only the four team-tour and activity types are routed here; every other value, including
     * those handled by getScheduleUrlWithParams, falls to default and returns the initial empty
     * string.
     */
    public static String getScheduleUrl(eH5ScheduleURLType type, TravelOrderInformationModel model) {

        String urlStr = "";

        switch (type) {
            case H5ScheduleURLType_TeamTour:
                urlStr = getTeamTourUrl(model);
                break;
            case H5ScheduleURLType_TeamAssistant:
                urlStr = getTeamAssistantUrl(model);
                break;
            case H5ScheduleURLType_TeamTourDetail:
                urlStr = getTeamTourDetailUrl(model);
                break;
            case H5ScheduleURLType_TtdDetail:
                urlStr = getTtdDetailUrl(model);
                break;
            default:
                break;
        }
        return urlStr;
    }

    /**
     * Returns null when the type is unhandled or when a required key is missing or its value is
     * empty. Values are cast to String, so a non-String value throws ClassCastException. The cacheBean
     * argument is never read.
     */
    public static String getScheduleUrlWithParams(eH5ScheduleURLType type, CacheBean cacheBean, HashMap<String, Object> params) {

        String url = null;
        switch (type) {
            case H5ScheduleURLType_ScenicDetail:
                if (!params.containsKey("schedule_scenic_ID")) {
                    return null;
                }
                String poiId = (String) params.get("schedule_scenic_ID");
                String typeStr = (String) params.get("schedule_scenic_TYPE");
                if (StringUtil.isEmpty(poiId) || StringUtil.isEmpty(typeStr)) {
                    return null;
                }
                url = "ctrip://wireless/destination/toResInfo?type=" + typeStr + "&id=" + poiId + "&source=2";
                break;
            case H5ScheduleURLType_TicketOrderDetail:
                if (!params.containsKey("schedule_ticketorder_ID")) {
                    return null;
                }
                String orderId = (String) params.get("schedule_ticketorder_ID");
                if (StringUtil.isEmpty(orderId)) {
                    return null;
                }

                String h5App = WebAppPaths.getWebAppSubDir("ticket");
                String fragment = "index.html#/orderdetail?orderid=" + orderId + "&ext=";
                String source = "source=schedule";
                // URLEncoder turns the '=' into %3D, so ext receives source%3Dschedule as one
                // value instead of adding a separate query pair; if encoding threw, the unencoded
                // text set just above would stay.
                try {
                    source = URLEncoder.encode("source=schedule", "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                url = h5App + fragment + source;
                break;
            case H5ScheduleURLType_HotelOrderModify:
                if (!params.containsKey("schedule_hotelorder_ID")) {
                    return null;
                }
                // HotelOrderModify and HotelOrderDelay read the same schedule_hotelorder_ID key
                // and differ only in the target path, with modify adding c2=0.
                orderId = (String) params.get("schedule_hotelorder_ID");
                if (StringUtil.isEmpty(orderId)) {
                    return null;
                }
                url = "ctrip://wireless/hotel_inland_modifyorder?c1=" + orderId + "&c2=0";
                break;
            case H5ScheduleURLType_HotelOrderDelay:
                if (!params.containsKey("schedule_hotelorder_ID")) {
                    return null;
                }
                orderId = (String) params.get("schedule_hotelorder_ID");
                if (StringUtil.isEmpty(orderId)) {
                    return null;
                }
                url = "ctrip://wireless/hotel_inland_delayorder?c1=" + orderId;
                break;
            case H5ScheduleURLType_PoiBuyTicket:
                if (!params.containsKey("schedule_poi_ID")) {
                    return null;
                }
                String poi = (String) params.get("schedule_poi_ID");
                if (StringUtil.isEmpty(poi)) {
                    return null;
                }
                String ticketApp = WebAppPaths.getWebAppSubDir("ticket");
                // With POI ID 88 the result is the ticket web app dir followed by
                // index.html#/dest/t88.html?ext=source%3Dschedule.
                String link = "/dest/t" + poi + ".html?ext=";
                String src = "source=schedule";
                try {
                    src = URLEncoder.encode("source=schedule", "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                url = ticketApp + "index.html#" + link + src;
                break;
            default:
                break;
        }
        return url;
    }

    private static String getTeamTourUrl(TravelOrderInformationModel model) {
        String tourApp = WebAppPaths.getWebAppSubDir("tour");
        return tourApp + "index.html#index";
    }

    private static String getTeamAssistantUrl(TravelOrderInformationModel model) {
        String assistantApp = WebAppPaths.getWebAppSubDir("tourassistant");
        // A null model throws NullPointerException here; the order ID is inserted unencoded,
        // together with the fixed isfromnative and fromsign flags.
        String link = "index.html#order?isfromnative=true&orderid=" + model.orderID + "&fromsign=travel_schedule";
        return assistantApp + link;
    }

    private static String getTeamTourDetailUrl(TravelOrderInformationModel model) {
        String tourApp = WebAppPaths.getWebAppSubDir("tour");
        // Uses the same tour web app as getTeamTourUrl but opens the order_detail route, with
        // ordertype fixed at 1.
        String link = "index.html#order_detail?orderid=" + model.orderID + "&ordertype=1";
        return tourApp + link;

    }

    private static String getTtdDetailUrl(TravelOrderInformationModel model) {
        String ttdApp = WebAppPaths.getWebAppSubDir("activity");
        // Uses the activity web app; with orderID 5 the result ends in
        // index.html#/orderdetail?orderid=5.
        String link = "index.html#/orderdetail?orderid=" + model.orderID;
        return ttdApp + link;

    }
}
