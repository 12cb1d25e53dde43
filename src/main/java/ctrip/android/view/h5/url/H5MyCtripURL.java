/*
 * Builds the URL strings for the account area's H5 pages. getMyCtripUrl maps each
 * eH5MyCtripURLType constant to a page file under a webapp subdirectory resolved by WebAppPaths,
 * plus a hash route and sometimes a query. The Register and bind-phone cases delegate to
 * buildRegisterUrl and buildBindPhoneUrl, which read the static fields registerPhone, bindPhone
 * and bindAction at call time, so callers must set those fields before requesting those types.
 * buildAdUrl is independent: it assembles an ad page query string from screen metrics, platform,
 * app version and source id.
 */
package ctrip.android.view.h5.url;

import android.content.pm.PackageManager;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.cache.CacheBean;
import ctrip.business.controller.AppConfig;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

public class H5MyCtripURL {
    // Phone number prefilled on the register page
    public static String registerPhone = "";
    // Phone number and action passed to the bind-phone page
    public static String bindPhone = "";
    /**
     * Shared mutable state with no synchronization. An empty bindAction makes the bind-phone case
     * of getMyCtripUrl return null, whatever bindPhone holds.
     */
    public static String bindAction = "";

    /**
     * Resolves every subdirectory path up front, even those the chosen case never uses, then picks
     * one string in the switch. Every constant except H5MyCtripURLType_None has a case, so None
     * falls through and returns null. A null type throws NullPointerException when the switch
     * unboxes the enum. The cacheBean argument is not read here.
     */
    public static String getMyCtripUrl(eH5MyCtripURLType type, CacheBean cacheBean) {
        String url = null;
        String webapp = WebAppPaths.getWebAppSubDir("myctrip") + "index.html";
        String cPage = WebAppPaths.getWebAppSubDir("cpage") + "index.html";
        String coupon = WebAppPaths.getWebAppSubDir("promocode") + "index.html";
        String rewards = WebAppPaths.getWebAppSubDir("rewards") + "index.html";
        String wallet = WebAppPaths.getWebAppSubDir("wallet") + "index.html";
        String favorite = WebAppPaths.getWebAppSubDir("favorite") + "index.html";
        // Unlike the other locals, ifinance and lipin carry no "index.html", because their cases
        // append a deeper page path such as "balance/index.html" or "account/index.html".
        String ifinance = WebAppPaths.getWebAppSubDir("ifinance");
        String invoice = WebAppPaths.getWebAppSubDir("invoicemgr") + "index.html";
        String lipin = WebAppPaths.getWebAppSubDir("lipin");
        String insurance = WebAppPaths.getWebAppSubDir("insurance") + "index.html";
        String myinfo = WebAppPaths.getWebAppSubDir("myinfo") + "index.html";
        String h5myinfo = WebAppPaths.getWebAppSubDir("h5myinfo") + "index.html";
        switch (type) {
            case H5MyCtripURLType_Unused_Order_List:
                url = webapp + "#orders/unuseorderlist";
                break;
            case H5MyCtripURLType_Hotel_Order_List:
                url = webapp + "#orders/hotelorderlist";
                break;
            case H5MyCtripURLType_Can_Comment_Hotel_Order_List:
                url = webapp + "#orders/uncommentorderlist";
                break;
            case H5MyCtripURLType_Group_Hotel_Order_List:
                url = webapp + "#orders/tuanorderlist";
                break;
            case H5MyCtripURLType_Aboard_Flight_Order_List:
            // Both flight types fall through to one list route, so the page cannot tell inland
            // from abroad by URL.
            case H5MyCtripURLType_Inland_Flight_Order_List:
                url = webapp + "#orders/flightorderlist";
                break;
            case H5MyCtripURLType_Train_Order_List:
                url = webapp + "#orders/trainorderlist";
                break;
            case H5MyCtripURLType_Free_Travel_Order_List:
                url = webapp + "#orders/selftravelorderlist";
                break;
            case H5MyCtripURLType_Scenichotelx_Travel_Order_List:
                url = webapp + "#orders/attr-hotelorderlist";
                break;
            case H5MyCtripURLType_Gate_Ticket_List:
                url = webapp + "#orders/ticketsorderlist";
                break;
            case H5MyCtripURLType_Taxi_Order_List:
                url = webapp + "#orders/taxiorderlist";
                break;
            case H5MyCtripURLType_Use_Car_Order_List:
                url = webapp + "#orders/carorderlist";
                break;
            case H5MyCtripURLType_About_Ctrip:
                // Queries the database for the unread notice count on every call and formats it as
                // a decimal. For example, 3 unread notices give webapp + "#common/about?notice=3".
                url = String.format(webapp + "#common/about?notice=%1$d", new Object[]{Integer.valueOf(DatabaseAccess.getUnreadPublicNoticeCount())});
                break;
            case H5MyCtripURLType_Cash_Account:
                url = wallet + "#useraccount";
                break;
            case H5MyCtripURLType_Consume_Record:
                url = ifinance + "balance/index.html#couponaccount";
                break;
            case H5MyCtripURLType_My_Favorite:
                url = favorite + "#all";
                break;
            case H5MyCtripURLType_Feedback:
                url = webapp + "#common/feedback";
                break;
            case H5MyCtripURLType_Notice:
                url = webapp + "#common/noticelist";
                break;
            case H5MyCtripURLType_Gift_Card:
                url = lipin + "index.html#account";
                break;
            case H5MyCtripURLType_ACCOUNT_PASSWORD:
                url = ifinance + "account/index.html#editexchangepwd";
                break;
            case H5MyCtripURLType_TRAVEL_TICKET_ORDER_LIST:
                url = webapp + "#orders/travelticketorderlist";
                break;
            case H5URLTYPE_TRAVEL_FROM_HOME:
                // Resolves the lipin directory again instead of reusing the local, and targets the
                // "#money" route rather than the Gift_Card case's "#account".
                url = WebAppPaths.getWebAppSubDir("lipin") + "index.html#money";
                break;
            case H5URLType_SET_DEAL_PASSWORD:
            case H5URLType_RESET_DEAL_PASSWORD:
            case H5URLType_FORGET_GIFT_CARD_PASSWORD:
                // All three password types share one wallet route, so the page itself must tell
                // setting, resetting and forgetting apart.
                url = wallet + "#chgpwd";
                break;
            case H5MyCtripURLType_MY_POINTS:
                url = cPage + "#mypoints";
                break;
            case H5MyCtripURLType_TOUR_Travel_Order_LIST:
                url = webapp + "#orders/tuantravelorderlist";
                break;
            case H5MyCtripURLType_MyCoupon:
                url = coupon + "#index";
                break;
            case H5MyCtripURLType_Rewards:
                // No hash route is added, so the rewards page opens on its default view.
                url = rewards;
                break;
            case H5MyCtripURLType_Message:
                url = webapp + "#myinfo/messagecenter";
                break;
            case H5MyCtripURLType_MailSub:
                url = webapp + "#myinfo/mailsubscribe";
                break;
            case H5MyCtripURLType_Unpay:
                url = webapp + "#orders/unpaidorderlist";
                break;
            case H5MyCtripURLType_Register:
                // Uses whatever registerPhone holds at this moment; an empty value yields the
                // plain register route.
                url = buildRegisterUrl(registerPhone);
                break;
            case H5MyCtripURLType_Cruise_Order_List:
                url = webapp + "#orders/cruiseorderlist";
                break;
            case H5MyCtripURLType_VisaOrder_List:
                url = webapp + "#orders/visaorderlist";
                break;
            case H5MyCtripURLType_Bus_Order_List:
                url = webapp + "#orders/busorderlist";
                break;
            case H5MyCtripURLType_AllOrders:
                // Offline state is read at URL build time. With no network, the "from=offline"
                // query tells the page to run in offline mode; otherwise the URL ends with a bare
                // "?".
                url = NetworkUtil2.isNetworkAvailable() ? webapp + "#orders/allorders?" : webapp + "#orders/allorders?from=offline";
                break;
            case H5MyCtripURLType_Order_Type:
                url = webapp + "#orders/ordertypelist";
                break;
            case H5MyCtripURLType_Wallet:
                url = wallet;
                break;
            case H5MyCtripURLType_Wallet_Amount:
                url = wallet + "#transacthistory";
                break;
            case H5MyCtripURLType_Invoice:
                url = invoice;
                break;
            case H5MyCtripURLType_MyCommunity:
                // This page lives under a nested release path with app.html, not the usual
                // index.html.
                url = WebAppPaths.getWebAppSubDir("destination") + "user/~release~/html/app.html";
                break;
            case H5MyCtripURLType_LifeTour:
                // A fixed absolute remote address that does not depend on WebAppPaths, so it needs
                // network access to load.
                url = "http://m.travel.example/you/lifejourney/home";
                break;
            case H5MyCtripURLType_bind_mobilephone:
                // Can yield null when bindAction is empty, so callers of getMyCtripUrl must handle
                // a null result for this type.
                url = buildBindPhoneUrl(bindPhone, bindAction);
                break;
            case H5URLTYPE_INSURANCE_FROMHOME:
                url = insurance + "#index";
                break;
            case H5URLTYPE_MORE_FROMHOME:
                url = webapp + "#more";
                break;
            case H5MyCtripURLType_TOUR_SUBSCRIPTION_LIST:
                url = WebAppPaths.getWebAppSubDir("tour") + "index.html#subscription";
                break;
            case H5MyCtripURLType_MYINFO_THIRDPARTMEMBERS:
                url = myinfo + "#thirdpartmembers";
                break;
            case H5MyCtripURLType_MYINFO_MEMBERGRADEUP_HELP:
                url = myinfo + "#levelinfo";
                break;
            case H5MyCtripURLType_MYCtrip_Login:
                url = webapp + "#login";
                break;
            case H5MyCtripURLType_MYCtrip_HomePage:
                url = webapp;
                break;
        }
        return url;
    }

    /**
     * Builds the ad page URL with a fixed parameter order. If the package lookup fails, the stack
     * trace is printed and cver stays an empty string instead of aborting. For width 1080, height
     * 1920 and density 480, the middle of the query reads "&width=1080&height=1920&density=480".
     * deviceOsVer and the AppConfig values are appended as given, with no URL encoding.
     */
    public static String buildAdUrl(BasicBusinessTypeEnum businessType, BasicPageTypeEnum pageType, int width, int height, int density, String deviceOsVer) {
        String url = "http://m.travel.example/webapp/market/ad/native/index.html";
        PackageManager packageManager = CtripBaseApplication.getInstance().getPackageManager();
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(CtripBaseApplication.getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parameter order: bizType and page from the enums' getValue, then width, height, density,
        // deviceOsVer, platform, cver and sourceid.
        url = (((((((((url + "?") + "bizType=" + Integer.toString(businessType.getValue())) + "&page=" + Integer.toString(pageType.getValue())) + "&width=" + Integer.toString(width)) + "&height=" + Integer.toString(height)) + "&density=" + Integer.toString(density)) + "&deviceOsVer=" + deviceOsVer) + "&platform=" + AppConfig.platform) + "&cver=" + versionName) + "&sourceid=" + AppConfig.sourceId;
        return url;
    }

    /**
     * Returns the register route, adding "?phone=" only when StringUtil.isEmpty reports the phone
     * non-empty. The phone is appended raw, so characters such as '&' or '#' would change how the
     * page parses the hash.
     */
    public static String buildRegisterUrl(String phone) {
        String url = WebAppPaths.getWebAppSubDir("register");
        if (StringUtil.isEmpty(phone)) {
            return url + "index.html#register";
        }
        return url + "index.html#register?phone=" + phone;
    }

    /**
     * Returns null when the action is empty, because the page cannot be used without an action.
     * Otherwise phone comes before action: phone "p" and action "a" give the myinfo path +
     * "index.html#bindphone?phone=p&action=a", and an empty phone gives "...#bindphone?action=a".
     */
    public static String buildBindPhoneUrl(String phone, String action) {
        String url;
        if (StringUtil.isEmpty(action)) {
            url = null;
        } else {
            url = WebAppPaths.getWebAppSubDir("myinfo") + "index.html#bindphone";
            if (StringUtil.isEmpty(phone)) {
                url = (url + "?action=" + action);
            } else {
                url = (url + "?phone=" + phone + "&action=" + action);
            }
        }
        return url;
    }

    /**
     * Keys for getMyCtripUrl. Each constant except H5MyCtripURLType_None has a case there. A new
     * constant added without a matching case makes getMyCtripUrl return null for it.
     */
    public enum eH5MyCtripURLType {
        H5MyCtripURLType_None,
        H5MyCtripURLType_Unused_Order_List,
        H5MyCtripURLType_Hotel_Order_List,
        H5MyCtripURLType_Can_Comment_Hotel_Order_List,
        H5MyCtripURLType_Group_Hotel_Order_List,
        H5MyCtripURLType_Inland_Flight_Order_List,
        H5MyCtripURLType_Aboard_Flight_Order_List,
        H5MyCtripURLType_Train_Order_List,
        H5MyCtripURLType_Free_Travel_Order_List,
        H5MyCtripURLType_Scenichotelx_Travel_Order_List,
        H5MyCtripURLType_Gate_Ticket_List,
        H5MyCtripURLType_Taxi_Order_List,
        H5MyCtripURLType_Use_Car_Order_List,
        H5MyCtripURLType_About_Ctrip,
        H5MyCtripURLType_Cash_Account,
        H5MyCtripURLType_Consume_Record,
        H5MyCtripURLType_My_Favorite,
        H5MyCtripURLType_Feedback,
        H5MyCtripURLType_Notice,
        H5MyCtripURLType_Gift_Card,
        H5MyCtripURLType_ACCOUNT_PASSWORD,
        H5MyCtripURLType_TRAVEL_TICKET_ORDER_LIST,
        H5URLTYPE_TRAVEL_FROM_HOME,
        H5URLType_SET_DEAL_PASSWORD,
        H5URLType_RESET_DEAL_PASSWORD,
        H5URLType_FORGET_GIFT_CARD_PASSWORD,
        H5MyCtripURLType_MY_POINTS,
        H5MyCtripURLType_TOUR_Travel_Order_LIST,
        H5MyCtripURLType_MyCoupon,
        H5MyCtripURLType_Rewards,
        H5MyCtripURLType_Message,
        H5MyCtripURLType_MailSub,
        H5MyCtripURLType_Unpay,
        H5MyCtripURLType_Register,
        H5MyCtripURLType_Cruise_Order_List,
        H5MyCtripURLType_Bus_Order_List,
        H5MyCtripURLType_AllOrders,
        H5MyCtripURLType_Order_Type,
        H5MyCtripURLType_Wallet,
        H5MyCtripURLType_Wallet_Amount,
        H5MyCtripURLType_Invoice,
        H5MyCtripURLType_MyCommunity,
        H5MyCtripURLType_LifeTour,
        H5MyCtripURLType_bind_mobilephone,
        H5MyCtripURLType_VisaOrder_List,
        H5URLTYPE_INSURANCE_FROMHOME,
        H5URLTYPE_MORE_FROMHOME,
        H5MyCtripURLType_TOUR_SUBSCRIPTION_LIST,
        H5MyCtripURLType_MYINFO_THIRDPARTMEMBERS,
        H5MyCtripURLType_MYINFO_MEMBERGRADEUP_HELP,
        H5MyCtripURLType_MYCtrip_Login,
        H5MyCtripURLType_MYCtrip_HomePage
    }
}
