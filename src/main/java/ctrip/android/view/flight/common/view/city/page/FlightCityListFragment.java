/*
 * Adapter between the city picker base class and the flight pickers: each base hook is forwarded
 * to an abstract method under a flight name. A subclass therefore supplies the list entity,
 * preload, location start, list rows, section positions, current rows and selection handling.
 * setupEntity wires the selected city and entity before preloading, and onCreateView captures the
 * list view before startLocation. refreshCityList and refreshData rebuild listData and push it to
 * the view, and selectCity ends every path that returns a city.
 */
package ctrip.android.view.flight.common.view.city.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ctrip.base.logical.component.commonview.citylist.list.CityListFragmentV2;
import ctrip.base.logical.component.commonview.citylist.list.CityListView;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * Base of the flight city pickers: the city picker base (select type, depart flag and current
 * city from the arguments, the list view, the chosen city returned as key_city_data and
 * key_city_type) under the names the flight pickers use, and the location start once the view
 * is there.
 */
public abstract class FlightCityListFragment extends CityListFragmentV2 {

    protected CityModelForCityList selectedCity;
    protected CityListEntity cityListEntity;
    protected boolean hasCurrentSection;
    /**
     * This is the same list object the base's cityList held at construction. Builders clear and
     * refill it in place, so both names keep the same rows.
     */
    protected ArrayList<CityModelForCityList> listData = cityList;
    protected CityListView cityListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Captured before startLocation, so a subclass's location start can already reach the list
        // view.
        cityListView = listView;
        startLocation();
        return rootView;
    }

    /** Hands the current list, index and selection to the view. */
    void showListData() {
        // Before onCreateView there is no view; the data stays built and is shown on a later call.
        if (cityListView == null) {
            return;
        }
        cityListView.setmListData(listData);
        cityListView.setmIndexData(indexList);
        // Current indexes are recomputed from the freshly built listData each time.
        cityListView.setmCurrentIndexs(getCurrentIndexes());
        cityListView.refreshList();
        cityListView.refreshIndex();
    }

    /** Rebuilds the list with the current location state and shows it. */
    public void refreshCityList() {
        buildListData(false);
        showListData();
    }

    /** Rows the view folds into the single hot-city row, by which later positions move up. */
    protected int getHeaderHeight() {
        // Returns 0 before the view exists, so section positions then carry no shift.
        return cityListView != null ? cityListView.getHotCityOffsetIndex() : 0;
    }

    /**
     * Returns the chosen city to the caller. The city is saved to the history of historyType
     * unless skipHistory is set.
     */
    protected void selectCity(int historyType, CityModelForCityList city, boolean skipHistory) {
        if (city == null || city.cityModel == null) {
            return;
        }
        // History is written before the activity check, so it is saved even when no activity is
        // attached and nothing is returned.
        if (!skipHistory) {
            DatabaseAccess.saveCityQueryHistory(historyType, city);
        }
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("key_city_data", city);
            intent.putExtra("key_city_type", historyType);
            activity.setResult(Activity.RESULT_OK, intent);
            // The picker activity finishes right after setting the result; the caller reads
            // key_city_data and key_city_type from the returned intent.
            activity.finish();
        }
    }

    /** A city chosen on the right (overseas) tab. */
    protected void selectCityInTab(int historyType, CityModelForCityList city) {
        selectCity(historyType, city, false);
    }

    // ---- the picker base's steps, by the flight pickers' names ----

    @Override
    protected void setupEntity() {
        // selectedCity must be set first, because initCityListEntity reads it to pick the tab.
        selectedCity = selectedItem;
        initCityListEntity();
        // entity is assigned after initCityListEntity, so the base gets the filled entity.
        entity = cityListEntity;
        preloadCityData();
    }

    @Override
    protected void preloadCityCache() {
        preloadCityData();
    }

    @Override
    protected void loadCityList(boolean locationFailed) {
        buildListData(locationFailed);
    }

    @Override
    protected List<Integer> findCurrentPositions() {
        return getCurrentIndexes();
    }

    @Override
    public int getItemPosition(int section) {
        return getSectionPosition(section);
    }

    @Override
    public String getItemTitle(int position) {
        return getDisplayName(position);
    }

    @Override
    public void handleCityItemSelected(CityModelForCityList city) {
        onCitySelected(city);
    }

    /** A city chosen on the search page. */
    @Override
    public void onCitySelected(CityModel city) {
        onCitySearched(city);
    }

    @Override
    public void openSearch() {
        onSearchClick();
    }

    @Override
    public void refreshData() {
        // The flag is true only when there is no location city and no current section; the flight
        // status pickers ignore it.
        buildListData(locationCity == null && !hasCurrentSection);
        showListData();
    }

    // ---- implemented per picker ----

    protected abstract void initCityListEntity();

    protected abstract void preloadCityData();

    protected abstract void startLocation();

    protected abstract void buildListData(boolean isDefaultLocation);

    protected abstract List<Integer> getCurrentIndexes();

    public abstract int getSectionPosition(int section);

    public abstract void onCitySearched(CityModel model);

    @Override
    public abstract void onCitySelected(CityModelForCityList city);

    @Override
    public abstract String getDisplayName(int index);

    @Override
    public abstract void onSearchClick();
}
