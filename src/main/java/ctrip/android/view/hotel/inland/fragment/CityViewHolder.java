/*
 * Caches the name view and the selection-marker view of one favorite-city row so the adapter can
 * reuse them.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.widget.TextView;

class CityViewHolder {
    TextView nameView;
    TextView checkView;

    final HotelMyHotelCityFavoriteListFragment owner;

    CityViewHolder(HotelMyHotelCityFavoriteListFragment fragment) {
        super();
        owner = fragment;
    }
}
