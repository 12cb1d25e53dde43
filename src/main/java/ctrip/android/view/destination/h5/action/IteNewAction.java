/*
 * Starts writing a new itinerary, seeding it with the travelTitle from the map.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.travels.navigation.ItineraryNavigator;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class IteNewAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        String title = map.get("travelTitle");

        // A non-empty title is wrapped in hashes, e.g. Paris becomes #Paris#; an absent or empty
        // title is passed on unchanged.
        if (!StringUtil.isEmpty(title)) {
            title = "#" + title + "#";
        }

        ItineraryNavigator.startNewItinerary(activity, title);
    }

}
