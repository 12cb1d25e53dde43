/*
 * Shows a paged list of cities near the cached location. onCreateView wires the list and the
 * loading view, and onActivityCreated attaches a CityAdapter and requests page 1. Reaching the
 * bottom bumps the shared page counter and requests the next page, while the refresh button asks
 * for page 1 again. Each response goes through showCities, which replaces or appends rows and
 * decides whether more can load. Tapping a row opens that city's destination page.
 */
package ctrip.android.view.destination.gshome.around;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.ActivityDataCallback;
import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.LoadMoreListener;
import ctrip.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.business.districtEx.model.CityItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

public class GSAroundCityFragment extends GSBaseFragment {
    CityAdapter cityAdapter;

    private FrameLayout4Loading loadingView;

    private CtripBottomRefreshListView listView;

    /**
     * Last requested page. It advances before each load-more request and steps back on an error
     * while above 1, so the next load-more asks for the same page again.
     */
    int page = 1;

    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            page++;
            loadCities(page);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ClickTracker.trackClick("c_city");
            ClickTracker.trackEvent("GS10109", "目的地|目的地首页|附近城市|城市条目");
            CityItemModel city = cityAdapter.getItem(position);
            DestinationLauncher.launch((GSBaseActivity) getActivity(), city.districtId, city.districtName, true);
        }
    };

    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadCities(1);
        }
    };

    private void loadCities(final int pageIndex){
        // Without a cached location city the request sends district id 0. The coordinates always
        // come from the cached latitude and longitude.
        final CityModel city = CityModelHelper.getCahcheLocationCity();

        // only the first page shows the full loading view
        ActivityDataCallback<DistrictNearCitySearchResponse> callback = new ActivityDataCallback<DistrictNearCitySearchResponse>(getActivity(), pageIndex == 1 ? loadingView : null) {
            @Override
            protected void onErrorInfo(int errorCode, String errorMsg) {
                super.onErrorInfo(errorCode, errorMsg);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            protected void onData(DistrictNearCitySearchResponse result) {
                // pageIndex is captured per request, so it decides whether rows replace or append
                // regardless of later changes to page.
                showCities(pageIndex == 1, result.citysList, result.totalCount);
            }
        };
        ModuleManager.getDistrictLinkedSender().sendDistrictNearCitySearchRequest(callback, Double.toString(CityModelHelper.getCachedLatitude()), Double.toString(CityModelHelper.getCachedLongitude()), pageIndex,
                city == null ? 0 : city.districtID, "300");
    }

    private void showCities(boolean isFirst, ArrayList<CityItemModel> cities, int totalCount){
        // A response without a city list changes nothing on screen.
        if(cities==null)return;

        // Only an empty first page shows the no-data view. A later page reporting totalCount 0
        // still takes the append branch.
        if(totalCount==0&&isFirst){
            loadingView.showNoDataView();
            TextView label = (TextView) loadingView.findViewById(R.id.text_nodata_content);
            label.setText("附近300KM内暂无城市推荐");
            listView.setVisibility(View.GONE);
        }else{
            listView.setVisibility(View.VISIBLE);

            if(isFirst){
                cityAdapter.clear();
            }
            for (CityItemModel cityItemModel : cities) {
                cityAdapter.add(cityItemModel);
            }

            // More pages stay loadable while fewer rows are shown than the server total. For
            // example, 20 rows of 45 re-enable load-more, while 45 of 45 shows the no-more hint.
            if(cityAdapter.getCount() < totalCount){
                listView.stopLoading();
                listView.enableLoadMore();
            }else{
                listView.showNoMoreHint();
            }
            if(isFirst){
                // A replaced first page, such as after a refresh, scrolls back to the top.
                listView.setSelection(0);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created here because listView is only assigned in onCreateView, which
        // runs earlier in the fragment lifecycle.
        cityAdapter = new CityAdapter(getActivity());
        listView.setAdapter(cityAdapter);

        loadCities(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_near_city";

        View view = inflater.inflate(R.layout.homepage_aroundcity, null);
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.gshome_aroundcity_content);
        loadingView.setRefreashClickListener(refreshClickListener);
        listView = (CtripBottomRefreshListView) view.findViewById(R.id.gs_aroundcity);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnItemClickListener(itemClickListener);
        listView.setPromptText("没有更多结果了");
        listView.setLoadingText("加载中...");
        return view;
    }



}
