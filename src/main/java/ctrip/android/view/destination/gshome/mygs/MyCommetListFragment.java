/*
 * Lists comments in a paged list hosted by GSGenericFragmentActivity. start stores the client auth
 * in the arguments and onCreate reads it back. requestPage sends the auth with the page number
 * through the sender from getTtdSender, with zeros in the remaining arguments. It passes the total
 * count and items of the response to onPageLoaded, or a failure to onPageFailed. Each row shows
 * the place, the score and the comment text, and a tap maps the resource type of the comment to a
 * PoiType to open the place.
 */
package ctrip.android.view.destination.gshome.mygs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import ctrip.android.view.destination.base.GSPagedListFragment;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.TwoLineAdapter;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictSightCommentListSearchResponse;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The user's comments (the comment list asked with the user's client auth and no place), a page
 * at a time as the list reaches its end; a comment opens the place it is about.
 */
public class MyCommetListFragment extends GSPagedListFragment<SightCommentItemModel> {

    private static final String KEY_CLIENT_AUTH = "KEY_CLIENT_AUTH";

    String clientAuth;

    public static void start(Activity activity, String clientAuth) {
        Bundle args = new Bundle();
        args.putString(KEY_CLIENT_AUTH, clientAuth);
        GSGenericFragmentActivity.start(activity, MyCommetListFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "raiders_my_comment";
        clientAuth = getArguments().getString(KEY_CLIENT_AUTH);
    }

    @Override
    protected String getListTitle() {
        return "\u6211\u7684\u70b9\u8bc4";
    }

    @Override
    protected CompatArrayAdapter<SightCommentItemModel> createAdapter() {
        return new TwoLineAdapter<SightCommentItemModel>(getActivity()) {
            @Override
            protected void bind(SightCommentItemModel item, TextView title, TextView content) {
                // The title reads the place name, two spaces, the star score and a fixed suffix; a
                // star of 4 gives the name followed by 4 and the suffix.
                title.setText(item.poiName + "  " + item.star + "\u5206");
                content.setText(item.commentContent);
            }
        };
    }

    @Override
    protected void onItemClick(SightCommentItemModel item) {
        PoiType poiType = PoiType.getJoyTypeByCmtType(item.resourceType);
        // Resource types with no matching PoiType give null, so a tap on such a comment does
        // nothing and is not tracked.
        if (poiType != null) {
            ClickTracker.trackClick("c_my_comment_item");
            PoiDetailActivity.start(getActivity(), item.poiId, item.poiName, poiType);
        }
    }

    @Override
    protected void requestPage(final int page) {
        ModuleManager.getTtdSender().sendDistrictSightCommentListSearchRequest(new DataEvent<DistrictSightCommentListSearchResponse>() {
            @Override
            public void onSuccess(DistrictSightCommentListSearchResponse response) {
                onPageLoaded(page, response.totalCount, response.itemList);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                onPageFailed(page, responseModel);
            }
        }, 0, 0, 0, page, clientAuth, 0);
    }
}
