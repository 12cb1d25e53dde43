/*
 * Opens an itinerary's detail screen by its required numeric id and chooses between the older and
 * the current screen by type.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.android.view.destination.travels.read.OldItineraryDetailActivity;

import java.util.Map;

public class IteDetailAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        int iteId = Integer.parseInt(map.get("id"));
        String type = map.get("type");

        // type "2" opens the older detail screen; any other value, including an absent one, opens
        // the current screen with empty strings and 0 for the extra arguments.
        if (type != null && type.equals("2")) {
            OldItineraryDetailActivity.launch(activity, iteId, "");
        } else {
            ItineraryDetailActivity.start(activity, iteId, "", "", 0);
        }
    }
}
