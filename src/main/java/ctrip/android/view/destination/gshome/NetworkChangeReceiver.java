/*
 * Tells GSHomeFragment's flowTipView, on each connectivity change broadcast, whether the active
 * network is mobile.
 */
package ctrip.android.view.destination.gshome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkChangeReceiver extends BroadcastReceiver {

    final GSHomeFragment fragment;

    public NetworkChangeReceiver(GSHomeFragment fragment) {
        super();
        this.fragment = fragment;
        // Looked up once from the fragment's activity, so the fragment must be attached when the
        // receiver is built.
        connectivityManager = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private ConnectivityManager connectivityManager;

    private NetworkInfo activeNetworkInfo;

    private boolean isMobileNetwork(int type) {
        return normalizeMobileType(type) == ConnectivityManager.TYPE_MOBILE;
    }

    // 各类移动网络类型统一视为 TYPE_MOBILE
    private int normalizeMobileType(int type) {
        // TYPE_MOBILE and types 2 through 5 become TYPE_MOBILE. Any other type, such as TYPE_WIFI,
        // is returned unchanged and so counts as not mobile.
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
            case 2:
            case 3:
            case 4:
            case 5:
                type = ConnectivityManager.TYPE_MOBILE;
                break;
        }

        return type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // No active network, an unavailable one or a non-mobile type all lead to
            // onOtherNetwork.
            if (activeNetworkInfo != null &&
                    activeNetworkInfo.isAvailable() &&
                    isMobileNetwork(activeNetworkInfo.getType())) {

                fragment.flowTipView.onMobileNetwork();
            }
            else {
                fragment.flowTipView.onOtherNetwork();
            }
        }
    }
}
