package ctrip.android.view.hotel.inland;

import ctrip.android.view.hotel.overseas.OverseaHotelListMapActivity;
import ctrip.model.HotelSeniorFilterModel;

/**
 * Map of an inland hotel list. The list opens it with the same HotelListCacheBean as the overseas
 * list map, so it is that screen; it stands under its own name because the inland list and its
 * filter panel register it apart from OverseaHotelListMapActivity.
 */
public class HotelListMapActivity extends OverseaHotelListMapActivity {

    /** The filter panel's name for applying a chosen filter to the map's list. */
    public void onFilterChanged(HotelSeniorFilterModel filterModel) {
        finishSelectHotelFilterClicked(filterModel);
    }
}
