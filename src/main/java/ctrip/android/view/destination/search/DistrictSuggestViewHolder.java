/*
 * Caches a suggestion row's title TextView so recycled rows skip findViewById.
 */
package ctrip.android.view.destination.search;

import android.widget.TextView;

class DistrictSuggestViewHolder {

		TextView titleView;
	}
