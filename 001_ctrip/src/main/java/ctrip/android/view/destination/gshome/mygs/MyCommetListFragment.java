package ctrip.android.view.destination.gshome.mygs;

import android.app.Activity;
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
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.districtEx.DistrictSightCommentListSearchResponse;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The user's comments (the comment list asked with the user's client auth and no place), a page
 * at a time as the list reaches its end; a comment opens the place it is about.
 */
public class MyCommetListFragment extends GSBaseFragment {

    private static final String KEY_CLIENT_AUTH = "KEY_CLIENT_AUTH";

    String clientAuth;
    FrameLayout4Loading loadingView;
    CompatArrayAdapter<SightCommentItemModel> adapter;
    int loadedPage;
    int totalCount;
    boolean loading;

    public static void start(Activity activity, String clientAuth) {
        Bundle args = new Bundle();
        args.putString(KEY_CLIENT_AUTH, clientAuth);
        GSGenericFragmentActivity.start(activity, MyCommetListFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clientAuth = getArguments().getString(KEY_CLIENT_AUTH);
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_my_comment";
        View root = getInflater().inflate(R.layout.gs_fragment_subject_list, null);
        ((TextView) root.findViewById(R.id.gs_subject_title)).setText("\u6211\u7684\u70b9\u8bc4");
        root.findViewById(R.id.gs_subject_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        loadingView = (FrameLayout4Loading) root.findViewById(R.id.gs_subject_loading);
        ListView listView = (ListView) root.findViewById(R.id.gs_subject_list);
        adapter = new CompatArrayAdapter<SightCommentItemModel>(getActivity(), android.R.layout.simple_list_item_2) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : getInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
                SightCommentItemModel item = getItem(position);
                TextView title = (TextView) view.findViewById(android.R.id.text1);
                title.setText(item.poiName + "  " + item.star + "\u5206");
                title.setTextColor(0xFF333333);
                TextView content = (TextView) view.findViewById(android.R.id.text2);
                content.setText(item.commentContent);
                content.setTextColor(0xFF888888);
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SightCommentItemModel item = (SightCommentItemModel) parent.getItemAtPosition(position);
                PoiType poiType = PoiType.getJoyTypeByCmtType(item.resourceType);
                if (poiType != null) {
                    ClickTracker.trackClick("c_my_comment_item");
                    PoiDetailActivity.start(getActivity(), item.poiId, item.poiName, poiType);
                }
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
        ModuleManager.getTtdSender().sendDistrictSightCommentListSearchRequest(new DataEvent<DistrictSightCommentListSearchResponse>() {
            @Override
            public void onSuccess(DistrictSightCommentListSearchResponse response) {
                loading = false;
                if (getActivity() == null) {
                    return;
                }
                loadedPage = page;
                totalCount = response.totalCount;
                adapter.addAll(response.itemList);
                if (adapter.getCount() == 0) {
                    loadingView.showEmpty();
                } else {
                    loadingView.hideLoading();
                }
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
        }, 0, 0, 0, page, clientAuth, 0);
    }
}
