/*
 * Supplies the texts of a card the user added by hand. The title is the item name, the place is
 * the address or else the city, and the memo is the extra line. The time, detail and actions come
 * from OrderScheduleCard.
 */
package ctrip.android.view.schedule.card.card2;

import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.business.basic.model.TravelOrderInformationModel;

/**
 * Card the user added by hand from a city and a place (business type 100): the place, its city
 * and the note.
 */
public class ExtraScheduleCard extends OrderScheduleCard {

	public ExtraScheduleCard(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		super(orderModel, host);
	}

	@Override
	protected String getTitle() {
		return orderModel.itemName;
	}

	@Override
	protected String getPlace() {
		// A null or empty address falls back to the city name, so the place line still shows where
		// the card belongs.
		return orderModel.departAddress == null || orderModel.departAddress.length() == 0 ? orderModel.departCityName
				: orderModel.departAddress;
	}

	@Override
	protected String getExtra() {
		return orderModel.memo;
	}
}
