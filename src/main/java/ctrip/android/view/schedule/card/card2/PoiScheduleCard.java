/*
 * Fills a sight or ticket order's card fields from its order model, and the base order card draws
 * them. When the order's ticket trip info holds a scenic spot, the title, place and share text
 * come from TicketCardHelper. Otherwise the card uses the order's item name, its departure address
 * and the base card's share text.
 */
package ctrip.android.view.schedule.card.card2;

import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.card2.TicketCardHelper;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.DateUtil;

/**
 * Sight, ticket and place card (business type 9): the visit day, the scenic spot and its address.
 */
public class PoiScheduleCard extends OrderScheduleCard {

	public PoiScheduleCard(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		super(orderModel, host);
	}

	/**
	 * Both nested models must be present; the TicketCardHelper calls below run only when this
	 * holds.
	 */
	private boolean hasScenicSpot() {
		return orderModel.ticketTripInfoModel != null && orderModel.ticketTripInfoModel.scenicSpotInfoModel != null;
	}

	@Override
	protected String getTitle() {
		return hasScenicSpot() ? TicketCardHelper.buildProductTitle(orderModel) : orderModel.itemName;
	}

	@Override
	protected String getTime() {
		// Only the visit day is shown, formatted from departDate with DateUtil's format 10, the
		// same format the schedule's day header uses.
		return DateUtil.formatDate(orderModel.departDate, 10);
	}

	@Override
	protected String getPlace() {
		return hasScenicSpot() ? TicketCardHelper.getAddress(orderModel) : orderModel.departAddress;
	}

	@Override
	protected String getExtra() {
		return orderModel.passengerName;
	}

	@Override
	protected String getShareText() {
		return hasScenicSpot() ? TicketCardHelper.buildShareText(orderModel) : super.getShareText();
	}
}
