/*
 * Renders an order as a card of up to six lines and opens a detail sheet for it. Subclasses only
 * supply the title, place and extra, and may override the time and share text. initViews finds the
 * views and wires tap and long press, then fillData writes the lines, hiding empty ones. A tap
 * builds a DetailItem, which reuses the card's getters and handles navigation, calendar, share
 * and, for smart-trip cards, moving to another day. A day move goes through the server, then the
 * order of both the detail and the card is replaced from the cached travel list.
 */
package ctrip.android.view.schedule.card.card2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.card.CardItem;
import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.card.ScheduleOrderCard;
import ctrip.android.view.schedule.fragment.CalendarDateSelectedListener;
import ctrip.android.view.schedule.fragment.ScheduleMainFragment;
import ctrip.android.view.schedule.util.ScheduleDateUtil;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.myctrip.MyTravelListCacheBean;
import ctrip.viewcache.schedule.model.ScheduleShareViewModel;

/**
 * One order card of the schedule list: icon, title, status, time, place and one more line, on a
 * sliding root that carries the order (so a long press offers delete). A tap opens the card's
 * detail. Subclasses give the texts of their business type.
 */
abstract class OrderScheduleCard extends ScheduleOrderCard {
	/**
	 * These views are null until initViews runs; fillData writes into them, so it depends on
	 * initViews having run.
	 */
	protected ImageView iconView;
	protected TextView titleView;
	protected TextView statusView;
	protected TextView timeView;
	protected TextView placeView;
	protected TextView extraView;

	/**
	 * Sets the inherited order and host. The host may be null; then long press is not wired and
	 * taps do nothing.
	 */
	OrderScheduleCard(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		this.orderModel = orderModel;
		this.host = host;
	}

	protected abstract String getTitle();

	protected abstract String getPlace();

	protected abstract String getExtra();

	/**
	 * Departure day and time, e.g. "05月01日 08:30-10:45"; the end time only when there is one.
	 */
	protected String getTime() {
		// Each time is added only when formatting gave text. A missing departure time with an
		// arrival of 10:45 gives the day followed by "-10:45".
		StringBuilder sb = new StringBuilder(DateUtil.formatDate(orderModel.departDate, 10));
		String departTime = ScheduleDateUtil.formatTime(orderModel.departDate);
		if (!StringUtil.isEmpty(departTime)) {
			sb.append(' ').append(departTime);
		}
		String arriveTime = ScheduleDateUtil.formatTime(orderModel.arriveDate);
		if (!StringUtil.isEmpty(arriveTime)) {
			sb.append('-').append(arriveTime);
		}
		return sb.toString();
	}

	/**
	 * The text shared for this card; subclasses with a share helper give theirs.
	 */
	protected String getShareText() {
		// Comma join of the three card lines: title "T", time "X" and place "P" give "T,X,P".
		// Subclasses with their own share text replace this.
		return getTitle() + "," + getTime() + "," + getPlace();
	}

	@Override
	protected void initViews(View root) {
		iconView = (ImageView) root.findViewById(R.id.travel_schedule_card_icon);
		titleView = (TextView) root.findViewById(R.id.travel_schedule_card_title);
		statusView = (TextView) root.findViewById(R.id.travel_schedule_card_status);
		timeView = (TextView) root.findViewById(R.id.travel_schedule_card_time);
		placeView = (TextView) root.findViewById(R.id.travel_schedule_card_place);
		extraView = (TextView) root.findViewById(R.id.travel_schedule_card_extra);
		// The order on the root is what a long press reads to offer the delete dialog.
		root.setTag(orderModel);
		// Tap goes to this card as listener. Long press is wired only when there is a host,
		// because the delete flow needs one.
		root.setOnClickListener(this);
		if (host != null) {
			root.setOnLongClickListener(this);
		}
	}

	@Override
	protected void fillData(View root) {
		// A throwaway DetailItem is built only so that its setIcon sets the order's business icon.
		new DetailItem(this, orderModel).setIcon(iconView);
		// The title uses the plain TextView setter, not the hiding helper, so the title line
		// always stays visible.
		titleView.setText(getTitle());
		setText(statusView, orderModel.statusName);
		setText(timeView, getTime());
		setText(placeView, getPlace());
		setText(extraView, getExtra());
	}

	@Override
	protected void onItemClick(View v) {
		// Taps are ignored with no host or when the host reports itself unavailable.
		if (host == null || !host.isAvailable()) {
			return;
		}
		applyMask(v);
		// Each tap builds a fresh DetailItem, shown with the host fragment's fragment manager.
		// That fragment must therefore be attached.
		showDetail(new DetailItem(this, orderModel), host.getFragment().getFragmentManager());
	}

	/**
	 * Detail of an order card: the card's lines, the map of the place with navigation, and the
	 * add-to-calendar and share buttons.
	 */
	static class DetailItem extends CardItem {
		/**
		 * The outer card is the source of all texts and actions, so subclass overrides of the
		 * getters also shape the detail.
		 */
		final OrderScheduleCard card;

		DetailItem(OrderScheduleCard card, TravelOrderInformationModel order) {
			super(order, true);
			this.card = card;
		}

		void setIcon(ImageView view) {
			setBusinessIcon(view, order);
		}

		@Override
		public View createView(LayoutInflater inflater) {
			// Inflated with no parent and not attached; the caller places the view.
			View detailView = inflater.inflate(R.layout.travel_schedule_card_detail_layout, null, false);
			((TextView) detailView.findViewById(R.id.travel_schedule_card_title)).setText(card.getTitle());
			setText((TextView) detailView.findViewById(R.id.travel_schedule_card_status), order.statusName);
			setText((TextView) detailView.findViewById(R.id.travel_schedule_card_time), card.getTime());
			setText((TextView) detailView.findViewById(R.id.travel_schedule_card_place), card.getPlace());
			setText((TextView) detailView.findViewById(R.id.travel_schedule_card_extra), card.getExtra());
			setText((TextView) detailView.findViewById(R.id.travel_schedule_card_memo), order.memo);
			setBusinessIcon((ImageView) detailView.findViewById(R.id.travel_schedule_card_icon), order);
			View navigationView = detailView.findViewById(R.id.schedule_card_detail_map_navigation);
			// Navigation is offered only when the order has a usable coordinate.
			navigationView.setVisibility(ScheduleUtil.buildMapBundle(order).getBoolean("CAN") ? View.VISIBLE : View.GONE);
			// The listener is set even when the button is hidden; a click opens the order detail
			// through the card, as onItemClick shows.
			navigationView.setOnClickListener(this);
			return detailView;
		}

		@Override
		public void bindView(View view) {
			view.findViewById(R.id.travel_schedule_add_calendar_view).setOnClickListener(this);
			view.findViewById(R.id.travel_schedule_share_view).setOnClickListener(this);
			// a card of the schedule (it has a smart trip id) can move to another day
			if (order.smartTripID > 0) {
				view.findViewById(R.id.travel_schedule_card_time).setOnClickListener(this);
			}
			// The time view is kept so changeDay's success callback can rewrite it. changeDay is
			// only reachable through listeners set here, so the view is set by then.
			timeView = (TextView) view.findViewById(R.id.travel_schedule_card_time);
		}

		/**
		 * The time line of the bound detail view; null until bindView runs.
		 */
		TextView timeView;

		/**
		 * Moves the card to the picked day, keeping its times of day and its length; the server's
		 * answer replaces the card in the schedule, and the list and this detail show the new day.
		 */
		void changeDay() {
			final java.util.Calendar depart = DateUtil.toCalendar(order.departDate);
			// If the departure date does not parse, no calendar opens and nothing changes.
			if (depart == null) {
				return;
			}
			card.showCalendar(false, depart, depart.get(java.util.Calendar.YEAR), new CalendarDateSelectedListener() {
				@Override
				public void onDateSelected(java.util.Calendar selected, int identify) {
					// Cloning keeps the hour, minute and second; only year, month and day take the
					// picked day.
					java.util.Calendar newDepart = (java.util.Calendar) depart.clone();
					newDepart.set(selected.get(java.util.Calendar.YEAR), selected.get(java.util.Calendar.MONTH),
							selected.get(java.util.Calendar.DAY_OF_MONTH));
					// Departing on day D at 08:30 and picking D+3 gives a shift of three days in
					// millis. An arrival at 10:45 on D+1 then becomes 10:45 on D+4, so the length
					// is kept.
					long shift = newDepart.getTimeInMillis() - depart.getTimeInMillis();
					java.util.Calendar arrive = DateUtil.toCalendar(order.arriveDate);
					// With no arrival date, an empty string is sent as the new arrival.
					String newArrive = "";
					if (arrive != null) {
						arrive.setTimeInMillis(arrive.getTimeInMillis() + shift);
						newArrive = DateUtil.formatDate(arrive, 1);
					}
					card.sendSmartTripUpdate(new ActivityEntry() {
						@Override
						public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
							// The updated order is looked up in the cached travel card list by
							// smart trip id. The loop does not stop at the first match, so with
							// duplicates the last one wins. With no match, the old order stays and
							// the time text is unchanged.
							for (TravelOrderInformationModel item : MyTravelListCacheBean.getInstance().getTravelCardList()) {
								if (item != null && item.smartTripID == order.smartTripID) {
									order = item;
									// Both the detail's order and the card's model are swapped, so
									// getTime below and later fillData calls read the new dates.
									card.orderModel = item;
								}
							}
							setText(timeView, card.getTime());
							// The list reloads only when the host's fragment is the main schedule
							// fragment.
							if (card.host != null && card.host.getFragment() instanceof ScheduleMainFragment) {
								((ScheduleMainFragment) card.host.getFragment()).refreshData();
							}
						}

						@Override
						public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
							// On failure only the error is shown; the order and both views keep
							// the old day.
							ScheduleUtil.showResponseError(responseModel);
						}
					}, DateUtil.formatDate(newDepart, 1), newArrive);
				}
			});
		}

		@Override
		protected void onItemClick(View v) {
			int id = v.getId();
			if (id == R.id.travel_schedule_card_time) {
				changeDay();
			} else if (id == R.id.schedule_card_detail_map_navigation) {
				card.openOrderDetail(card.host, order);
			} else if (id == R.id.travel_schedule_add_calendar_view) {
				// A departure that does not parse falls back to the current time.
				long begin = toMillis(order.departDate);
				// An empty arrival gives a zero-length event at the start. An arrival that is set
				// but does not parse gives the current time instead.
				long end = StringUtil.isEmpty(order.arriveDate) ? begin : toMillis(order.arriveDate);
				card.addToCalendar(card.host, card.getTitle(), begin, end);
			} else if (id == R.id.travel_schedule_share_view) {
				ScheduleShareViewModel model = new ScheduleShareViewModel();
				model.title = card.getTitle();
				model.content = card.getTime();
				model.url = order.shareH5URL;
				// The share text comes from getShareText, so subclass overrides such as the memo
				// or train text apply here. The content is the time line.
				model.shareContent = card.getShareText();
				model.emailShareContent = card.getTitle();
				card.share(card.host, model);
			}
		}

		private static long toMillis(String date) {
			java.util.Calendar calendar = DateUtil.toCalendar(date);
			// Any unparseable date maps to the current time rather than failing.
			return calendar == null ? System.currentTimeMillis() : calendar.getTimeInMillis();
		}
	}
}
