/*
 * Hands out the inquire and order-detail screen classes, plus the inquire screen's canonical name
 * for callers that address a screen by its class name string.
 */
package ctrip.android.view.hotel;

import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelOrderDetailActivity;

/**
 * The hotel search screen for other parts of the app (home tile, ctrip://hotelSearch links), so
 * they need not import the hotel screens themselves.
 */
public class HotelSearchHelper {

	public static String getSearchActivityName() {
		// getCanonicalName gives the package and class name joined by dots.
		return HotelInquireActivity.class.getCanonicalName();
	}

	public static Class<?> getSearchActivityClass() {
		return HotelInquireActivity.class;
	}

	/** The hotel order detail screen (the schedule opens an order there). */
	public static Class<?> getOrderDetailActivityClass() {
		return HotelOrderDetailActivity.class;
	}
}
