/*
 * Forwards adapter change and invalidation events to an ImageGridLayout by calling its
 * refreshViews for both.
 */
package ctrip.android.view.hotel.common.widget;

import android.database.DataSetObserver;

/**
 * Adapter數據集數據觀察者
 * 
 */
class GridAdapterObserver extends DataSetObserver {
	final ImageGridLayout layout;

	GridAdapterObserver(ImageGridLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		layout.refreshViews();
	}

	@Override
	public void onInvalidated() {
		super.onInvalidated();
		layout.refreshViews();
	}
}
