/*
 * An expandable list adapter over the fragment's attentionLines: groups are followed routes, and
 * each group's children are that route's push messages. Date text and the cancel dialog come from
 * the fragment's formatDateString and showCancelConfirm. Ids are plain positions, and hasStableIds
 * reports them as unstable.
 */
package ctrip.android.view.myctrip.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.business.flight.model.PushMessageIsReadModel;
import ctrip.business.viewmodel.AttentionAirLineIsReadModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * The followed low-price routes of {@link LowPriceConcernedFragment}: one group per route (the
 * cities, the push dates, the discount and a button that asks to stop following it), and under
 * it the price messages pushed for that route.
 */
public class ConcernedAdapter extends BaseExpandableListAdapter {
	/**
	 * Used for date formatting and for the cancel confirmation.
	 */
	private final LowPriceConcernedFragment fragment;
	private final ArrayList<AttentionAirLineIsReadModel> lines;

	public ConcernedAdapter(LowPriceConcernedFragment fragment) {
		this.fragment = fragment;
		// The list read by the fragment's last refresh; a refresh builds a new adapter.
		this.lines = fragment.attentionLines != null ? fragment.attentionLines
				: new ArrayList<AttentionAirLineIsReadModel>();
	}

	@Override
	public int getGroupCount() {
		return lines.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Children come straight from the route's message list, so the list's order is the order
		// shown.
		return lines.get(groupPosition).getPushMessageIsReadList().size();
	}

	@Override
	public AttentionAirLineIsReadModel getGroup(int groupPosition) {
		return lines.get(groupPosition);
	}

	@Override
	public PushMessageIsReadModel getChild(int groupPosition, int childPosition) {
		return lines.get(groupPosition).getPushMessageIsReadList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The index within its group only; the list does not rely on it, since hasStableIds is
		// false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Recycled views are reused; every field is set again below, so nothing from a previous
		// group remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myctrip_lowprice_group_item,
					parent, false);
		}
		// Final so the click listener captures this group's route.
		final AttentionAirLineIsReadModel line = getGroup(groupPosition);
		((TextView) convertView.findViewById(R.id.lowprice_route)).setText(line.departCityName + " - "
				+ line.arriveCityName);
		((TextView) convertView.findViewById(R.id.lowprice_dates)).setText(parent.getContext().getString(
				R.string.myctrip_lowprice_dates, fragment.formatDateString(line.beginPushDate),
				fragment.formatDateString(line.endPushDate)));
		TextView discountView = (TextView) convertView.findViewById(R.id.lowprice_discount);
		// A missing discount hides the view; VISIBLE is set back for recycled views that were
		// hidden.
		if (StringUtil.emptyOrNull(line.discoundRate)) {
			discountView.setVisibility(View.GONE);
		} else {
			discountView.setVisibility(View.VISIBLE);
			discountView.setText(parent.getContext().getString(R.string.myctrip_lowprice_discount,
					line.discoundRate));
		}
		// Each bind sets a new listener, which replaces the one left on a recycled view.
		convertView.findViewById(R.id.lowprice_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.showCancelConfirm(line);
			}
		});
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myctrip_lowprice_child_item,
					parent, false);
		}
		PushMessageIsReadModel message = getChild(groupPosition, childPosition);
		// A read message shows the bare date; an unread one wraps it in the unread string. The
		// discount and price lines stay empty when their values are missing.
		String date = fragment.formatDateString(message.departDate);
		((TextView) convertView.findViewById(R.id.lowprice_message_date)).setText(message.isReaded() ? date
				: parent.getContext().getString(R.string.myctrip_lowprice_message_unread, date));
		((TextView) convertView.findViewById(R.id.lowprice_message_discount)).setText(StringUtil
				.emptyOrNull(message.discoundRate) ? "" : parent.getContext().getString(
				R.string.myctrip_lowprice_discount, message.discoundRate));
		((TextView) convertView.findViewById(R.id.lowprice_message_price)).setText(StringUtil
				.emptyOrNull(message.price) ? "" : parent.getContext().getString(R.string.RMB) + message.price);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children do nothing when tapped; only a group's cancel button acts.
		return false;
	}
}
