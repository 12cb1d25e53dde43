/*
 * Caches the cover image and title text of the journal header row.
 */
package ctrip.android.view.destination.travels.read;

import android.widget.ImageView;
import android.widget.TextView;

class HeaderHolder {
    ImageView coverImage;
    TextView titleText;

    HeaderHolder() {
    }
}
