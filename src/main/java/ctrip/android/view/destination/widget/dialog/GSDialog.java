/*
 * Thin wrappers over DialogFragment, so callers show, close and set cancelability through one base
 * type.
 */
package ctrip.android.view.destination.widget.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Base of the guide's own dialogs: a DialogFragment (subclasses build the view) that is shown
 * under a tag on an activity and closes itself.
 */
public class GSDialog extends DialogFragment {

    public void setCancelableFlag(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void showDialog(FragmentActivity activity, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss does not throw after the activity has saved its state; a dialog
        // added then may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    public void dismissSelf() {
        dismiss();
    }
}
