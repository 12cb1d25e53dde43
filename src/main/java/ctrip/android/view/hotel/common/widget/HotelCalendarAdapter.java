/*
 * Subclasses give the rows through getRowCount and getRowView. Footer positions follow the rows
 * and return the stored footer views unchanged, ignoring the recycled view.
 */
package ctrip.android.view.hotel.common.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter of the hotel calendar list: the calendar rows, then the footer views added to it.
 */
public abstract class HotelCalendarAdapter extends BaseAdapter {

	protected CtripHotelCalendarViewBase viewBase;
	private ArrayList<View> footerViews = new ArrayList<View>();

	public void setCalendarViewBase(CtripHotelCalendarViewBase viewBase) {
		this.viewBase = viewBase;
	}

	public void addFooterView(View view) {
		footerViews.add(view);
		// Each added footer grows the count at once and is shown after the last row, in the order
		// added.
		notifyDataSetChanged();
	}

	protected abstract int getRowCount();

	protected abstract View getRowView(int row, View view, ViewGroup parent);

	public int getCount() {
		return getRowCount() + footerViews.size();
	}

	public Object getItem(int position) {
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public int getViewTypeCount() {
		// Type 0 for rows and 1 for footers keeps the list from handing a footer view to
		// getRowView for reuse.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < getRowCount() ? 0 : 1;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (position < getRowCount()) {
			return getRowView(position, view, parent);
		}
		return footerViews.get(position - getRowCount());
	}
}
