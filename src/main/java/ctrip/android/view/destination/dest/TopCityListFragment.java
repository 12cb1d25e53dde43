/*
 * A GSPagedListFragment listing the hot cities of one district. createArguments packs the district
 * id and name, and onCreate reads them back. requestPage fetches one page from the district sender
 * and reports the result through onPageLoaded or onPageFailed. Each row shows a city's name and
 * English name. A tap records a click and opens the city through DestinationLauncher.
 */
package ctrip.android.view.destination.dest;

import android.os.Bundle;
import android.widget.TextView;

import ctrip.android.view.destination.base.GSPagedListFragment;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.common.TwoLineAdapter;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictHotCityListSearchResponse;
import ctrip.business.districtEx.model.DistrictHotCityItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The hot cities of a destination (a country or region), a page at a time as the list reaches its
 * end; a city opens its destination page.
 */
public class TopCityListFragment extends GSPagedListFragment<DistrictHotCityItemModel> {

    private static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    private static final String KEY_DISTRICT_NAME = "KEY_DISTRICT_NAME";

    int districtId;
    String districtName;

    /**
     * onCreate reads both keys from getArguments, so the fragment must be given these arguments
     * before it is created.
     */
    public static Bundle createArguments(int districtId, String districtName) {
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId);
        args.putString(KEY_DISTRICT_NAME, districtName);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "raiders_hot_city";
        districtId = getArguments().getInt(KEY_DISTRICT_ID);
        districtName = getArguments().getString(KEY_DISTRICT_NAME);
    }

    @Override
    protected String getListTitle() {
        // The district name from the arguments comes first, followed by a fixed suffix.
        return districtName + "\u70ed\u95e8\u57ce\u5e02";
    }

    @Override
    protected CompatArrayAdapter<DistrictHotCityItemModel> createAdapter() {
        return new TwoLineAdapter<DistrictHotCityItemModel>(getActivity()) {
            @Override
            protected void bind(DistrictHotCityItemModel city, TextView name, TextView englishName) {
                name.setText(city.districtName);
                englishName.setText(city.districtEName);
            }
        };
    }

    @Override
    protected void onItemClick(DistrictHotCityItemModel city) {
        ClickTracker.trackClick("c_hot_city");
        // isOversea is inverted into the home flag that DestinationLauncher takes, and the city
        // name becomes the page title.
        DestinationLauncher.start(getActivity(), city.districtId, city.districtName, !city.isOversea);
    }

    @Override
    protected void requestPage(final int page) {
        ModuleManager.getDistrictLinkedSender().getHotCityList(new DataEvent<DistrictHotCityListSearchResponse>() {
            @Override
            public void onSuccess(DistrictHotCityListSearchResponse response) {
                // Hands the base list the page number, the server's totalCount and this page's
                // cities.
                onPageLoaded(page, response.totalCount, response.hotCityList);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                // On failure the same page number and the server's response model go to the base
                // list.
                onPageFailed(page, responseModel);
            }
        }, districtId, page);
    }
}
