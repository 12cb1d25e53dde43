/*
 * Adapts the sequence list of the confirm fragment into two-line rows. It holds no data of its
 * own: every call reads fragment.viewModels as it currently stands, so replacing that list changes
 * the rows on the next redraw.
 */
package ctrip.android.view.flight.checkin.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.sender.flight.checkin.model.FlightCheckInSequenceViewModel;

/**
 * 值机列表的行：每个可值机航段的乘客、航班和出发时间，数据是页面最近一次刷新的 viewModels。
 */
public class CheckInFlightListAdapter extends BaseAdapter {

	/**
	 * A reference to the owning fragment rather than to a list, so a list the fragment swaps in
	 * later is still picked up.
	 */
	private final CheckInFlightListConfirmFragment fragment;

	public CheckInFlightListAdapter(CheckInFlightListConfirmFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getItem and getView are not called before data
		// exists.
		return fragment.viewModels == null ? 0 : fragment.viewModels.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.viewModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The built-in two-line layout is inflated only when no recycled row is offered.
			convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		// The upper text is the passenger, then airline and flight number; the lower text is the
		// date, time and route.
		FlightCheckInSequenceViewModel model = fragment.viewModels.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(model.passengerName + "  " + model.airlineShortName + model.flightNo);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(model.departDate + " " + model.departTime + "  "
				+ model.departAirportName + " - " + model.arriveAirportName);
		return convertView;
	}
}
