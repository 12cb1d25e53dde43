/*
 * Opens the user's itinerary list tabs and forwards clientAuth only when it counts as usable.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.travels.my.ItineraryMyListTabFragment;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class MyIteAction implements ActionHolder {
    /**
     * A value counts as usable unless StringUtil.isEmpty reports it empty or it is exactly "0".
     */
    private boolean isValidAuth(String clientAuth) {
        return !StringUtil.isEmpty(clientAuth) && !"0".equals(clientAuth);
    }

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        String clientAuth = map.get("clientAuth");
        // Any unusable value, including "0", is replaced by "".
        if (!isValidAuth(clientAuth)) {
            clientAuth = "";
        }
        ItineraryMyListTabFragment.start(activity, clientAuth);
    }
}
