/*
 * Answers network questions for the agent using the system connectivity and telephony services:
 * whether a network is up, which Constant network type or name it has, and whether mobile data is
 * connected. Each method returns its no-network answer (false, NET_TYPE_NONE or "NONE") when the
 * context is null or the service lookup fails. Callers such as the Dispatcher loop therefore need
 * no null checks of their own.
 */
package com.ctrip.ubt.mobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ctrip.ubt.mobile.common.Constant;

public class NetworkUtil {

    private static final String LOG_TAG = "UBTMobileAgent-NetworkUtil";

    private NetworkUtil() {
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing manager or any thrown error becomes null, which every caller reads as not
            // connected.
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage());
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Wi-Fi and Ethernet count as NET_TYPE_WIFI; cellular networks of the 3G generation or later
     * as NET_TYPE_3G, the others as NET_TYPE_OTHER; no connection, or no context, as
     * NET_TYPE_NONE.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return Constant.NET_TYPE_NONE;
        }
        int type = info.getType();
        // Checked before the subtype, so Wi-Fi and Ethernet never reach the cellular switch.
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return Constant.NET_TYPE_WIFI;
        }
        // Only the listed subtypes count as NET_TYPE_3G, and that includes LTE and NR. Older
        // subtypes such as GPRS or EDGE, and any subtype not listed, fall to NET_TYPE_OTHER.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return Constant.NET_TYPE_3G;
            default:
                return Constant.NET_TYPE_OTHER;
        }
    }

    /**
     * "WIFI", "NONE", or the name of the cellular network type (e.g. "UMTS").
     */
    public static String getNetworkName(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Reads the network a second time; the info null test below covers a connection lost
        // between the two reads.
        int type = getNetworkType(context);
        if (type == Constant.NET_TYPE_NONE || info == null) {
            return "NONE";
        }
        if (type == Constant.NET_TYPE_WIFI) {
            return "WIFI";
        }
        // Falls back to the type name when the subtype name is empty.
        return TextUtils.isEmpty(info.getSubtypeName()) ? info.getTypeName() : info.getSubtypeName();
    }

    /**
     * True when the mobile data connection is up.
     */
    public static boolean isDataState(Context context) {
        if (context == null) {
            return false;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Looks only at the telephony data state, regardless of which network is active.
            return manager != null && manager.getDataState() == TelephonyManager.DATA_CONNECTED;
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage());
            return false;
        }
    }
}
