/*
 * Passenger management screen that lists stored persons in a pull-to-refresh list without
 * selection, and opens an editor to add or change a person. onCreateView builds the views from its
 * own layout instead of calling the base version. It wires two reload paths to PersonDownloader: a
 * pull calls refreshPersonList, and the retry button on the error view calls download. Both paths
 * register this fragment for results first, and GetPersonFinished then ends the pull animation on
 * the UI thread.
 */
package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.pulltorefresh.OnPullRefreshListener;
import ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshBase;
import ctrip.base.logical.component.widget.pulltorefresh.PullToRefreshListView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.widget.PersonDownloader;
import ctrip.sender.widget.PersonDownloader.DownloaderStateEnum;
import ctrip.sender.widget.PersonDownloader.OperateStateEnum;

public class PersonListForUserInfo extends PersonListBaseFragment {
    static final String TAG = PersonListForUserInfo.class.getName();
    /**
     * Pull-to-refresh wrapper; its inner ListView becomes personListView.
     */
    PullToRefreshListView listView;

    public static PersonListForUserInfo newInstance(Bundle data) {
        PersonListForUserInfo fragment = new PersonListForUserInfo();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void GetPersonFinished(boolean success, ResponseEntity response) {
        // The base handling runs first. The refresh indicator is then stopped, but only while a
        // pull is in progress. The stop is posted through runOnUiThread, so the view is touched on
        // the UI thread whichever thread calls this method.
        super.GetPersonFinished(success, response);
        Log.d(TAG, "GetPersonFinished..........");
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (listView != null && listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    protected void editPerson(PersonModel person, boolean isAdd) {
        Bundle argument = new Bundle();
        argument.putSerializable("PersonModel", person);
        argument.putBoolean("isAdd", isAdd);
        argument.putInt("BusinessType", personType);
        PersonEditViewForUserInfoV2 fragment = PersonEditViewForUserInfoV2.newInstance(argument);
        fragment.setTargetFragment(this, 0);
        FragmentUtil.addFragment(getFragmentManager(), fragment,
                getActivity().findViewById(getId()).getId(), fragment.getTagName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_list_for_userinfo_layout;
    }

    @Override
    protected int indexOfSelected(PersonModel person) {
        // Always -1, so no person is ever treated as selected on this screen.
        return -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setTitleText(getResources().getString(R.string.passenger_manager));
        // The title button is hidden, and the add row text is replaced for this screen.
        titleView.setTitleButtonVisible(false);
        clickToAddText.setText(getResources().getString(R.string.title_add_passenger_or_check_in));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PageCode is set before super.onCreate. mode 4 and personType 149 are fixed values for
        // the base fragment, and personType is also passed to the editor.
        PageCode = "widget_person_main";
        super.onCreate(savedInstanceState);
        mode = 4;
        personType = 149;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.inflater = inflater;
        activity = getActivity();
        // Inflated without a parent, so the root's layout parameters from the container are not
        // applied. Each view the fragment uses is looked up here rather than by the base version.
        rootView = inflater.inflate(getLayoutId(), null);
        noPersonAlert = (LinearLayout) rootView.findViewById(R.id.no_person_alert);
        sessionCache = SessionCache.getInstance();
        clickToAddLayout = (RelativeLayout) rootView.findViewById(R.id.click_to_add);
        clickToAddLayout.setVisibility(View.VISIBLE);
        clickToAddText = (TextView) rootView.findViewById(R.id.click_to_add_text);
        clickToAddLayout.setOnClickListener(addClickListener);
        dividerLine = rootView.findViewById(R.id.line_1);
        titleView = (CtripTitleView) rootView.findViewById(R.id.person_list_title);
        titleView.setOnTitleClickListener(titleClickListener);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.person_list_data);
        listView.setOnRefreshListener(new OnPullRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows the current date and time in abbreviated form.
                String label = DateUtils.formatDateTime(getActivity(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // The current Read state is saved, and Update is set to isLoading while this
                // fragment registers. Update is then set to the saved Read state before
                // refreshPersonList(false) starts the reload.
                DownloaderStateEnum readState = PersonDownloader.getInstance()
                        .getLoadingState(OperateStateEnum.Read, null);
                PersonDownloader.getInstance()
                        .getLoadingState(OperateStateEnum.Update,
                                DownloaderStateEnum.isLoading);
                PersonDownloader.getInstance().registGetPersonData(
                        PersonListForUserInfo.this);
                PersonDownloader.getInstance().getLoadingState(OperateStateEnum.Update,
                        readState);
                PersonDownloader.getInstance().refreshPersonList(false);
                Log.d(TAG, "refresh..........");
            }
        });

        personListView = listView.getRefreshableView();
        loadingLayout = (CtripLoadingLayout) rootView
                .findViewById(R.id.person_list_loading_content);
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry after a failed load: logs the action code, replaces the error view with
                // the loading view, registers for the result and calls download(false).
                CtripActionLogUtil.logCode("c_fail_refresh");
                loadingLayout.hideErrorView();
                loadingLayout.showLoadingView();
                PersonDownloader.getInstance().registGetPersonData(
                        PersonListForUserInfo.this);
                PersonDownloader.getInstance().download(false);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
