/*
 * Reads the system ConnectivityManager's active network and reduces it to one of four states. Only
 * a connected network counts, and every type other than Wi-Fi is reported as MOBILE.
 */
package ctrip.android.view.myctrip.QRCode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the QR pages, which open scanned links.
 */
public class Utils {

	public enum NetworkState {
		NOTHING, MOBILE, WIFI, UNKNOW
	}

	/**
	 * NOTHING when no network is connected, WIFI or MOBILE for the connected one, UNKNOW when the
	 * state cannot be read.
	 */
	public static NetworkState getNetworkState(Context context) {
		if (context == null) {
			return NetworkState.UNKNOW;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return NetworkState.UNKNOW;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network and a network that is not yet connected both report NOTHING.
		if (info == null || !info.isConnected()) {
			return NetworkState.NOTHING;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkState.WIFI;
		}
		// Any connected type other than TYPE_WIFI ends here.
		return NetworkState.MOBILE;
	}
}
