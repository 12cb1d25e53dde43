/*
 * Reads a district id and POI type from the map and opens the merchant-add screen with an empty
 * first argument.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.merchant.GSMerchantAddFragment;

import java.util.Map;

public class MerchantAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {

        // A missing or non-numeric value makes parseInt throw NumberFormatException, and nothing
        // here catches it.
        int districtId = Integer.parseInt(map.get("districtId"));
        int type = Integer.parseInt(map.get("poiType"));

        GSMerchantAddFragment.start(activity, "", type, districtId);
    }
}
