/*
 * Search page for picking a place to comment on. Each edit of the search box sends a suggest
 * request for the located district, and the reply fills a two-line list of names and addresses. A
 * tap on a row opens the guide's web page for adding a comment, with the place id and its comment
 * type.
 */
package ctrip.android.view.destination.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.common.TwoLineAdapter;
import ctrip.android.view.destination.h5.H5GSRouter;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The comment home: finds the place to comment on by name (sights, shops, fun and restaurants of
 * the located city) and goes on to the guide's own "add a comment" link, which checks sign-in and
 * whether the place may be commented.
 */
public class GSCommentFragment extends GSBaseFragment {

    /** Suggest types asked for, as the local place search asks them. */
    private static final int SUGGEST_TYPES = 126;

    CompatArrayAdapter<DistrictSuggestSearchItemModel> adapter;
    EditText searchText;

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_comment_home";
        View root = getInflater().inflate(R.layout.gs_fragment_comment_home, null);
        ((TextView) root.findViewById(R.id.gs_comment_title)).setText("\u5199\u70b9\u8bc4");
        root.findViewById(R.id.gs_comment_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        ListView listView = (ListView) root.findViewById(R.id.gs_comment_list);
        // Rows show the suggestion's name over its address.
        adapter = new TwoLineAdapter<DistrictSuggestSearchItemModel>(getActivity()) {
            @Override
            protected void bind(DistrictSuggestSearchItemModel item, TextView name, TextView address) {
                name.setText(item.name);
                address.setText(item.address);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DistrictSuggestSearchItemModel item = (DistrictSuggestSearchItemModel) parent.getItemAtPosition(position);
                // Rows whose resource type maps to no PoiType, or to one with a negative comment
                // type, are ignored, so such taps do nothing.
                PoiType poiType = PoiType.getBySuggestResourceType(item.resourceType);
                if (poiType == null || poiType.cmtType < 0) {
                    return;
                }
                ClickTracker.trackClick("c_comment_poi");
                // Example: resourceId 123 and cmtType 2 give START_URL +
                // /toAddPoiCommet?poiId=123&poiType=2.
                H5GSRouter.gotoUrl(getActivity(), H5GSRouter.START_URL + "/toAddPoiCommet?poiId=" + item.resourceId
                        + "&poiType=" + poiType.cmtType);
            }
        });
        searchText = (EditText) root.findViewById(R.id.gs_comment_search);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is trimmed, so spaces alone clear the list with no request.
                String keyword = s.toString().trim();
                if (keyword.length() == 0) {
                    adapter.clear();
                } else {
                    // A request is sent for every change, with no delay; the keyword check in the
                    // callbacks keeps only the newest reply.
                    search(keyword);
                }
            }
        });
        return root;
    }

    void search(final String keyword) {
        // The request is centred on the located district and the current coordinates, and the
        // reply lands in one of the two callbacks below.
        ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(new DataEvent<DistrictSuggestSearchResponse>() {
            @Override
            public void onSuccess(DistrictSuggestSearchResponse response) {
                // Replies to an older keyword are dropped.
                if (getActivity() == null || !keyword.equals(searchText.getText().toString().trim())) {
                    return;
                }
                // Clearing first makes the reply replace the list instead of adding to it.
                adapter.clear();
                adapter.addAll(response.itemList);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                // The same check as in onSuccess: a detached page or an outdated keyword leaves
                // the list as it is.
                if (getActivity() == null || !keyword.equals(searchText.getText().toString().trim())) {
                    return;
                }
                // A failed search for the current keyword empties the list, so results for an
                // older keyword don't stay.
                adapter.clear();
            }
        }, CityModelHelper.getLocalDistrictId(), keyword, SUGGEST_TYPES, DistanceHelper.getLatitude(""),
                DistanceHelper.getLongitude(""), 0, 25, 100);
    }
}
