/*
 * Resolves train and bus screens to page URLs inside the train web app. getTrainUrl switches on
 * the screen type and pulls data from the passed CacheBean or parameter map. Every URL starts from
 * getTrainBaseUrl, the train sub-dir plus index.html, and then gets a route fragment. The delivery
 * and coupon routes fill placeholder tokens in a template with values from a TrainOrderCacheBean.
 */
package ctrip.android.view.h5.url;

import android.net.Uri;

import ctrip.business.cache.CacheBean;
import ctrip.business.util.LogUtil;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderListCacheBean;
import ctrip.viewcache.train.TrainOrderCacheBean;

import java.util.HashMap;

public class H5TrainURL {

    public enum eH5TrainURLType {
        H5TrainURLType_None,
        H5TrainURLType_FromHome,
        H5TrainURLType_Tickets_Declare,
        H5TrainURLType_Detail_FromTrainList,
        H5TrainURLType_TrainInquire,
        H5TrainURLType_FromVoiceToH5TrainInquire,
        H5TrainURLType_Detail_FromUserActionList,
        H5TrainURLTYPE_BusList,
        H5TrainURLTYPE_Eurail_One,
        H5TrainURLTYPE_Eurail_Two,
        H5TrainURLTYPE_Eurail_Multi,
        H5TrainURLTYPE_Eurail_Cities,
        H5TrainURLTYPE_Eurail_Single,
        H5TrainURLType_BUS_FROMHOME,
        H5TrainURLType_Delivery,
        H5TrainURLType_QiangPiao,
        H5TrainURLType_Coupon,
    }

    private static String getTrainBaseUrl() {
        String cpageBase = WebAppPaths.getWebAppSubDir("train");
        String path = "index.html";
        return cpageBase + path;
    }

    /**
     * With orderId 42 this yields the train base URL followed by #bookingdetails?orderId=42.
     */
    private static String getBookingDetailsUrl(int orderId) {
        String path = "#bookingdetails?orderId=" + orderId;
        return getTrainBaseUrl() + path;
    }

    public static String getTrainUrl(eH5TrainURLType type, CacheBean object,
                                     HashMap<String, Object> mapParams) {
        String cpageBaseUrl = WebAppPaths.getWebAppSubDir("cpage");
        String trainBaseUrl = WebAppPaths.getWebAppSubDir("train");

        // Starts as null, so any type with no branch below, such as H5TrainURLType_None or
        // H5TrainURLTYPE_BusList, returns null.
        String urlStr = null;
        switch (type) {
            case H5TrainURLType_FromHome:
                urlStr = getTrainBaseUrl();
                break;
            case H5TrainURLType_Tickets_Declare:
                String path = "#refundexplain";
                urlStr = getTrainBaseUrl() + path;
                break;
            case H5TrainURLType_FromVoiceToH5TrainInquire:
                break;
            case H5TrainURLType_TrainInquire:
                String inquirePath = "#index";
                urlStr = getTrainBaseUrl() + inquirePath;
                break;
            case H5TrainURLType_Detail_FromTrainList:
                // A caller passing any other CacheBean type, or a list cache with no selected
                // order, gets null rather than an exception.
                if (object instanceof TrainOrderListCacheBean) {
                    TrainOrderListCacheBean orderListCache = (TrainOrderListCacheBean) object;
                    if (orderListCache != null && orderListCache.selectOrderModel != null) {
                        urlStr = getBookingDetailsUrl(orderListCache.selectOrderModel.orderId);
                    }
                }
                break;
            case H5TrainURLType_Detail_FromUserActionList:
                if (mapParams != null) {
                    // The value must be an Integer: a missing key makes the unboxing throw
                    // NullPointerException, and any other type throws ClassCastException.
                    urlStr = getBookingDetailsUrl(((Integer) mapParams.get("selectTrainOrderId")).intValue());
                }
                break;
            // The five Eurail types map to ticket types 1 through 5 in declaration order; Single's
            // 5 selects the point-to-point index instead of the list.
            case H5TrainURLTYPE_Eurail_One:
                urlStr = getEurailUrl(1);
                break;
            case H5TrainURLTYPE_Eurail_Two:
                urlStr = getEurailUrl(2);
                break;
            case H5TrainURLTYPE_Eurail_Multi:
                urlStr = getEurailUrl(3);
                break;
            case H5TrainURLTYPE_Eurail_Cities:
                urlStr = getEurailUrl(4);
                break;
            case H5TrainURLTYPE_Eurail_Single:
                urlStr = getEurailUrl(5);
                break;
            case H5TrainURLType_Delivery:
                // The cast throws ClassCastException unless the caller passes a
                // TrainOrderCacheBean; the same holds for the coupon branch.
                TrainOrderCacheBean trainOrderCacheBean = (TrainOrderCacheBean) object;
                urlStr = getDeliveryUrl(trainOrderCacheBean);
                break;
            case H5TrainURLType_QiangPiao:
                urlStr = getQiangPiaoUrl();
                break;
            case H5TrainURLType_Coupon:
                TrainOrderCacheBean trainCacheBean = (TrainOrderCacheBean) object;
                urlStr = getCouponUrl(trainCacheBean);
                break;
            case H5TrainURLType_BUS_FROMHOME:
                urlStr = getTrainBaseUrl()+"#busindex";
                break;
            default:
                break;
        }
        return urlStr;
    }

    private static String getDeliveryUrl(TrainOrderCacheBean bean) {
        // Recipient and address are percent-encoded, other values are inserted raw; a null value
        // makes String.replace throw NullPointerException.
        String url = getTrainBaseUrl() + "#distributeticket?tickettime=#tickettime#&recipient=#recipient#&areaid=#areaid#&address=#address#";
        // The ticket time is departDate followed by departTime without colons, so a departTime of
        // 08:30 contributes 0830; the area ID is turned into text by concatenation with an empty
        // string.
        url = url.replace("#tickettime#", bean.departDate + bean.trainItemModel.departTime.replace(":", "")).replace
                ("#recipient#", Uri.encode(bean.deliveryReceiverName)).replace("#areaid#", bean.deliveryAreaID + "")
                .replace("#address#", Uri.encode(bean.deliveryAddress));
        LogUtil.e("getTrainDeliveryUrl:" + url);
        return url;
    }

    private static String getQiangPiaoUrl() {
        String path = "#qiangpiao";
        return getTrainBaseUrl() + path;
    }

    // 5 opens the point-to-point index, 6 the Eurail index; other values pick a ticket list type
    private static String getEurailUrl(int ticketType) {
        if (ticketType == 5) {
            return getTrainBaseUrl() + "#p2pindex";
        } else if (ticketType == 6) {
            return getTrainBaseUrl() + "#eurailindex";
        }
        // Any other value becomes the tickettype query value; for 3 the URL ends in
        // #euraillist?tickettype=3.
        return getTrainBaseUrl() + "#euraillist?tickettype=" + ticketType;
    }

    private static String getCouponUrl(TrainOrderCacheBean trainCacheBean) {
        String path = getTrainBaseUrl() + "#coupon?packageid=#packageid#&couponcode=#couponcode#&orderprice=#orderprice#";
        // Each token is replaced with raw, unencoded text. A null couponCode makes replace throw
        // NullPointerException, and a null salePackageSelected or totalPrice fails on the field or
        // method access.
        path = path.replace("#packageid#", trainCacheBean.salePackageSelected.packageID + "").replace("#couponcode#",
                trainCacheBean.couponCode).replace("#orderprice#", trainCacheBean.totalPrice.getPriceValueForDisplay
                ());
        return path;
    }
}
