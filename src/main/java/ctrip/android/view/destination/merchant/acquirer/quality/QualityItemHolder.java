/*
 * Caches one quality row's three views so recycled rows skip lookups.
 */
package ctrip.android.view.destination.merchant.acquirer.quality;

import android.widget.ImageView;
import android.widget.TextView;

class QualityItemHolder {
    ImageView statusIcon;
    TextView titleView;
    TextView statusView;
}
