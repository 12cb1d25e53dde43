/*
 * Holds the views of one flight segment row, kept in the row's tag.
 */
package ctrip.android.view.schedule.fragment;

import android.view.View;
import android.widget.TextView;

class FlightSegmentViewHolder {
	TextView departCity;
	TextView arriveCity;
	TextView departDate;
	View departDateLayout;
}
