/*
 * Ignores the map and opens the H5 user page at DestinationUrls.userPath with an empty first
 * argument.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class MyGSHomeAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        H5Launcher.openH5(activity, "", DestinationUrls.userPath);
    }
}
