/*
 * Search page for flight cities: initData reads the city list type from SELECT_CITY_TYPE and sets
 * the hint. Each query then runs FlightDBUtils.getResultCities with that type. An empty or null
 * result becomes a single row with cityID -1, which the flight pickers' selection handlers refuse.
 */
package ctrip.android.view.flight.common.view.city.page;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.search.CitySearchFragmentV2;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * Flight city and airport search by name, code or pinyin.
 */
public class CitySearchForFlightV2 extends CitySearchFragmentV2 {

    /** Flight city list type the search runs for; 4113 when the arguments give none. */
    private int searchCityType = 4113;

    public static CitySearchForFlightV2 newInstance(Bundle args) {
        CitySearchForFlightV2 fragment = new CitySearchForFlightV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Read only when arguments exist; CityListForFlightBoard passes none, so its searches
            // use 4113.
            searchCityType = getArguments().getInt("SELECT_CITY_TYPE", 4113);
        }
        hintText = CtripBaseApplication.getInstance().getString(R.string.flight_city_search_hint);
    }

    @Override
    protected List<CityModelForCityList> searchCities(String keywords) {
        ArrayList<CityModelForCityList> result = FlightDBUtils.getResultCities(keywords, searchCityType);
        // A null result is handled like an empty one.
        if (result == null) {
            result = new ArrayList<CityModelForCityList>();
        }
        if (result.isEmpty()) {
            // one row that cannot be chosen tells that nothing was found
            CityModelForCityList noResult = new CityModelForCityList();
            // cityID -1 is the value that CityListForFlightBoard and CityListForLowPrice check
            // before selecting.
            noResult.cityModel.cityID = -1;
            noResult.cityModel.cityName = CtripBaseApplication.getInstance().getString(R.string.citylist_search_no_result_2);
            result.add(noResult);
        }
        return result;
    }
}
