/*
 * Delegates to HotelActivityClasses, so the detail page is chosen in one place.
 */
package ctrip.android.view.hotel;

/**
 * Hotel pages by role, for the recommendations of other products.
 */
public class HotelPages {

	public static Class<?> detailPage() {
		return HotelActivityClasses.getDetailClass();
	}
}
