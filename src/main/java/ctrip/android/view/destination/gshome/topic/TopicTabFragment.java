/*
 * Lists the places of one theme in a paged list hosted by GSGenericFragmentActivity. launch stores
 * the theme id and title in the arguments, and onCreate reads them back. The title becomes the
 * list title, and requestPage asks PoiListService for a page of the places of the theme. The rows
 * reuse SubjectItemAdapter, and a tap opens the detail page of the place with its id, title and
 * PoiType.
 */
package ctrip.android.view.destination.gshome.topic;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.view.destination.base.GSPagedListFragment;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.dest.subject.PoiItem;
import ctrip.android.view.destination.dest.subject.SubjectItem;
import ctrip.android.view.destination.dest.subject.SubjectItemAdapter;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.service.PoiListService;
import ctrip.android.view.destination.util.ClickTracker;

import java.util.List;

/**
 * The places of one theme, a page at a time as the list reaches its end; a place opens its
 * detail page.
 */
public class TopicTabFragment extends GSPagedListFragment<SubjectItem> {

    private static final String KEY_THEME_ID = "KEY_THEME_ID";
    private static final String KEY_TITLE = "KEY_TITLE";

    int themeId;
    String title;
    final PoiListService service = new PoiListService();

    public static void launch(Activity activity, int themeId, String title) {
        Bundle args = new Bundle();
        args.putInt(KEY_THEME_ID, themeId);
        args.putString(KEY_TITLE, title);
        GSGenericFragmentActivity.start(activity, TopicTabFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "raiders_topic";
        // Both values exist only when the fragment was opened through launch.
        themeId = getArguments().getInt(KEY_THEME_ID);
        title = getArguments().getString(KEY_TITLE);
    }

    @Override
    protected String getListTitle() {
        // Each theme list takes as its title the name passed to launch.
        return title;
    }

    @Override
    protected CompatArrayAdapter<SubjectItem> createAdapter() {
        return new SubjectItemAdapter(getActivity());
    }

    @Override
    protected void onItemClick(SubjectItem subject) {
        // Rows loaded by loadSubjects are expected to be PoiItem; the cast throws
        // ClassCastException for any other SubjectItem.
        PoiItem item = (PoiItem) subject;
        ClickTracker.trackClick("c_theme_poi");
        PoiDetailActivity.start(getActivity(), item.poiId, item.title, item.poiType);
    }

    @Override
    protected void requestPage(int page) {
        service.loadSubjects(themeId, page, this.<List<SubjectItem>>pageCallback(page));
    }
}
