/*
 * Opens the JoyTabFragment search list for the map's keyword, hosted in the generic fragment
 * activity.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;

import java.util.Map;

public class DestinationSearchAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // A fragment instance with type 0 and the Guide channel is built only to produce its
        // arguments bundle; only that bundle is passed on to the activity.
        GSGenericFragmentActivity.start(activity, JoyTabFragment.class, JoyTabFragment.newInstance(0, map.get("keyword"), FromChannel.Guide).getArguments());
    }
}
