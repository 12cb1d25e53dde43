/*
 * Holds the row layout and the tag, name and price text views of one inflated transport item.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {
	RelativeLayout layout;
	TextView tagView;
	TextView nameView;
	TextView priceView;
}
