/*
 * Delegates rows to config.adapter, shifting positions by quickCount, and relays that adapter's
 * change notifications so the list refreshes.
 */
package ctrip.android.view.hotel.common.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Puts the configured quick filter row (if any) in front of the comment adapter's rows.
 */
public class CommentListAdapter extends BaseAdapter {
	private CommentAdapterConfig config;

	/**
	 * adapterConfig must be non-null; every call registers another observer on its adapter.
	 */
	public void setConfig(CommentAdapterConfig adapterConfig) {
		config = adapterConfig;
		if (config.adapter != null) {
			config.adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}
			});
		}
		notifyDataSetChanged();
	}

	/**
	 * 1 when a quick view is both enabled and present, else 0.
	 */
	private int quickCount() {
		return config != null && config.hasQuickView && config.quickView != null ? 1 : 0;
	}

	@Override
	public int getCount() {
		if (config == null) {
			return 0;
		}
		return quickCount() + (config.adapter == null ? 0 : config.adapter.getCount());
	}

	@Override
	public Object getItem(int position) {
		// With a quick view, position 3 maps to adapter position 2.
		return position < quickCount() ? config.quickView : config.adapter.getItem(position - quickCount());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The quick view is type 0, so the list never hands it to adapter rows as a convertView.
		return position < quickCount() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < quickCount()) {
			return config.quickView;
		}
		return config.adapter.getView(position - quickCount(), convertView, parent);
	}
}
