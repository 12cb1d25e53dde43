/*
 * All three entry points go through start. start opens the place page as an H5 page through
 * H5Launcher.openH5Formatted, with DestinationUrls.placePath and the district id as its format
 * argument.
 */
package ctrip.android.view.destination.dest;

import android.app.Activity;

import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;

/**
 * Opens the page of a destination (city): the guide's place page for the district, titled with
 * its name. The page tells places at home from those abroad by the district itself.
 */
public class DestinationLauncher {

    public static void start(Activity activity, int districtId, String districtName, boolean isInChina) {
        // A null activity returns quietly, so callers need not check whether their screen still
        // exists.
        if (activity == null) {
            return;
        }
        // A null name becomes an empty title; isInChina is not passed on.
        H5Launcher.openH5Formatted(activity, districtName == null ? "" : districtName, DestinationUrls.placePath, districtId);
    }

    /**
     * launch and open are plain aliases of start.
     */
    public static void launch(Activity activity, int districtId, String districtName, boolean isInChina) {
        start(activity, districtId, districtName, isInChina);
    }

    public static void open(Activity activity, int districtId, String districtName, boolean isInChina) {
        start(activity, districtId, districtName, isInChina);
    }
}
