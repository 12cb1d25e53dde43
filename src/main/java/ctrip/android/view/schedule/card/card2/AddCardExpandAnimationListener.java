/*
 * Supplies the texts of a local activity order. The title is the item name, the place comes from
 * the activity's place list, and the extra line is the passenger name. The time line, detail and
 * actions all come from OrderScheduleCard.
 */
package ctrip.android.view.schedule.card.card2;

import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.business.basic.model.PoiInfoModel;
import ctrip.business.basic.model.TravelOrderInformationModel;

/**
 * Local activity card (business type 20): the product, its first place and the passenger.
 */
public class AddCardExpandAnimationListener extends OrderScheduleCard {

	public AddCardExpandAnimationListener(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		super(orderModel, host);
	}

	@Override
	protected String getTitle() {
		return orderModel.itemName;
	}

	@Override
	protected String getPlace() {
		if (orderModel.ttdInfoModel != null && orderModel.ttdInfoModel.poiList != null
				&& !orderModel.ttdInfoModel.poiList.isEmpty()) {
			// Only the first place is shown, even when the list holds several.
			PoiInfoModel poi = orderModel.ttdInfoModel.poiList.get(0);
			// The address is preferred; a null or empty address falls back to the place name.
			return poi.address == null || poi.address.length() == 0 ? poi.poiName : poi.address;
		}
		// With no activity info or an empty place list, the order's departure address is used.
		return orderModel.departAddress;
	}

	@Override
	protected String getExtra() {
		return orderModel.passengerName;
	}
}
