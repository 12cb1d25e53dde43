/*
 * Reads a district id, city name and global flag from the map, packs them into a Bundle, and opens
 * ShoppingHomeFragment in the generic fragment host. The ShoppingGuide channel is tagged on the
 * bundle.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.poi.shopping.ShoppingHomeFragment;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class ShoppingGuideAction implements ActionHolder {

    /**
     * These keys name the arguments in the bundle handed to ShoppingHomeFragment.
     */
    public static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    public static final String KEY_CITY_NAME = "KEY_CITY_NAME";
    public static final String KEY_IS_GLOBAL = "KEY_IS_GLOBAL";
    public static final String KEY_FROM_CHANNEL = "KEY_FROM_CHANNEL";

    private void goShoppingGuideFragment(Activity activity, int districtId, String cityName, boolean isGlobal) {
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId);
        args.putString(KEY_CITY_NAME, cityName);
        args.putBoolean(KEY_IS_GLOBAL, isGlobal);
        // The channel travels as an enum ordinal, so reordering FromChannel's constants changes
        // the value that is sent.
        args.putInt(KEY_FROM_CHANNEL, FromChannel.ShoppingGuide.ordinal());

        GSGenericFragmentActivity.start(activity, ShoppingHomeFragment.class, args);
    }

    /**
     * Only a value that parses to 1 gives true. Null or a non-numeric value such as "true" throws
     * inside, gets printed, and gives false.
     */
    private boolean toBoolean(String value) {
        try {
            return Integer.parseInt(value) == 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // When a key is absent, the defaults are district 0, an empty city name and not global.
        int districtId = map.containsKey("districtId") ? StringUtil.toInt(map.get("districtId")) : 0;
        String cityName = map.containsKey("cityName") ? map.get("cityName") : "";
        boolean isGlobal = map.containsKey("isGlobal") ? toBoolean(map.get("isGlobal")) : false;

        goShoppingGuideFragment(activity, districtId, cityName, isGlobal);
    }

}
