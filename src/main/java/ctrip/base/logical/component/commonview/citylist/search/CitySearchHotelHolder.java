/*
 * Caches the views of one hotel search row, stored as that view's tag, so CitySearchHotelAdapter
 * can rebind a recycled view.
 */
package ctrip.base.logical.component.commonview.citylist.search;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

class CitySearchHotelHolder {
    final CitySearchHotelAdapter adapter;
    TextView cityNameView;
    TextView enNameView;
    TextView cityInfoAltView;
    View addInfoView;
    ProgressBar loadingView;
    TextView scenicEntranceView;

    CitySearchHotelHolder(CitySearchHotelAdapter hotelAdapter) {
        adapter = hotelAdapter;
    }
}
