/*
 * Logs the close tap and hides its TextBanner; the slide fragment and child views stay attached
 * until TextBanner.reset runs.
 */
package ctrip.android.view.destination.local.ad;

import android.view.View;

import ctrip.android.view.destination.util.ClickTracker;

class CloseClickListener implements View.OnClickListener {
    final TextBanner banner;

    CloseClickListener(TextBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick("c_AD_cancel");
        this.banner.setVisibility(View.GONE);
    }
}
