/*
 * Builds the topic screen of one district. createContentView inflates the title bar, the loading
 * view, the pager and the tab indicator, and then loadSubjectTypes asks PoiListService which topic
 * kinds the district has. When the kinds arrive, the loading view is hidden and a
 * SubjectPagerAdapter over that list fills the pager, with the indicator starting at the first
 * tab. A tap on the refresh of the loading view asks again, so the request may run more than once
 * for one view.
 */
package ctrip.android.view.destination.dest.subject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.poi.list.service.LoadingSearchCallback;
import ctrip.android.view.destination.poi.list.service.PoiListService;
import ctrip.android.view.destination.widget.CtripTabPageIndicator;
import ctrip.android.view.destination.widget.FrameLayout4Loading;

import java.util.List;

/**
 * The topics of a destination (0: all destinations): the kinds of topics it has are asked first,
 * then each kind is a tab with its list.
 */
public class SubjectTabFragment extends GSBaseFragment {

    private static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";

    int districtId;
    FrameLayout4Loading loadingView;
    ViewPager pager;
    CtripTabPageIndicator indicator;

    public static SubjectTabFragment newInstance(int districtId) {
        SubjectTabFragment fragment = new SubjectTabFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance sets this value, and createSubjectFragment passes it on to the list of each
        // tab.
        districtId = getArguments().getInt(KEY_DISTRICT_ID);
    }

    /**
     * Builds the list fragment for one tab, using this district and the given topic kind.
     */
    Fragment createSubjectFragment(SubjectType subjectType) {
        return SubjectListFragment.newInstance(districtId, subjectType);
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_subject";
        View root = getInflater().inflate(R.layout.gs_fragment_subject_tab, null);
        ((TextView) root.findViewById(R.id.gs_subject_title)).setText("\u76ee\u7684\u5730\u4e3b\u9898");
        root.findViewById(R.id.gs_subject_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        loadingView = (FrameLayout4Loading) root.findViewById(R.id.gs_subject_loading);
        pager = (ViewPager) root.findViewById(R.id.gs_subject_pager);
        indicator = (CtripTabPageIndicator) root.findViewById(R.id.gs_subject_indicator);
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSubjectTypes();
            }
        });
        loadSubjectTypes();
        return root;
    }

    void loadSubjectTypes() {
        new PoiListService().loadSubjectTypes(districtId, new LoadingSearchCallback<List<SubjectType>>(this, loadingView) {
            @Override
            protected void onLoaded(List<SubjectType> result) {
                loadingView.hideLoading();
                // Each load builds a new adapter from the returned kinds, so a retry replaces the
                // tabs instead of adding to them.
                pager.setAdapter(new SubjectPagerAdapter(SubjectTabFragment.this, getFragmentManager(), result));
                // Binds the indicator after the adapter is set, so it reads the new tabs, and
                // selects the first one.
                indicator.setViewPager(pager, 0);
            }
        });
    }
}
