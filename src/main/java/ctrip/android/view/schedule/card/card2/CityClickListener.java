/*
 * Memo card texts: a fixed localized title, the city as the place, and the memo. The memo fills
 * the extra line and also replaces the default comma-joined title, time and place as the shared
 * text. The time line is the base card's.
 */
package ctrip.android.view.schedule.card.card2;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.business.basic.model.TravelOrderInformationModel;

/**
 * Memo card (business type 15): the user's own note for a day.
 */
public class CityClickListener extends OrderScheduleCard {

	public CityClickListener(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		super(orderModel, host);
	}

	@Override
	protected String getTitle() {
		return ScheduleUtil.getString2(R.string.travel_schedule_memo);
	}

	@Override
	protected String getPlace() {
		return orderModel.departCityName;
	}

	@Override
	protected String getExtra() {
		// The same memo also fills the detail sheet's memo line, so it shows twice there.
		return orderModel.memo;
	}

	@Override
	protected String getShareText() {
		return orderModel.memo;
	}
}
