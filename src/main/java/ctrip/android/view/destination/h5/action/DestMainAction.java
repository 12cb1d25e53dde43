/*
 * Starts the destination home for the district named in the map, passing true as the last flag.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class DestMainAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        int districtId = 0;
        String districtName = "";
        // A missing or non-numeric districtId is logged and leaves both values at 0 and empty; the
        // name is read after the parse, so a parse failure drops districtName too.
        try {
            districtId = Integer.parseInt(map.get("districtId"));
            districtName = map.get("districtName");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The activity must be a FragmentActivity or this cast throws ClassCastException.
        DestinationLauncher.start((FragmentActivity) activity, districtId, districtName, true);
    }
}
