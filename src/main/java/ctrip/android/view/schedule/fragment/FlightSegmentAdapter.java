/*
 * Feeds a list of flight segments to an Android list, and each row shows the segment's departure
 * and arrival city names. The constructor decides once whether departure dates are shown, and that
 * choice applies to every row. Rows reuse their views through a FlightSegmentViewHolder kept in
 * each view's tag. A null list behaves as an empty one, with a count of zero.
 */
package ctrip.android.view.schedule.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.util.ScheduleDateUtil;
import ctrip.business.basic.model.TravelFlightSegmentModel;

import java.util.List;

class FlightSegmentAdapter extends BaseAdapter {
	private List<TravelFlightSegmentModel> segments;
	/**
	 * Stays true for a null, empty or single-segment list; otherwise it holds the ScheduleDateUtil
	 * same-date result for segments 0 and 1.
	 */
	private boolean hideDepartDate = true;

	public FlightSegmentAdapter(List<TravelFlightSegmentModel> segments) {
		this.segments = segments;
		// 比较前两个航段的出发日期，决定是否隐藏出发日期
		if (this.segments != null && this.segments.size() > 1) {
			TravelFlightSegmentModel firstSegment = this.segments.get(0);
			TravelFlightSegmentModel secondSegment = this.segments.get(1);
			hideDepartDate = ScheduleDateUtil.isSameDateString(firstSegment.departDate,
					secondSegment.departDate);
		}
	}

	public TravelFlightSegmentModel getSegment(int position) {
		// A null list yields null instead of throwing, while an out-of-range position still throws
		// from List.get.
		return segments != null ? this.segments.get(position) : null;
	}

	@Override
	public int getCount() {
		return segments != null ? segments.size() : 0;
	}

	@Override
	public Object getItem(int index) {
		return getSegment(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		FlightSegmentViewHolder holder;
		if (convertView == null) {
			holder = new FlightSegmentViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.travel_schedule_flight_segment_item, parent, false);
			holder.departCity = (TextView) convertView
					.findViewById(R.id.depart_city);
			holder.arriveCity = (TextView) convertView
					.findViewById(R.id.arrive_city);
			holder.departDate = (TextView) convertView
					.findViewById(R.id.depart_date);
			holder.departDateLayout = convertView
					.findViewById(R.id.depart_date_layout);
			convertView.setTag(holder);
		} else {
			holder = (FlightSegmentViewHolder) convertView.getTag();
		}
		TravelFlightSegmentModel model = getSegment(index);
		holder.departCity.setText(model.departCityName);
		holder.arriveCity.setText(model.arriveCityName);
		if (hideDepartDate) {
			holder.departDateLayout.setVisibility(View.GONE);
		} else {
			holder.departDateLayout.setVisibility(View.VISIBLE);
			holder.departDate.setText(ScheduleDateUtil.formatDate(
					model.departDate, 15));
		}
		// The last row hides its divider: with 3 segments, index 2 gives 2 + 1 == 3, so the
		// divider is hidden, while rows 0 and 1 show it. Both branches set visibility because a
		// recycled view may carry either state.
		if (index + 1 == getCount()) {
			convertView.findViewById(R.id.divider).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
