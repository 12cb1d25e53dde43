/*
 * Gives schedule cards a shared card layout and a helper for optional lines. The inflate hook
 * loads the common card layout, and decorate stores a widget from newCardWidget on the root.
 * Subclasses call setText so that an empty value removes its line.
 */
package ctrip.android.view.schedule.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.foundation.util.StringUtil;

/**
 * A schedule card on the order card layout, its root tagged with a widget of the order's business
 * type.
 */
public abstract class ScheduleOrderCard extends BaseScheduleCard {

	@Override
	protected View inflateView(View convertView, ViewGroup parent) {
		return inflateCardView(convertView, parent, R.layout.travel_schedule_card_layout);
	}

	@Override
	protected void decorate(View root) {
		// This uses a keyed tag, so it is kept apart from the plain tag that OrderScheduleCard and
		// FlightCardPresenter set to the order.
		root.setTag(R.id.travel_schedule_card_root, newCardWidget());
	}

	/**
	 * A line of the card shows only when it has text.
	 */
	protected static void setText(TextView view, String text) {
		if (StringUtil.isEmpty(text)) {
			// GONE rather than INVISIBLE, so an empty line takes no space. The VISIBLE branch
			// brings the line back when the same view later gets text.
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setText(text);
		}
	}
}
