package ctrip.android.view.destination.dest;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.districtEx.DistrictHotCityListSearchResponse;
import ctrip.business.districtEx.model.DistrictHotCityItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The hot cities of a destination (a country or region), a page at a time as the list reaches its
 * end; a city opens its destination page.
 */
public class TopCityListFragment extends GSBaseFragment {

    private static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    private static final String KEY_DISTRICT_NAME = "KEY_DISTRICT_NAME";

    int districtId;
    String districtName;
    FrameLayout4Loading loadingView;
    CompatArrayAdapter<DistrictHotCityItemModel> adapter;
    int loadedPage;
    int totalCount;
    boolean loading;

    public static Bundle createArguments(int districtId, String districtName) {
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId);
        args.putString(KEY_DISTRICT_NAME, districtName);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        districtId = getArguments().getInt(KEY_DISTRICT_ID);
        districtName = getArguments().getString(KEY_DISTRICT_NAME);
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_hot_city";
        View root = getInflater().inflate(R.layout.gs_fragment_subject_list, null);
        ((TextView) root.findViewById(R.id.gs_subject_title)).setText(districtName + "\u70ed\u95e8\u57ce\u5e02");
        root.findViewById(R.id.gs_subject_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        loadingView = (FrameLayout4Loading) root.findViewById(R.id.gs_subject_loading);
        ListView listView = (ListView) root.findViewById(R.id.gs_subject_list);
        adapter = new CompatArrayAdapter<DistrictHotCityItemModel>(getActivity(), android.R.layout.simple_list_item_2) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : getInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
                DistrictHotCityItemModel city = getItem(position);
                TextView name = (TextView) view.findViewById(android.R.id.text1);
                name.setText(city.districtName);
                name.setTextColor(0xFF333333);
                TextView englishName = (TextView) view.findViewById(android.R.id.text2);
                englishName.setText(city.districtEName);
                englishName.setTextColor(0xFF888888);
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DistrictHotCityItemModel city = (DistrictHotCityItemModel) parent.getItemAtPosition(position);
                ClickTracker.trackClick("c_hot_city");
                DestinationLauncher.start(getActivity(), city.districtId, city.districtName, !city.isOversea);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && adapter.getCount() < totalCount) {
                    loadPage(loadedPage + 1);
                }
            }
        });
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(loadedPage + 1);
            }
        });
        loadPage(1);
        return root;
    }

    void loadPage(final int page) {
        if (loading) {
            return;
        }
        loading = true;
        if (page == 1) {
            loadingView.showLoading();
        }
        ModuleManager.getDistrictLinkedSender().getHotCityList(new DataEvent<DistrictHotCityListSearchResponse>() {
            @Override
            public void onSuccess(DistrictHotCityListSearchResponse response) {
                loading = false;
                if (getActivity() == null) {
                    return;
                }
                loadedPage = page;
                totalCount = response.totalCount;
                adapter.addAll(response.hotCityList);
                loadingView.hideLoading();
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                loading = false;
                if (getActivity() == null) {
                    return;
                }
                if (page == 1) {
                    loadingView.showError(responseModel);
                }
            }
        }, districtId, page);
    }
}
