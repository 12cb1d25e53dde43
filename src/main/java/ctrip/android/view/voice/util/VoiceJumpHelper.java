/*
 * Turns a VoiceCacheBean into navigation. Each public static opener reads one sub-model of the
 * bean. It then does one of three things: passes that model's ready URL to UriRouter or
 * FlightUrlRouter, formats an H5 URL from its fields for H5JumpUtil.openUrl, or builds an
 * H5JumpModel for H5JumpUtil.openH5Page. openMyCtripByFunctionCode picks one private builder
 * method from myCtripModel.functionCode, and each openPageFor method forwards to one opener. The
 * showSupernatant methods push VoiceSupernatantFragment with a page number and optional string
 * extras. The instance side only forwards a fixed set of codes from dispatchCode to the delegate
 * stored earlier by setDelegate.
 */
package ctrip.android.view.voice.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.destination.h5.H5GSRouter;
import ctrip.android.view.flight.common.util.FlightUrlRouter;
import ctrip.android.view.h5.url.H5MerchantURL;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.android.view.voice.fragment.VoiceSupernatantFragment;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.business.basic.model.VoiceDistrictInfoModel;
import ctrip.business.basic.model.VoiceTravelInfoModel;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.voice.VoiceCacheBean;

import java.util.Iterator;
import java.util.Map;

public class VoiceJumpHelper {
    /**
     * Target of dispatch; it stays null until setDelegate is called, and while it is null every
     * forwarded code is dropped.
     */
    private VoiceJumpDelegate delegate;
    private TourActivityCache callback;
    private String sourceTag;

    /**
     * Merchant order list. Unlike the my-ctrip openers, it pairs modelType 8 with type "topshop"
     * and an H5MerchantURL action type. It takes its title from a string resource, so activity
     * must be non-null.
     */
    private static void openMerchantOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.setTitle(activity.getString(R.string.myctrip_auslese_merchant_order));
        builder.type = "topshop";
        builder.modelType = 8;
        builder.mMerchantActionType = H5MerchantURL.eH5MerchantURLType.H5MerchantURLType_Merchant_FromOrderList;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }


    /**
     * Wallet balance page for function code 20. It sets only modelType 5 and the my-ctrip action
     * type, leaving title and type as the builder has them; the bean is not read.
     */
    private static void openWalletAmount(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Wallet_Amount;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Gift card page for code 21. As in the other my-ctrip openers, the action type alone selects
     * the page and the bean argument is not read.
     */
    private static void openGiftCard(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 5;
        builder.type = "myctrip";
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Gift_Card;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Cash account page for code 22, same builder steps as openGiftCard.
     */
    private static void openCashAccount(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Cash_Account;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Points page for code 23, same builder steps as openGiftCard.
     */
    private static void openMyPoints(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 5;
        builder.type = "myctrip";
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_MY_POINTS;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Coupon page for code 24; only the action type differs from openGiftCard.
     */
    private static void openCoupons(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_MyCoupon;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Bus order list for code 25, same builder steps.
     */
    private static void openBusOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Bus_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Invoice page for code 26, same builder steps.
     */
    private static void openInvoices(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Invoice;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Wallet page for code 27, a different action type from the balance page of code 20.
     */
    private static void openWallet(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Wallet;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }



    /**
     * Adds VoiceSupernatantFragment to the support fragment manager under the tag
     * "VoiceSupernatantFragment" and passes page as "key_skip_to_voice_page". Because of the cast,
     * activity must be a FragmentActivity, or a ClassCastException is thrown.
     */
    public static void showSupernatant(Activity activity, int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_skip_to_voice_page", page);
        FragmentUtil.addFragment(((FragmentActivity) activity).getSupportFragmentManager(), VoiceSupernatantFragment.newInstance(bundle), "VoiceSupernatantFragment");
    }

    /**
     * Does the same as showSupernatant, but also copies the string map into a nested Bundle stored
     * under "key_skip_to_voice_gs_url".
     */
    public static void showSupernatantWithExtras(Activity activity, int page, Map<String, String> params) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_skip_to_voice_page", page);
        // A null or empty map adds no nested bundle, so the fragment sees only the page number.
        if ((params != null) && (params.size() > 0)) {
            Bundle urlBundle = new Bundle();
            Iterator iterator = params.entrySet().iterator();
            while (true) {
                // The nested bundle is attached once, after the last entry has been copied.
                if (!iterator.hasNext()) {
                    bundle.putBundle("key_skip_to_voice_gs_url", urlBundle);
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // Keys that StringUtil.isEmpty rejects are skipped, and values are not checked.
                // For example, {"city":"2", "":"x"} yields a nested bundle holding only city=2. If
                // every key is empty, the nested bundle is still attached, just empty.
                if (!StringUtil.isEmpty(key)) {
                    urlBundle.putString(key, value);
                }
            }
        }
        // Same add as showSupernatant, with the bundle now also carrying the extras.
        FragmentUtil.addFragment(((FragmentActivity) activity).getSupportFragmentManager(), VoiceSupernatantFragment.newInstance(bundle), "VoiceSupernatantFragment");
    }

    public static void openTicketSearch(Activity activity, VoiceCacheBean voiceCacheBean) {
        String url = "ctrip://wireless/h5";
        if (voiceCacheBean != null) {
            // The formatted query is appended to the base URL. ticketModel must be non-null when
            // the bean is non-null.
            url = url + String.format("?keyword=%1$s&&page=index.html#/dest/k-keyword-0/s-tickets&path=%2$s", voiceCacheBean.ticketModel.ticketCity, "ticket");
        }
        H5JumpUtil.openUrl(activity, url);
    }

    /**
     * Forwards to the delegate when one is set and does nothing otherwise; callers get no signal
     * either way.
     */
    private void dispatch(Class<?> targetClass, TourActivityCache tourActivityCache, boolean flag, int code) {
        if (this.delegate != null) {
            this.delegate.onJump(targetClass, tourActivityCache, flag, code);
        }
    }

    /**
     * Builds the vacation list URL from travelModel. Its fields are read without a null check, so
     * travelModel must be non-null whenever the bean is.
     */
    public static void openTravelSearch(Activity activity, VoiceCacheBean voiceCacheBean) {
        String url = "";
        if (voiceCacheBean != null) {
            VoiceTravelInfoModel travelModel = voiceCacheBean.travelModel;
            String departCity = travelModel.departCity;
            String arriveCity = travelModel.arriveCity;
            String travelType = travelModel.travelType;
            url = "ctrip://wireless/h5";
            url = url + "?salecity=%1$s&scity=%2$s&kwd=%3$s&type=%4$s&page=index.html#vacationslist&path=tour";
            url = String.format(url, departCity, departCity, arriveCity, travelType);
        }
        H5JumpUtil.openUrl(activity, url);
    }

    /**
     * Opens one my-ctrip page chosen by myCtripModel.functionCode. It returns without doing
     * anything when the bean or its myCtripModel is null.
     */
    public static void openMyCtripByFunctionCode(Activity activity, VoiceCacheBean voiceCacheBean) {
        if ((voiceCacheBean == null) || (voiceCacheBean.myCtripModel == null))
            return;
        // Codes 1 to 27 each map to a page, with 6 and 7 both opening the domestic flight order
        // list. Any other code falls into default and opens nothing. For example, code 20 opens
        // the wallet balance and code 27 the wallet page. The order of the cases has no effect.
        switch (voiceCacheBean.myCtripModel.functionCode) {
            default:
                break;
            case 26:
                openInvoices(activity, voiceCacheBean);
                break;
            case 20:
                openWalletAmount(activity, voiceCacheBean);
                break;
            case 19:
                openMerchantOrders(activity, voiceCacheBean);
                break;
            case 18:
                openTravelTicketOrders(activity, voiceCacheBean);
                break;
            case 17:
                openVisaOrders(activity, voiceCacheBean);
                break;
            case 16:
                openCruiseOrders(activity, voiceCacheBean);
                break;
            case 15:
                openScenicOrders(activity, voiceCacheBean);
                break;
            case 14:
                openFreeTravelOrders(activity, voiceCacheBean);
                break;
            case 13:
                openTaxiOrders(activity, voiceCacheBean);
                break;
            case 12:
                openUseCarOrders(activity, voiceCacheBean);
                break;
            case 11:
                openGateTicketOrders(activity, voiceCacheBean);
                break;
            case 10:
                openGroupHotelOrders(activity, voiceCacheBean);
                break;
            case 9:
                openTourOrders(activity, voiceCacheBean);
                break;
            case 8:
                openTrainOrders(activity, voiceCacheBean);
                break;
            case 6:
            case 7:
                openFlightOrders(activity, voiceCacheBean);
                break;
            case 5:
                openHotelOrders(activity, voiceCacheBean);
                break;
            case 4:
                openAllOrders(activity, voiceCacheBean);
                break;
            case 3:
                openHotelCommentOrders(activity, voiceCacheBean);
                break;
            case 2:
                openUnusedOrders(activity, voiceCacheBean);
                break;
            case 1:
                openUnpaidOrders(activity, voiceCacheBean);
                break;
            case 21:
                openGiftCard(activity, voiceCacheBean);
                break;
            case 22:
                openCashAccount(activity, voiceCacheBean);
                break;
            case 23:
                openMyPoints(activity, voiceCacheBean);
                break;
            case 24:
                openCoupons(activity, voiceCacheBean);
                break;
            case 25:
                openBusOrders(activity, voiceCacheBean);
                break;
            case 27:
                openWallet(activity, voiceCacheBean);
            }
    }

    /**
     * Opens travelModel.h5Url through UriRouter.handleOutsideUri. A null bean, a null travelModel
     * or an empty URL opens nothing, and activity is not used.
     */
    public static void openTravelH5(Activity activity, VoiceCacheBean voiceCacheBean) {
        if ((voiceCacheBean == null) || (voiceCacheBean.travelModel == null))
            return;
        String url = voiceCacheBean.travelModel.h5Url;
        if (!StringUtil.isEmpty(url))
            UriRouter.handleOutsideUri(url);
    }

    /**
     * Same guard and route steps as openTravelH5, reading grouponModel.h5Url instead.
     */
    public static void openGrouponH5(Activity activity, VoiceCacheBean voiceCacheBean) {
        if ((voiceCacheBean == null) || (voiceCacheBean.grouponModel == null))
            return;
        String url = voiceCacheBean.grouponModel.h5Url;
        if (!StringUtil.isEmpty(url))
            UriRouter.handleOutsideUri(url);
    }

    /**
     * Routes districtModel.districtUrl through UriRouter with the same guards as openTravelH5.
     */
    public static void openDistrictUrl(Activity activity, VoiceCacheBean voiceCacheBean) {
        String url = H5GSRouter.START_URL;
        if (voiceCacheBean == null || voiceCacheBean.districtModel == null)
            return;
        VoiceDistrictInfoModel districtModel = voiceCacheBean.districtModel;
        url = districtModel.districtUrl;
        if (!StringUtil.isEmpty(url))
            UriRouter.handleOutsideUri(url);
    }

    /**
     * Passes flightModel.urlSchema to a new FlightUrlRouter rather than UriRouter, so it needs the
     * activity itself.
     */
    public static void openFlightUrl(Activity activity, VoiceCacheBean voiceCacheBean) {
        if ((voiceCacheBean == null) || (voiceCacheBean.flightModel == null))
            return;
        String url = voiceCacheBean.flightModel.urlSchema;
        if (StringUtil.isEmpty(url))
            return;
        // Only a CtripBaseActivityV2 can host the router; for any other activity, or for null, the
        // URL is dropped without notice.
        if ((activity != null) && ((activity instanceof CtripBaseActivityV2)))
            new FlightUrlRouter((CtripBaseActivityV2) activity).handleUrl(url);
    }

    /**
     * Routes hotelModel.urlSchema through UriRouter with the same guards as openTravelH5.
     */
    public static void openHotelUrl(Activity activity, VoiceCacheBean voiceCacheBean) {
        if ((voiceCacheBean == null) || (voiceCacheBean.hotelModel == null))
            return;
        String url = voiceCacheBean.hotelModel.urlSchema;
        if (!StringUtil.isEmpty(url))
            UriRouter.handleOutsideUri(url);
    }

    /**
     * Routes trainModel.h5Url through UriRouter with the same guards as openTravelH5.
     */
    public static void openTrainUrl(Activity activity, VoiceCacheBean voiceCacheBean) {
        if ((voiceCacheBean == null) || (voiceCacheBean.trainModel == null))
            return;
        String url = voiceCacheBean.trainModel.h5Url;
        if (!StringUtil.isEmpty(url))
            UriRouter.handleOutsideUri(url);
    }


    /**
     * Unpaid orders for code 1. Like the hotel, flight and groupon-hotel openers, it takes its
     * title from a string resource and sets no type.
     */
    private static void openUnpaidOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.setTitle(activity.getString(R.string.myctrip_unpay));
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Unpay;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Unused orders for code 2, using the plain my-ctrip builder steps.
     */
    private static void openUnusedOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Unused_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Hotel orders that can be commented on, for code 3.
     */
    private static void openHotelCommentOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Can_Comment_Hotel_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Hotel order list for code 5, titled from a string resource.
     */
    private static void openHotelOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.setTitle(activity.getString(R.string.hotel_order_management));
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Hotel_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Domestic flight order list shared by codes 6 and 7, titled from a string resource.
     */
    private static void openFlightOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.setTitle(activity.getString(R.string.flight_domestic_order_management));
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Inland_Flight_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Train orders for code 8.
     */
    private static void openTrainOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Train_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Tour orders for code 9.
     */
    private static void openTourOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_TOUR_Travel_Order_LIST;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Group-buy hotel orders for code 10, titled from a string resource.
     */
    private static void openGroupHotelOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.setTitle(activity.getString(R.string.myctrip_groupon_order_management));
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Group_Hotel_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Gate ticket orders for code 11.
     */
    private static void openGateTicketOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Gate_Ticket_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Use_Car_Order_List page for code 12.
     */
    private static void openUseCarOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Use_Car_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Taxi orders for code 13.
     */
    private static void openTaxiOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Taxi_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Free travel orders for code 14.
     */
    private static void openFreeTravelOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Free_Travel_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Scenichotelx_Travel_Order_List page for code 15.
     */
    private static void openScenicOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Scenichotelx_Travel_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * All orders for code 4.
     */
    private static void openAllOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_AllOrders;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Visa orders for code 17.
     */
    private static void openVisaOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_VisaOrder_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Cruise orders for code 16.
     */
    private static void openCruiseOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_Cruise_Order_List;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Travel ticket orders for code 18.
     */
    private static void openTravelTicketOrders(Activity activity, VoiceCacheBean voiceCacheBean) {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5MyCtripURLType_TRAVEL_TICKET_ORDER_LIST;
        H5JumpUtil.openH5Page(activity, builder.creator());
    }

    /**
     * Forwards codes 1 to 11, 15 to 18, 63 and 70 to the delegate with no target class, no cache
     * and flag false. Every other code, such as 12 or 64, is ignored. For example,
     * dispatchCode(63) calls delegate.onJump(null, null, false, 63).
     */
    public void dispatchCode(int code) {
        switch (code) {
            case 15:
            case 17:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 16:
            case 18:
            case 63:
            case 70:

                dispatch(null, null, false, code);
                break;
            default:
                break;
        }

    }

    /** Flight search results (business types 1 and 2): the flight page the result links to. */
    public static void openPageForCodes1And2(FragmentActivity activity, VoiceCacheBean voiceCacheBean) {
        // Takes a FragmentActivity, but openFlightUrl still acts only when that activity is a
        // CtripBaseActivityV2.
        openFlightUrl(activity, voiceCacheBean);
    }

    /** Hotel results (business types 3, 5 and 15): the hotel page the result links to. */
    public static void openPageForCodes3And5And15(FragmentActivity activity, VoiceCacheBean voiceCacheBean) {
        openHotelUrl(activity, voiceCacheBean);
    }

    /** Group-buy results (business types 4, 18 and 70): the result's groupon page. */
    public static void openPageForCodes4And18And70(FragmentActivity activity, VoiceCacheBean voiceCacheBean) {
        openGrouponH5(activity, voiceCacheBean);
    }

    /** Train results (business type 6): the result's train page. */
    public static void openPageForCode6(FragmentActivity activity, VoiceCacheBean voiceCacheBean) {
        openTrainUrl(activity, voiceCacheBean);
    }

    /** Ticket results (business type 7): the ticket search of the result's city. */
    public static void openPageForCode7(FragmentActivity activity, VoiceCacheBean voiceCacheBean) {
        // The bean must have ticketModel set, because openTicketSearch reads it without a check.
        openTicketSearch(activity, voiceCacheBean);
    }

    /** Local results (business type 8): the result's district page. */
    public static void openPageForCode8(FragmentActivity activity, VoiceCacheBean voiceCacheBean) {
        openDistrictUrl(activity, voiceCacheBean);
    }

    /** Travel results with a page of their own (business types 9, 11 and 63): that page. */
    public static void openPageForCodes9And11And63(FragmentActivity activity, VoiceCacheBean voiceCacheBean) {
        openTravelH5(activity, voiceCacheBean);
    }

    /** Travel search results (business types 10 and 16): the vacation search between the result's cities. */
    public static void openPageForCodes10And16(FragmentActivity activity, VoiceCacheBean voiceCacheBean) {
        // A non-null bean must have travelModel set, because openTravelSearch reads it without a
        // check.
        openTravelSearch(activity, voiceCacheBean);
    }

    /**
     * Must be called before dispatchCode for any code to reach a delegate.
     */
    public void setDelegate(VoiceJumpDelegate delegate) {
        this.delegate = delegate;
    }

    public void setCallback(TourActivityCache callback) {
        this.callback = callback;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
