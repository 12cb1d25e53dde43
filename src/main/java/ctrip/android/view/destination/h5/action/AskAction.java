/*
 * Opens the screen for posting a new question; nothing is read from the map, so every request
 * behaves the same.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.ask.GSAskaddFragment;
import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

public class AskAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        GSAskaddFragment.start(activity);
    }
}
