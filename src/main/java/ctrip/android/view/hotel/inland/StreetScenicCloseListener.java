/*
 * A click listener that finishes the given StreetScenicActivity on any click of the view it is
 * attached to.
 */
package ctrip.android.view.hotel.inland;

import android.view.View;

class StreetScenicCloseListener implements View.OnClickListener {
    final StreetScenicActivity activity;

    StreetScenicCloseListener(StreetScenicActivity streetScenicActivity) {
        this.activity = streetScenicActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
