/*
 * Opens the local home screen through LocalHomeLauncher with null as the first argument; the map
 * is not read.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.local.LocalHomeLauncher;

import java.util.Map;

public class LocalAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        LocalHomeLauncher.start(null, activity);
    }

}
