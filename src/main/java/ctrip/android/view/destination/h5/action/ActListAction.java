/*
 * Starts the events list screen from the intent EventsIntentFactory builds for this activity; the
 * map's contents are never read, so every request opens the same list.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.view.destination.external.EventsIntentFactory;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class ActListAction implements ActionHolder{

	@Override
	public void doAction(Activity activity, Map<String, String> map) {
		Intent intent=EventsIntentFactory.createEventsIntent(activity);
		activity.startActivity(intent);
	}

}
