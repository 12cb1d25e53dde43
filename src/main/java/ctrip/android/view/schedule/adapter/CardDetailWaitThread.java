/*
 * Holds no logic: three package-visible view references that stay null until the row-binding code
 * assigns them.
 */
package ctrip.android.view.schedule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one discovery resource row of the detail list.
 */
class CardDetailWaitThread {
	TextView titleView;
	ImageView iconView;
	View dividerView;
}
