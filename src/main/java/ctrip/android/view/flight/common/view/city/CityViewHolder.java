/*
 * Holds the name text, check icon and divider views of one inflated city row, so a recycled row
 * can be rebound without new view lookups.
 */
package ctrip.android.view.flight.common.view.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CityViewHolder {
    public View divider;
    public TextView nameText;
    final FlightCityAdapter adapter;
    public ImageView checkIcon;

    CityViewHolder(FlightCityAdapter flightCityAdapter) {
        this.adapter = flightCityAdapter;
    }
}
