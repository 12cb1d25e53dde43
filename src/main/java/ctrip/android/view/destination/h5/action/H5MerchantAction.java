/*
 * Routes to the merchant claim flow according to the verification state given in the map.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.merchant.MerchantClaimController;

import java.util.Map;

public class H5MerchantAction implements ActionHolder {
    public static int STATE_VERIFY_SUCCESS = 1;
    @Override
    public void doAction(Activity activity, Map<String, String> map) {

        try {

            // A missing or non-numeric state, or any exception from navigation, is caught and
            // logged, so the request then does nothing.
            int state = Integer.parseInt(map.get("state"));
            MerchantClaimController controller = new MerchantClaimController();
            controller.navigateByVerifyState(activity,state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
