/*
 * setAddressInfo caches the last located city and district in a static field, and setDeviceInfo
 * copies that field into the start of the JSON in VoipNetworkCheckerTwo.clientInfo. setAddressInfo
 * must therefore run first, or the previous place, or "", is sent. isWifiConnected stands alone
 * and asks the connectivity service on every call.
 */
package ctrip.android.view.voip.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.voip.util.VoipNetworkCheckerTwo;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.NetworkUtil2;

/**
 * The device facts a VoIP call goes by: whether Wi-Fi is connected, and the device and place that
 * open the client figures of the network check (VoipNetworkCheckerTwo.clientInfo), which
 * CtripVoIPChecker then fills with the signal and the measured figures and closes.
 */
public class CtripDeviceInfoManager {

    /** City and district of the last known place, "" when none is known. */
    private static String addressInfo = "";

    /** True when the active network is a connected Wi-Fi network. */
    public static boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) CtripBaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as no Wi-Fi.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Connected mobile data, or a Wi-Fi network still connecting, gives false.
        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Takes the place of the call from the last located address. */
    public static void setAddressInfo() {
        GeoAddress address = LocationUtil.getCachedAddress();
        if (address == null) {
            addressInfo = "";
        } else {
            // City and district are joined with no separator, and a missing part is left out, so a
            // city alone gives just the city.
            addressInfo = (address.city == null ? "" : address.city)
                    + (address.district == null ? "" : address.district);
        }
    }

    /** Starts the client figures of this call's network check with the device and the place. */
    public static void setDeviceInfo() {
        // Ends in a trailing comma with both objects still open, so the string is valid JSON only
        // after the later fields and braces are appended.
        VoipNetworkCheckerTwo.clientInfo = "{\"ClientInfo\":{"
                + "\"DeviceModel\":\"" + escape(DensityUtil.getDeviceModel()) + "\","
                + "\"OSVersion\":\"" + DensityUtil.getSdkVersion() + "\","
                + "\"NetworkType\":\"" + escape(NetworkUtil2.getNetworkTypeName()) + "\","
                + "\"Address\":\"" + escape(addressInfo) + "\",";
    }

    private static String escape(String value) {
        // Backslashes are doubled before quotes are escaped, because the other order would double
        // the backslash just added: a"b\c becomes a\"b\\c, and null becomes "".
        return value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
