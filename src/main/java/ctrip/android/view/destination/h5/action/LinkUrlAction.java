/*
 * Opens the url given in the map in the GS H5 container; without a url key nothing happens.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class LinkUrlAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        if (map.containsKey("url")) {
            H5Launcher.openGSH5(activity, map.get("url"), "");
        }
    }
}
