/*
 * Caches the city title label of one group header row so PoiFavoriteAdapter can reuse it.
 */
package ctrip.android.view.schedule.adapter;

import android.widget.TextView;

class GroupViewHolder {
	final PoiFavoriteAdapter owner;
	GroupViewHolder(PoiFavoriteAdapter me)
	{
		owner=me;
	};
	TextView titleView;
}
