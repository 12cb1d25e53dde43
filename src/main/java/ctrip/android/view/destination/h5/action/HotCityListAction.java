/*
 * Opens the top city list for a district: it parses districtId and districtName from the map,
 * builds the fragment arguments and starts the generic fragment activity with them.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.dest.TopCityListFragment;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class HotCityListAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {

        int districtId = 0;
        String districtName = "";
        // A missing or non-numeric districtId is logged and leaves both values at 0 and empty; the
        // name is read after the parse, so a parse failure drops the name too.
        try {
            districtId = Integer.parseInt(map.get("districtId"));
            districtName = map.get("districtName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The arguments come from TopCityListFragment's own factory and are passed with that
        // fragment class to the generic activity.
        Bundle arguments = TopCityListFragment.createArguments(districtId, districtName);
        GSGenericFragmentActivity.start(activity, TopCityListFragment.class, arguments);

    }

}
