/*
 * Lists events in a paged list hosted by GSGenericFragmentActivity. start stores the client auth
 * in the arguments and onCreate reads it back. requestPage sends the auth with the page number
 * through the destination activity sender. The total count and items of each response go to
 * onPageLoaded, and the response model of a failure goes to onPageFailed. A two-line adapter draws
 * the rows, and a tap opens the event detail.
 */
package ctrip.android.view.destination.gshome.mygs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import ctrip.android.view.destination.base.GSPagedListFragment;
import ctrip.android.view.destination.common.CompatArrayAdapter;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.TwoLineAdapter;
import ctrip.android.view.destination.external.EventsIntentFactory;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.DistrictMyActivitySearchResponse;
import ctrip.business.districtEx.model.SimpleActivityItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The user's events (asked with the user's client auth), a page at a time as the list reaches its
 * end, each with its count of new notices; an event opens its detail page.
 */
public class GSMyActivityIndexFragment extends GSPagedListFragment<SimpleActivityItemModel> {

    private static final String KEY_CLIENT_AUTH = "KEY_CLIENT_AUTH";

    String clientAuth;

    /**
     * Opens the list in the generic host activity; the client auth reaches this fragment through
     * the arguments and is read back in onCreate.
     */
    public static void start(Activity activity, String clientAuth) {
        Bundle args = new Bundle();
        args.putString(KEY_CLIENT_AUTH, clientAuth);
        GSGenericFragmentActivity.start(activity, GSMyActivityIndexFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "raiders_my_activity";
        clientAuth = getArguments().getString(KEY_CLIENT_AUTH);
    }

    @Override
    protected String getListTitle() {
        return "\u6211\u7684\u6d3b\u52a8";
    }

    @Override
    protected CompatArrayAdapter<SimpleActivityItemModel> createAdapter() {
        return new TwoLineAdapter<SimpleActivityItemModel>(getActivity()) {
            @Override
            protected void bind(SimpleActivityItemModel item, TextView title, TextView notice) {
                title.setText(item.title);
                // With new notices the line is the district name, two spaces, the count and a
                // fixed suffix; a count of 3 gives the name, then 3, then the suffix. With zero or
                // fewer notices only the district name shows.
                notice.setText(item.noticeCount > 0 ? item.districtName + "  " + item.noticeCount + "\u6761\u65b0\u6d88\u606f" : item.districtName);
            }
        };
    }

    @Override
    protected void onItemClick(SimpleActivityItemModel item) {
        ClickTracker.trackClick("c_my_activity_item");
        // The intent factory takes the district id as a string, hence the conversion.
        startActivity(EventsIntentFactory.createEventDetailIntent(getActivity(), String.valueOf(item.districtId), item.id));
    }

    @Override
    protected void requestPage(final int page) {
        ModuleManager.getDestinationActivitySender().sendDistrictMyActivitySearchRequest(new DataEvent<DistrictMyActivitySearchResponse>() {
            @Override
            public void onSuccess(DistrictMyActivitySearchResponse response) {
                onPageLoaded(page, response.totalCount, response.itemList);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                onPageFailed(page, responseModel);
            }
        }, 0, page, clientAuth);
    }
}
