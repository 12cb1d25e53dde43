/*
 * Has no behavior of its own: the fields are package-visible and stay null until the code that
 * builds the row assigns them.
 */
package ctrip.android.view.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one discovery place row of the detail list.
 */
class CalendarWeekHolder {
	TextView titleView;
	TextView pointView;
	TextView distanceView;
	TextView tagView;
	View dividerView;
	TextView commentView;
	ImageView iconView;
}
