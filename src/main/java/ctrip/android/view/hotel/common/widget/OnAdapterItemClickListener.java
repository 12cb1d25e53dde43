/*
 * Callback that takes the adapter, the clicked item's view and its position in that adapter.
 */
package ctrip.android.view.hotel.common.widget;

import android.view.View;
import android.widget.ListAdapter;

/**
 * Simple interface for handling adapter item click events
 * 
 */
public interface OnAdapterItemClickListener {
	void onItemClick(ListAdapter adapter, View convertView, int position);
}
