/*
 * Opens the local recommendations home screen; the map is not read, so every request behaves the
 * same.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.local.LocalHomeRecFragment;

import java.util.Map;

public class GSLocalAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        LocalHomeRecFragment.start(activity);
    }
}
