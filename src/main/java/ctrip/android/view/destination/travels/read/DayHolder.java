/*
 * Caches the date and day-content text views of a journal day row.
 */
package ctrip.android.view.destination.travels.read;

import android.widget.TextView;

class DayHolder {
    TextView contentText;
    TextView dateText;

    DayHolder() {
    }
}
