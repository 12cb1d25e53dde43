/*
 * Opens the comment list of a travel itinerary; the numeric id is required, and a missing or bad
 * id throws NumberFormatException.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.travels.read.ItineraryCommentListActivity;

import java.util.Map;

public class IteCommentAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        ItineraryCommentListActivity.start(activity, Integer.parseInt(map.get("id")));
    }
}
