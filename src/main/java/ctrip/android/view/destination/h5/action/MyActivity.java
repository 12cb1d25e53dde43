/*
 * Opens the "my activity" index screen, passing the map's clientAuth value through.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.gshome.mygs.GSMyActivityIndexFragment;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class MyActivity implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        String clientAuth = map.get("clientAuth");
        // A missing clientAuth becomes the empty string, so the fragment never receives null from
        // this method.
        if (clientAuth == null) {
            clientAuth = "";
        }
        GSMyActivityIndexFragment.start(activity, clientAuth);
    }
}
