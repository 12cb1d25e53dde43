/*
 * Closes the guide dialog, stores INIT_STATE_SHOWED for the image-mode init state and clears
 * GuideDialogHelper's static reference.
 */
package ctrip.android.view.destination.gshome;

import android.view.View;

import ctrip.sender.destination.help.PreferencesHelper;

class GuideDismissListener implements View.OnClickListener {

    final GuideDialog dialog;

    GuideDismissListener(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismissSelf();

        PreferencesHelper
                .getInstance(dialog.getActivity())
                .putInt("sp_dest_load_image_mode_init_state", PreferencesHelper.INIT_STATE_SHOWED);

        GuideDialogHelper.guideDialog = null;
    }
}
