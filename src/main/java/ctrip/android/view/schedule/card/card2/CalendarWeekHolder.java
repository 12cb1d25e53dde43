/*
 * Supplies hotel texts and overrides the time line to show the stay as a date range without times
 * of day. The place comes from the hotel info when there is any. The extra line is a formatted
 * room description.
 */
package ctrip.android.view.schedule.card.card2;

import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Hotel card (business types 3 and 4): the stay from check-in to check-out, the address and the
 * room.
 */
public class CalendarWeekHolder extends OrderScheduleCard {

	public CalendarWeekHolder(TravelOrderInformationModel orderModel, ScheduleCardHost host) {
		super(orderModel, host);
	}

	@Override
	protected String getTitle() {
		return orderModel.itemName;
	}

	@Override
	protected String getTime() {
		// Both ends use the same date format code as the base card's day line, so no clock times
		// appear.
		String checkIn = DateUtil.formatDate(orderModel.departDate, 10);
		String checkOut = DateUtil.formatDate(orderModel.arriveDate, 10);
		// Check-in "05月01日" and check-out "05月03日" give "05月01日-05月03日". An empty check-out leaves
		// only the check-in day.
		return StringUtil.isEmpty(checkOut) ? checkIn : checkIn + "-" + checkOut;
	}

	@Override
	protected String getPlace() {
		// Without hotel info, the departure address is used. With hotel info, the hotel address is
		// used even when it is empty.
		return orderModel.hotelInfoModel == null ? orderModel.departAddress : orderModel.hotelInfoModel.hotelAddress;
	}

	@Override
	protected String getExtra() {
		if (orderModel.hotelInfoModel == null || StringUtil.isEmpty(orderModel.hotelInfoModel.roomName)) {
			// An empty extra makes setText hide the room line.
			return "";
		}
		// The room name and room count fill the room string resource's format arguments.
		return ScheduleUtil.getFormattedString(ctrip.android.unicom.R.string.travel_schedule_hotel_room,
				orderModel.hotelInfoModel.roomName, orderModel.hotelInfoModel.roomCount);
	}
}
