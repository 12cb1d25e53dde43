/*
 * Opens the itinerary list with its default arguments. The map is ignored, and the activity must
 * be a FragmentActivity for the cast.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.travels.ItineraryListFragment;

import java.util.Map;

public class IteListAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        ItineraryListFragment.start((FragmentActivity) activity);
    }
}
