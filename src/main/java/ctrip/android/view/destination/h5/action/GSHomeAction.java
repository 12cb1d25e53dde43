/*
 * Opens the GS home fragment with no arguments in the generic fragment activity.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeFragment;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.support.CityModelHelper;

import java.util.Map;

public class GSHomeAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // The high-quality city update is called before the screen starts, with the same activity
        // as its context.
        CityModelHelper.updateHighQuality(activity);
        GSGenericFragmentActivity.start(activity, GSHomeFragment.class, null);
    }
}
