package ctrip.android.view.destination.gshome.topic;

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
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.dest.subject.PoiItem;
import ctrip.android.view.destination.dest.subject.SubjectItem;
import ctrip.android.view.destination.dest.subject.SubjectItemAdapter;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.service.PoiListService;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

/**
 * The places of one theme, a page at a time as the list reaches its end; a place opens its
 * detail page.
 */
public class TopicTabFragment extends GSBaseFragment {

    private static final String KEY_THEME_ID = "KEY_THEME_ID";
    private static final String KEY_TITLE = "KEY_TITLE";

    int themeId;
    String title;
    final PoiListService service = new PoiListService();
    SubjectItemAdapter adapter;
    FrameLayout4Loading loadingView;
    int loadedPage;
    int totalCount;
    boolean loading;

    public static void launch(Activity activity, int themeId, String title) {
        Bundle args = new Bundle();
        args.putInt(KEY_THEME_ID, themeId);
        args.putString(KEY_TITLE, title);
        GSGenericFragmentActivity.start(activity, TopicTabFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeId = getArguments().getInt(KEY_THEME_ID);
        title = getArguments().getString(KEY_TITLE);
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_topic";
        View root = getInflater().inflate(R.layout.gs_fragment_subject_list, null);
        ((TextView) root.findViewById(R.id.gs_subject_title)).setText(title);
        root.findViewById(R.id.gs_subject_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        loadingView = (FrameLayout4Loading) root.findViewById(R.id.gs_subject_loading);
        ListView listView = (ListView) root.findViewById(R.id.gs_subject_list);
        adapter = new SubjectItemAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiItem item = (PoiItem) parent.getItemAtPosition(position);
                ClickTracker.trackClick("c_theme_poi");
                PoiDetailActivity.start(getActivity(), item.poiId, item.title, item.poiType);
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
        service.loadSubjects(themeId, page, new SearchCallback<List<SubjectItem>>() {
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
            public void onSuccess(List<SubjectItem> result, int count) {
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
