/*
 * Caches the title text view shared by the two text row types.
 */
package ctrip.android.view.destination.travels.read;

import android.widget.TextView;

class TitleHolder {
    TextView titleText;

    TitleHolder() {
    }
}
