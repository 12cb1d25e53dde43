package ctrip.android.view.destination.dest.subject;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.gshome.topic.TopicTabFragment;
import ctrip.android.view.destination.poi.list.service.PoiListService;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

/**
 * One tab of SubjectTabFragment: the special subjects or the themes of a district, a page at a
 * time as the list reaches its end. A special subject opens its page, a theme its places.
 */
public class SubjectListFragment extends GSBaseFragment {

    private static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    private static final String KEY_SUBJECT_TYPE = "KEY_SUBJECT_TYPE";

    int districtId;
    SubjectType subjectType;
    final PoiListService service = new PoiListService();
    SubjectItemAdapter adapter;
    FrameLayout4Loading loadingView;
    int loadedPage;
    int totalCount;
    boolean loading;

    public static SubjectListFragment newInstance(int districtId, SubjectType subjectType) {
        SubjectListFragment fragment = new SubjectListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId);
        args.putSerializable(KEY_SUBJECT_TYPE, subjectType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        districtId = getArguments().getInt(KEY_DISTRICT_ID);
        subjectType = (SubjectType) getArguments().getSerializable(KEY_SUBJECT_TYPE);
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        View root = getInflater().inflate(R.layout.gs_fragment_subject_list, null);
        root.findViewById(R.id.gs_subject_list_header).setVisibility(View.GONE);
        loadingView = (FrameLayout4Loading) root.findViewById(R.id.gs_subject_loading);
        ListView listView = (ListView) root.findViewById(R.id.gs_subject_list);
        adapter = new SubjectItemAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DestinationItem item = (DestinationItem) parent.getItemAtPosition(position);
                if (item.special) {
                    ClickTracker.trackClick("c_destination_theme_item");
                    H5Launcher.openGSH5(getActivity(), item.linkUrl, item.title);
                } else {
                    ClickTracker.trackClick("c_theme_item");
                    TopicTabFragment.launch(getActivity(), item.id, item.title);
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
        service.loadDestinations(districtId, page, subjectType == SubjectType.Cyj, new SearchCallback<List<DestinationItem>>() {
            @Override
            public void onStart() {
                if (page == 1) {
                    loadingView.showLoading();
                }
            }

            @Override
            public void onFailure(ResponseModel errorInfo) {
                loading = false;
                if (getActivity() == null) {
                    return;
                }
                if (page == 1) {
                    loadingView.showError(errorInfo);
                }
            }

            @Override
            public void onSuccess(List<DestinationItem> result, int count) {
                loading = false;
                if (getActivity() == null) {
                    return;
                }
                loadedPage = page;
                totalCount = count;
                adapter.addAll(result);
                loadingView.hideLoading();
            }
        });
    }
}
