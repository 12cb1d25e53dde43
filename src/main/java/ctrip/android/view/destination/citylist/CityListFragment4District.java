/*
 * Destination city list page that shows either the domestic or the overseas cities and opens the
 * chosen city's destination page. The overseas flag travels in the fragment arguments from start,
 * is read in onCreate, and then steers both the first list load and every reload in onDataChanged.
 */
package ctrip.android.view.destination.citylist;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * 目的地城市列表: the guide's domestic or overseas cities; a picked city (from the list or the
 * search) opens its destination page.
 */
public class CityListFragment4District extends CityListFragment {

    private static final String KEY_IS_OVERSEAS = "KEY_IS_OVERSEAS";

    private boolean isOverseas = false;

    /**
     * Launches the generic fragment host with this page, and the overseas flag is the only
     * argument it carries.
     */
    public static void start(Activity activity, boolean isOverseas) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_OVERSEAS, isOverseas);
        GSGenericFragmentActivity.start(activity, CityListFragment4District.class, args);
    }

    public static void open(Activity activity, boolean isOverseas) {
        start(activity, isOverseas);
    }

    @Override
    public CityListType getCityListType() {
        return CityListType.District;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments the page stays domestic.
        if (getArguments() != null) {
            isOverseas = getArguments().getBoolean(KEY_IS_OVERSEAS, false);
        }
        // The flag is set before super.onCreate, so it already holds if the base setup calls back
        // into onDataChanged.
        super.onCreate(savedInstanceState);
        // The base list holds the domestic cities; overseas pages load the overseas ones instead.
        if (isOverseas) {
            cityListBuilder.clear();
            cityListBuilder.addCityList(getCityListType(), true);
        }
        titleBar.setmTitle(isOverseas ? "海外目的地" : "国内目的地");
    }

    @Override
    public void onDataChanged() {
        // Clears before adding, so a reload never stacks a second copy of the cities; the index
        // bar is updated after the rows so it matches the new list.
        cityListBuilder.clear();
        cityListBuilder.addCityList(getCityListType(), isOverseas);
        cityListView.refreshCityList();
        cityListView.updateIndexBar();
    }

    @Override
    public void onCityListSelected(CityModelForCityList cityModelForCityList) {
        if (cityModelForCityList != null && cityModelForCityList.cityModel != null) {
            returnResult(cityModelForCityList.cityModel);
        }
    }

    @Override
    protected void returnResult(CityModel cityModel) {
        // The last argument is the negation of isOverseas, so a domestic page passes true.
        DestinationLauncher.start(getActivity(), cityModel.districtID, cityModel.cityName, !isOverseas);
    }
}
