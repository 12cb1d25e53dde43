/*
 * Interface with a single action: doShare runs a channel's share from the given activity.
 */
package ctrip.android.view.destination.support.share;

import android.app.Activity;

/**
 * One way of sharing (a channel with its content); the share dialog runs the one picked.
 */
public interface Shareable {
    void doShare(Activity activity);
}
