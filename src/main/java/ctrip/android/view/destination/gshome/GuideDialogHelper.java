/*
 * Shows the guide dialog only when the stored image-mode init state equals INIT_STATE_DONE and no
 * dialog is already held.
 */
package ctrip.android.view.destination.gshome;

import android.support.v4.app.FragmentActivity;

import ctrip.android.view.destination.widget.dialog.GSDialog;
import ctrip.sender.destination.help.PreferencesHelper;

public class GuideDialogHelper {

    /**
     * Shared with GuideDismissListener, which sets it back to null on dismiss; while it is
     * non-null, no second dialog is created.
     */
    static GSDialog guideDialog = null;

    public static void showIfNeeded(FragmentActivity activity) {

        int status = PreferencesHelper
                .getInstance(activity)
                .getInt("sp_dest_load_image_mode_init_state", PreferencesHelper.INIT_STATE_BEFORE);

        if (status == PreferencesHelper.INIT_STATE_DONE && guideDialog == null) {

            guideDialog = new GuideDialog();
            guideDialog.setCancelableFlag(false);
            guideDialog.showDialog(activity, "wifeModeldg");
        }
    }
}
