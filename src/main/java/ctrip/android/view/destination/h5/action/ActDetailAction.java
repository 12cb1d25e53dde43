/*
 * Opens the event detail screen for a bridge request: it reads an optional districtId and a
 * required actId from the map and starts the intent that EventsIntentFactory builds.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.view.destination.external.EventsIntentFactory;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class ActDetailAction implements ActionHolder{

	@Override
	public void doAction(Activity activity, Map<String, String> map) {

		String districtId = "";
		// districtId falls back to an empty string when absent, but actId must be present and
		// numeric or Integer.parseInt throws NumberFormatException out of doAction.
		if(map.containsKey("districtId")){
			districtId = map.get("districtId");
		}
		Intent intent = EventsIntentFactory.createEventDetailIntent(activity, districtId, Integer.parseInt(map.get("actId")));
		activity.startActivity(intent);

	}

}
