/*
 * Returns the inland hotel detail screen's class, so callers can start it without importing the
 * inland package.
 */
package ctrip.android.view.hotel;

import ctrip.android.view.hotel.inland.HotelDetailActivity;

/**
 * Hotel screen classes for other parts of the app that jump into a hotel page.
 */
public class HotelActivityClasses {

	public static Class<?> getDetailClass() {
		return HotelDetailActivity.class;
	}
}
