/*
 * Caches a city row's title and distance views on the row's tag.
 */
package ctrip.android.view.destination.gshome.around;

import android.widget.TextView;

class CityViewHolder{
    TextView titleView;
    TextView distanceView;
}
