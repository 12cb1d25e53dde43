/*
 * Shows the user's own travel notes in one list that switches between published notes fetched from
 * the server and drafts read from local storage, with a button that starts a new note. showDrafts
 * decides which data set the shared adapter shows. Each loader refills its own backing lists and
 * rewrites the adapter's rows only if its tab is still selected when the answer arrives. A tap is
 * mapped by row position back to those lists, to open a published note in the reader or a draft in
 * the editor, and onResume reloads the selected tab.
 */
package ctrip.android.view.destination.travels.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.travels.navigation.ItineraryNavigator;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.DistrictMyJournalListSearchResponse;
import ctrip.business.districtEx.model.DistrictMyJournalItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * My travel notes, in two tabs: the published ones (read from the server for the user's
 * clientAuth) and the drafts kept on this phone; a new note can be started here.
 */
public class ItineraryMyListTabFragment extends GSBaseFragment {

    /**
     * Argument key that start writes and onCreate reads.
     */
    static final String KEY_CLIENT_AUTH = "KEY_CLIENT_AUTH";

    /**
     * Stays empty when no argument was passed, and is sent as it is with the published-list
     * request.
     */
    private String clientAuth = "";
    /**
     * False at creation, so the first onResume loads the published tab.
     */
    private boolean showDrafts;
    /**
     * While the published tab is shown, row i of the list is element i here.
     */
    private final ArrayList<DistrictMyJournalItemModel> published = new ArrayList<DistrictMyJournalItemModel>();
    /**
     * draftKeys and drafts are filled together from one map, so index i of both refers to the same
     * local note; the key is what the editor opens it by.
     */
    private final ArrayList<String> draftKeys = new ArrayList<String>();
    private final ArrayList<DistrictJournalDetailSearchResponse> drafts = new ArrayList<DistrictJournalDetailSearchResponse>();
    /**
     * Null until createContentView runs, which is why both loaders check it before touching rows.
     */
    private ArrayAdapter<String> adapter;

    /**
     * Opens this fragment inside the generic fragment host activity, with clientAuth as its
     * argument.
     */
    public static void start(Activity activity, String clientAuth) {
        Bundle args = new Bundle();
        args.putString(KEY_CLIENT_AUTH, clientAuth);
        GSGenericFragmentActivity.start(activity, ItineraryMyListTabFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "travelnotes_my";
        // A missing arguments bundle or key keeps clientAuth at its empty default rather than
        // null.
        if (getArguments() != null && getArguments().getString(KEY_CLIENT_AUTH) != null) {
            clientAuth = getArguments().getString(KEY_CLIENT_AUTH);
        }
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built in code: a row of three buttons above a list that takes the
        // remaining height.
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout tabs = new LinearLayout(getActivity());
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        Button publishedTab = new Button(getActivity());
        publishedTab.setText("已发布");
        publishedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the load, so the answer passes the loader's tab check
                // when it arrives.
                showDrafts = false;
                loadPublished();
            }
        });
        Button draftTab = new Button(getActivity());
        draftTab.setText("草稿");
        draftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the published tab: the flag first, then the load whose answer
                // checks it.
                showDrafts = true;
                loadDrafts();
            }
        });
        Button newButton = new Button(getActivity());
        newButton.setText("写游记");
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItineraryNavigator.startNewEditor(getActivity());
            }
        });
        // Width 0 with weight 1 splits the row's width evenly among the three buttons.
        tabs.addView(publishedTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(draftTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(newButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(getActivity());
        // One adapter of display strings serves both tabs; each loader clears and refills it.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the backing list of the selected tab, which its loader
                // filled in the same order as the rows.
                if (showDrafts) {
                    ItineraryNavigator.openItinerary(getActivity(), draftKeys.get(position));
                } else {
                    DistrictMyJournalItemModel item = published.get(position);
                    // Opens the reader with the tapped note's id, title and cover image.
                    ItineraryDetailActivity.start(getActivity(), item.journalId, item.journalTitle, item.coverImageUrl, 2);
                }
            }
        });
        // Height 0 with weight 1 lets the list fill whatever the tab row leaves.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the selected tab on every return to the screen, so edits and new notes made
        // elsewhere show up.
        if (showDrafts) {
            loadDrafts();
        } else {
            loadPublished();
        }
    }

    /** The user's published notes (the first page). */
    private void loadPublished() {
        // Asks the server for page 1 of the notes of clientAuth; no later page is ever requested
        // here.
        ModuleManager.getDistrictJournalSender().searchDistrictMyJournalList(new DataEvent<DistrictMyJournalListSearchResponse>() {
            @Override
            public void onSuccess(DistrictMyJournalListSearchResponse response) {
                // The backing list is refreshed even while the drafts tab is shown; only the rows
                // wait on the tab check.
                published.clear();
                published.addAll(response.itemList);
                // If the user switched to drafts while this request was in flight, the rows are
                // left to the drafts loader.
                if (!showDrafts && adapter != null) {
                    adapter.clear();
                    for (DistrictMyJournalItemModel item : published) {
                        // Each row reads as the title, two spaces, then the publish time, as the
                        // server sent them.
                        adapter.add(item.journalTitle + "  " + item.publishTime);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                // The activity is null once the fragment is detached, and the toast needs it as
                // its context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "游记加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, 1, clientAuth);
    }

    /** The notes kept on this phone. */
    private void loadDrafts() {
        // Reads every note stored on the phone as a map from its local key to its saved detail
        // response.
        ModuleManager.getItineraryAction(CtripBaseApplication.getInstance()).getAllDistrictJournal(new IDataEvent<Map<String, DistrictJournalDetailSearchResponse>>() {
            @Override
            public void onProcessFinish(int resultCode, Map<String, DistrictJournalDetailSearchResponse> result) {
                draftKeys.clear();
                drafts.clear();
                // A null map counts as no drafts: both lists stay empty.
                if (result != null) {
                    // Rows follow the map's iteration order, and key and detail are appended in
                    // the same step so their indexes stay paired.
                    for (Map.Entry<String, DistrictJournalDetailSearchResponse> entry : result.entrySet()) {
                        draftKeys.add(entry.getKey());
                        drafts.add(entry.getValue());
                    }
                }
                if (showDrafts && adapter != null) {
                    adapter.clear();
                    for (DistrictJournalDetailSearchResponse draft : drafts) {
                        // A draft whose title has length 0 is listed as an untitled note.
                        adapter.add(draft.title.length() == 0 ? "未命名游记" : draft.title);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
