/*
 * Builds the display name of a car order, used as the car card's title. It prefers the carrier
 * plus the localized car label, then the order's own item name, and finally the label alone.
 */
package ctrip.android.view.schedule.card.card2;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.StringUtil;

/**
 * Names of car orders (business type 7), which the server leaves to the client: the carrier and
 * the car-use label, e.g. "神州 接送机".
 */
public class AddCardAnimationListener {

	public static String getItemName(TravelOrderInformationModel order) {
		String carrier = order.carInfoModel == null ? "" : order.carInfoModel.carrier;
		String label = ScheduleUtil.getString2(R.string.travel_schedule_car);
		if (StringUtil.isEmpty(carrier)) {
			// With no carrier, the item name is used. No car info counts as an empty carrier. The
			// bare label is used only when the item name is empty too.
			return StringUtil.isEmpty(order.itemName) ? label : order.itemName;
		}
		return carrier + " " + label;
	}
}
