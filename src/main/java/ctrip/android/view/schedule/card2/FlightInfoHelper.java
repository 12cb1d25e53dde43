/*
 * Static helpers with no shared state; each one checks for null parts of the order and returns "",
 * -1 or false rather than throwing. findPassengerIndex and getPassengerCheckinInfo work as a pair:
 * the position of a name among the order's passenger names picks the seat at that same position,
 * so both lists must keep the same order and separators. shouldShowCheckin combines the order's
 * check-in flag, one bit of the booking flag and each passenger's state read through isCheckedIn.
 */
package ctrip.android.view.schedule.card2;

import ctrip.business.basic.model.CheckInInformationModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.AirlineModel;
import ctrip.foundation.util.StringUtil;

/**
 * Reads the flight part of a schedule order: airline, check-in state of each passenger, and the
 * booking flags (32 may rebook, 64 may refund, 1024 may check in).
 */
public class FlightInfoHelper {
	/**
	 * These are bits of flightBookingInfoModel.flag tested with AND, so several can be set at
	 * once; for example 96 is 32 | 64, which allows both rebook and refund.
	 */
	static final int FLAG_REBOOK = 32;
	static final int FLAG_REFUND = 64;
	static final int FLAG_CHECKIN = 1024;

	/**
	 * The airline's short name from the local airline table; "" when the code is unknown.
	 */
	public static String getAirlineName(String airlineCode) {
		if (StringUtil.isEmpty(airlineCode)) {
			return "";
		}
		AirlineModel model = FlightDBUtils.getAirlineNameByCode(airlineCode);
		if (model == null) {
			return "";
		}
		// The short name wins, then the full name, then ""; the result is never null.
		return StringUtil.isEmpty(model.airlineNameShort) ? (model.airlineName == null ? "" : model.airlineName)
				: model.airlineNameShort;
	}

	/**
	 * hasCheckIn is 0 once the passenger has checked in.
	 */
	public static boolean isCheckedIn(CheckInInformationModel checkin) {
		return checkin != null && checkin.hasCheckIn == 0;
	}

	/**
	 * Position of the passenger in the order's passenger names (separated by "," or "、"); -1 when
	 * absent.
	 */
	public static int findPassengerIndex(TravelOrderInformationModel order, String passengerName) {
		if (order == null || StringUtil.isEmpty(order.passengerName) || StringUtil.isEmpty(passengerName)) {
			return -1;
		}
		// The pattern splits on either separator, so "A,B、C" gives three names.
		String[] names = order.passengerName.split("[,、]");
		for (int i = 0; i < names.length; i++) {
			// Both sides are trimmed, so in "A, B" the name "B" matches at index 1; with duplicate
			// names the first match wins.
			if (passengerName.trim().equals(names[i].trim())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The seat of the passenger at that position in the order's seats (same separators); "" when
	 * there is none.
	 */
	public static String getPassengerCheckinInfo(TravelOrderInformationModel order, int passengerIndex) {
		if (order == null || StringUtil.isEmpty(order.seat) || passengerIndex < 0) {
			return "";
		}
		String[] seats = order.seat.split("[,、]");
		// An index past the end gives ""; for example, with seats "12A,12B" index 2 has no seat.
		return passengerIndex < seats.length ? seats[passengerIndex].trim() : "";
	}

	/**
	 * The check-in reminder shows while the order may check in (checkinFlag 0 and the booking flag
	 * 1024) and some passenger can still check in.
	 */
	public static boolean shouldShowCheckin(TravelOrderInformationModel order) {
		if (order == null || order.flightInfoModel == null || order.flightInfoModel.checkinFlag != 0
				|| order.flightInfoModel.flightBookingInfoModel == null
				|| (order.flightInfoModel.flightBookingInfoModel.flag & FLAG_CHECKIN) == 0) {
			return false;
		}
		if (order.flightInfoModel.checkinInfoList != null) {
			for (CheckInInformationModel checkin : order.flightInfoModel.checkinInfoList) {
				// A passenger counts only with isCheckIn 0 and hasCheckIn not 0; the first such
				// passenger gives true, and a null or empty list gives false.
				if (checkin.isCheckIn == 0 && !isCheckedIn(checkin)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * hasFlightChange 0 means the flight was changed and the change notice shows.
	 */
	public static boolean isChangeEligible(TravelOrderInformationModel order) {
		return order != null && order.flightInfoModel != null && order.flightInfoModel.hasFlightChange == 0;
	}

	public static boolean isRefundFlag(int flag) {
		// Any other bits are ignored; for example 1088 (1024 + 64) counts as refundable.
		return (flag & FLAG_REFUND) != 0;
	}

	public static boolean isRebookFlag(int flag) {
		return (flag & FLAG_REBOOK) != 0;
	}
}
