/*
 * Callback interface that delivers loaded option categories together with tiny price entries, both
 * as ArrayLists, in one call.
 */
package ctrip.android.view.hotel.inland.fragment;

import ctrip.viewcache.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;

import java.util.ArrayList;

public interface OptionsLoadedListener {
	void onOptionsLoaded(
			ArrayList<HotelOptionCatetoryViewModel> options,
			ArrayList<HotelTinyPriceViewModel> tinyPrices);
}
