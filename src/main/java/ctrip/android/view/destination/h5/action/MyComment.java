/*
 * Opens the user's comment list screen with the map's clientAuth value.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.gshome.mygs.MyCommetListFragment;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class MyComment implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        String clientAuth = map.get("clientAuth");
        // An absent key yields null from the map, which is swapped for "" before the call.
        if (clientAuth == null) {
            clientAuth = "";
        }
        MyCommetListFragment.start(activity, clientAuth);
    }
}
