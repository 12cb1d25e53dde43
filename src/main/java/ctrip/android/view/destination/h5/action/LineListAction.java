/*
 * Opens the journey H5 page for a district by formatting its id into DestinationUrls.journeyPath.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class LineListAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // A missing or non-numeric districtId throws NumberFormatException before any page opens.
        int districtId = Integer.parseInt(map.get("districtId"));
        H5Launcher.openH5Formatted(activity, "", DestinationUrls.journeyPath, new Object[]{Integer.valueOf(districtId)});
    }
}
