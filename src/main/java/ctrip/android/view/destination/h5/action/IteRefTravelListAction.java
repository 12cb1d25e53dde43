/*
 * Opens the itinerary list filtered to one point of interest, passing its id and name in a bundle.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.travels.ItineraryListFragment;

import java.util.Map;

public class IteRefTravelListAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {

        int poiId = 0;
        String poiName = null;
        // A bad or missing poiId is logged and leaves poiId 0 and poiName null, since the name is
        // read only after the parse succeeds.
        try {
            poiId = Integer.parseInt(map.get("poiId"));

            poiName = map.get("poiName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keyword search is switched off and the origin is marked as UserImpressView; the poi name
        // still goes in as SEARCH_KEYWORD.
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_KEYWORD", poiName);
        bundle.putBoolean("IS_SEARCH_KEYWORD_NEEDED", false);
        bundle.putInt("POIID", poiId);
        bundle.putString("FROM_FRAGMENT", "UserImpressView");
        ItineraryListFragment.start(activity, bundle);
    }

}
