/*
 * Shows one kind of destination topic for a district in a paged list. newInstance packs the
 * district and the SubjectType into the arguments, and onCreate reads them back. requestPage asks
 * PoiListService for a page of destinations and hands the answer to pageCallback(page) of the
 * paging base. onItemClick relies on every row being a DestinationItem, as loaded here.
 */
package ctrip.android.view.destination.dest.subject;

import android.os.Bundle;

import ctrip.android.view.destination.base.GSPagedListFragment;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.gshome.topic.TopicTabFragment;
import ctrip.android.view.destination.poi.list.service.PoiListService;
import ctrip.android.view.destination.util.ClickTracker;

import java.util.List;

/**
 * One tab of SubjectTabFragment: the special subjects or the themes of a district, a page at a
 * time as the list reaches its end. A special subject opens its page, a theme its places.
 */
public class SubjectListFragment extends GSPagedListFragment<SubjectItem> {

    private static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    private static final String KEY_SUBJECT_TYPE = "KEY_SUBJECT_TYPE";

    int districtId;
    SubjectType subjectType;
    final PoiListService service = new PoiListService();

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
        // Reads the values that newInstance stored; the fragment must be created through
        // newInstance for these arguments to exist.
        districtId = getArguments().getInt(KEY_DISTRICT_ID);
        subjectType = (SubjectType) getArguments().getSerializable(KEY_SUBJECT_TYPE);
    }

    @Override
    protected String getListTitle() {
        return null;
    }

    @Override
    protected CompatArrayAdapter<SubjectItem> createAdapter() {
        return new SubjectItemAdapter(getActivity());
    }

    @Override
    protected void onItemClick(SubjectItem subject) {
        // The cast holds because requestPage loads DestinationItem rows. Special rows open their
        // own page and the other rows open the places of the theme.
        DestinationItem item = (DestinationItem) subject;
        if (item.special) {
            ClickTracker.trackClick("c_destination_theme_item");
            H5Launcher.openGSH5(getActivity(), item.linkUrl, item.title);
        } else {
            ClickTracker.trackClick("c_theme_item");
            TopicTabFragment.launch(getActivity(), item.id, item.title);
        }
    }

    @Override
    protected void requestPage(int page) {
        // Only the Cyj tab asks for special subjects: the flag is true there and false for
        // Original.
        service.loadDestinations(districtId, page, subjectType == SubjectType.Cyj, this.<List<DestinationItem>>pageCallback(page));
    }
}
