/*
 * Passes a result from the search page back to the filter view that owns it, storing the chosen
 * filter and city on it and then asking it to apply them.
 */
package ctrip.android.view.hotel.inland;

import ctrip.android.view.hotel.common.view.CtripHotelSearchFragment;
import ctrip.business.viewmodel.CityModel;
import ctrip.model.HotelSeniorFilterModel;

/**
 * Hands the keyword search page's result to its HotelKeywordFilterView, which refreshes its row
 * and the list.
 */
class SearchResultListener implements CtripHotelSearchFragment.OnSearchResultListener {
    final HotelKeywordFilterView filterView;

    SearchResultListener(HotelKeywordFilterView hotelKeywordFilterView) {
        this.filterView = hotelKeywordFilterView;
    }

    @Override
    public void onSearchResult(HotelSeniorFilterModel filterModel, CityModel cityModel) {
        this.filterView.seniorFilter = filterModel;
        this.filterView.city = cityModel;
        // Runs only after both fields hold the new result, so anything applyFilter reads from them
        // is already the new filter and city.
        this.filterView.applyFilter();
    }
}
