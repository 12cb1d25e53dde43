/*
 * Supplies the texts of a car order. The title comes from the shared car name builder. The place
 * is where the car is used. The extra line is the plate, driver and phone joined by spaces.
 */
package ctrip.android.view.schedule.card.card2;

import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.StringUtil;

/**
 * Car card (business type 7): where the car is used, the car and its driver.
 */
public class FlightSegmentViewHolder extends OrderScheduleCard {

	public FlightSegmentViewHolder(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		super(orderModel, host);
	}

	@Override
	protected String getTitle() {
		return AddCardAnimationListener.getItemName(orderModel);
	}

	@Override
	protected String getPlace() {
		// The car-use address is preferred; if it is missing or empty, the order's departure
		// address is used.
		if (orderModel.carInfoModel != null && !StringUtil.isEmpty(orderModel.carInfoModel.carUsingAddress)) {
			return orderModel.carInfoModel.carUsingAddress;
		}
		return orderModel.departAddress;
	}

	@Override
	protected String getExtra() {
		if (orderModel.carInfoModel == null) {
			// Without car info, the extra is empty and the line is hidden.
			return "";
		}
		// Each part is added only when present, and a space goes in only between parts. A car
		// number "X1", no driver and phone "P2" give "X1 P2". No parts give "".
		StringBuilder sb = new StringBuilder();
		if (!StringUtil.isEmpty(orderModel.carInfoModel.carNumber)) {
			sb.append(orderModel.carInfoModel.carNumber);
		}
		if (!StringUtil.isEmpty(orderModel.carInfoModel.driverName)) {
			sb.append(sb.length() > 0 ? " " : "").append(orderModel.carInfoModel.driverName);
		}
		if (!StringUtil.isEmpty(orderModel.carInfoModel.driverPhoneNumber)) {
			sb.append(sb.length() > 0 ? " " : "").append(orderModel.carInfoModel.driverPhoneNumber);
		}
		return sb.toString();
	}
}
