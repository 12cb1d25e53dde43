/*
 * POI search screen built on PoiSearchBaseFragment. Typed text is debounced through handler
 * message 1, which starts a suggestion request, and scrolling to the end of the list queues
 * message 2 for the next page. Each request's token is kept in requestToken so that a newer
 * keyword can cancel it. Results arrive through activityEntry, which copies searchCache's list
 * into poiSuggestions and refreshes the adapter. Picking a row, or leaving without confirming,
 * reports a cloned SuggestPoiModel to callback, while the search button leads to the activity
 * finishing once the view is destroyed.
 */
package ctrip.android.view.schedule.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.widget.PoiSearchBaseFragment;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.SuggestPoiModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.TripPOISearchSender;
import ctrip.viewcache.myctrip.SuggestPOISearchCacheBean;

import java.util.ArrayList;

public class SchedulePoiSearchFragment extends
        PoiSearchBaseFragment<FilterSimpleDataModel> implements View.OnClickListener,
        AbsListView.OnScrollListener {
    public final String fragmentTag = "TravelPoiSearchFragment";
    /**
     * The last keyword a search was scheduled for; new input is compared with it, so unchanged
     * text triggers nothing.
     */
    public String keyword = "";
    /**
     * Length of the previous keyword, used to choose the debounce delay.
     */
    int lastKeywordLength = 0;
    /**
     * Token of the pending request, or empty when there is none; it is passed to
     * BusinessController to cancel that request.
     */
    String requestToken = "";
    ArrayList<SuggestPoiModel> poiSuggestions;
    SuggestPOISearchCacheBean searchCache;
    View loadingFooter;
    boolean footerShown;
    /**
     * Bound to the looper of the thread that creates the fragment. Message 1 builds a first-page
     * request from keyword, message 2 builds a next-page request from searchCache, and messages 3
     * and 4 do nothing. A built request shows the loading view and is sent through
     * BusinessDialogHelper, with searchCache as its cache bean and activityEntry as its listener.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            SenderResultModel senderResultModel = null;
            switch (msg.what) {
                case 1: // 搜索
                    senderResultModel = TripPOISearchSender.getInstance().sendGetPOISuggestList(searchCache, keyword);
                    break;
                case 2: // 分页
                    senderResultModel = TripPOISearchSender.getInstance().sendGetMorePOISuggestList(searchCache);
                    break;
                case 3:
                    break;
                case 4:
                    break;
            }
            if (senderResultModel != null) {
                // The token is stored before sending, so afterTextChanged can cancel this request
                // if the keyword changes.
                requestToken = senderResultModel.getToken();
                loadingView.setVisibility(View.VISIBLE);
                CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                        senderResultModel).setFlag(false).setCacheBean(searchCache).build();
                exchangeModel.addActivityEntry(activityEntry);
                BusinessDialogHelper.show(exchangeModel, SchedulePoiSearchFragment.this,
                        (CtripBaseActivityV2) getActivity());
            }
        }
    };

    /**
     * On success, searchCache.suggestPOISeachList is copied into poiSuggestions, the list the item
     * click handler reads; nothing happens when searchCache is null. Success and failure both hide
     * the loading view and the footer.
     */
    @SuppressWarnings("unchecked")
    ActivityEntry activityEntry = new ActivityEntry() {
        @Override
        public void onSuccess(String tag, ResponseModel response, boolean isCache) {
            if (searchCache != null) {
                poiSuggestions = (ArrayList<SuggestPoiModel>) searchCache.suggestPOISeachList;
                loadingView.setVisibility(View.INVISIBLE);
                // The footer is hidden rather than removed, so it stays attached for later pages.
                if (listView.getFooterViewsCount() > 0) {
                    loadingFooter.setVisibility(View.GONE);
                    footerShown = false;
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String tag, ResponseModel response, boolean isCache) {
            loadingView.setVisibility(View.INVISIBLE);
            if (listView.getFooterViewsCount() > 0) {
                loadingFooter.setVisibility(View.GONE);
                footerShown = false;
            }
            ToastUtil.show("搜索失败，请稍候再试");
        }

        @Override
        public void onSenderResult(SenderResultModel senderResultModel) {
        }

        @Override
        public void onResponse(String tag, ResponseModel response) {
        }
    };

    public SuggestPoiModel selectedPoi;// 选中的POI
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // 选中POI
            CtripActionLogUtil.logCode("c_senic_choose_search_result");
            // Clicks are ignored when no results exist yet or the position lies past the
            // suggestions, for example size 3 and position 3.
            if (poiSuggestions == null || position >= poiSuggestions.size()) {
                return;
            }
            selectedPoi = poiSuggestions.get(position);
            if (selectedPoi != null) {
                String poiName = selectedPoi.poiName;
                poiName = StringUtil.isEmpty(poiName) ? "" : poiName;
                // The chosen name is written back to the input with the cursor at its end, and
                // this text change runs afterTextChanged again.
                searchInput.setText(poiName);
                searchInput.setSelection(searchInput.getText().length());
                if (callback != null) {
                    callback.onPoiSelected(selectedPoi.clone());
                }
                dismissSelf();
            }
        }
    };
    protected TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Without a network, only a toast is shown, and keyword and any pending search stay as
        // they were.
        @Override
        public void afterTextChanged(Editable s) {
            // 有网络的时候才能搜索
            if (hasNetwork()) {
                String inputText = s.toString();
                String inputTrim = inputText.trim();
                // Non-blank input keeps its original spacing for the search, while all-whitespace
                // input becomes empty and takes the clearing path: " ab " searches " ab ", and "
                // " clears.
                if (!StringUtil.isEmpty(inputTrim)) {
                    if (searchButton.getVisibility() == View.VISIBLE) {
                        searchButton.setVisibility(View.GONE);
                    }
                } else {
                    inputText = inputTrim;
                }
                // Clearing cancels the scheduled and in-flight searches, empties poiSuggestions
                // and hides the loading view and clear button. resetKeyword then sets the input to
                // empty again, which re-enters this watcher but stops at the keyword check.
                if (inputText.equals("")) {
                    if (!keyword.equals(inputText)) {
                        keyword = inputText;
                        lastKeywordLength = 0;
                        handler.removeMessages(1);
                        LogUtil.e("cancel 1 token==" + requestToken);
                        BusinessController.setThreadState(requestToken, ThreadStateEnum.cancel);
                        requestToken = "";
                        loadingView.setVisibility(View.INVISIBLE);
                        clearButton.setVisibility(View.INVISIBLE);
                        if (poiSuggestions != null) {
                            poiSuggestions.clear();
                        }
                        resetKeyword();
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                clearButton.setVisibility(View.VISIBLE);
                if (!keyword.equals(inputText)) {
                    keyword = inputText;
                    LogUtil.e("cancel 2 token==" + requestToken);
                    // The previous request is marked cancelled and its queued message removed, so
                    // only the newest keyword stays scheduled.
                    BusinessController.setThreadState(requestToken, ThreadStateEnum.cancel);
                    requestToken = "";
                    handler.removeMessages(1);
                    // Growing input searches after 300 ms, and shrinking input waits 500 ms. A
                    // change that keeps the same length, such as replacing one character, also
                    // waits 500 ms.
                    if (keyword.length() > lastKeywordLength) {
                        handler.sendEmptyMessageDelayed(1, 300);
                        lastKeywordLength = keyword.length();
                    } else {
                        handler.sendEmptyMessageDelayed(1, 500);
                        lastKeywordLength = keyword.length();
                    }
                }
            } else {
                ToastUtil.show("当前未连接到网络");
            }
        }
    };

    /**
     * searchCache is created here, once per fragment, and holds the results and the isLastPage
     * flag for both search and next-page requests.
     */
    public SchedulePoiSearchFragment(String defaultInput) {
        super(defaultInput, "搜索景点名称");
        searchCache = new SuggestPOISearchCacheBean();
        selectedPoi = null;
    }

    public SchedulePoiSearchFragment() {
        this("");
    }

    final boolean hasNetwork() {
        return NetworkUtil2.isNetworkAvailable();
    }

    /**
     * Opens the favorites fragment with this fragment's provider and callback, so a pick made
     * there reaches the same callback; nothing opens when getFragmentManager returns null.
     */
    private void openFavoriteList() {
        CtripActionLogUtil.logCode("c_click_my_favorite");
        SchedulePoiFavoriteListFragment f = new SchedulePoiFavoriteListFragment();
        f.setProvider(provider);
        f.setCallback(callback);
        if (getFragmentManager() != null) {
            FragmentUtil.addFragment(getFragmentManager(), f, f.getTagName());
        }
    }

    @Override
    public void setupViews() {
        // The footer is inflated here but added to the list only on the first scroll to the end.
        loadingFooter = layoutInflater.inflate(R.layout.poi_refresh_item, null);
        searchInput.addTextChangedListener(textWatcher);// 输入框输入事件
        listView.setOnItemClickListener(itemClickListener);// 搜索结果点击事件
        listView.setOnScrollListener(this);
        searchButton.setOnClickListener(this);
        resetKeyword();
        cancelButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cancelButton.setText(R.string.cancel);
    }

    public void resetKeyword() {
        keyword = "";
        searchInput.setText(keyword);
    }

    @Override
    public BaseAdapter createAdapter() {
        PoiSearchAdapter adapter = new PoiSearchAdapter(this);
        return adapter;
    }

    @Override
    public String getTagName() {
        return fragmentTag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                CtripActionLogUtil.logCode("c_search");
                // searchConfirmed makes onDestroyView finish the activity instead of reporting a
                // POI.
                searchConfirmed = true;
                dismissSelf();
                break;
            case R.id.go_to_poi_favs:
                openFavoriteList();
                break;
        }
    }

    private boolean searchConfirmed;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A confirmed search, or a view whose searchInput was never set, finishes the host
        // activity without calling callback.
        if (searchConfirmed || searchInput == null) {
            getActivity().finish();
            return;
        }
        // 如果什么都没选
        String searchText = searchInput.getText().toString();
        searchText = searchText.trim();
        // When the user leaves with blank text or without clicking a row, an empty SuggestPoiModel
        // is reported, so callback still receives a result; otherwise the last clicked POI is
        // reported.
        if (StringUtil.isEmpty(searchText) || selectedPoi == null) {
            selectedPoi = new SuggestPoiModel();
        }
        if (callback != null) {
            callback.onPoiSelected(selectedPoi.clone());
        }
    }

    private int lastVisibleIndex = 0;

    @Override
    public void onScroll(AbsListView v, int f, int count, int total) {
        // For example, a first visible position of 5 with 4 visible rows gives 5 + 4 - 1 = 8.
        lastVisibleIndex = f + count - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int action) {
        // Acts only when scrolling stops with the last adapter item in view; with 20 items,
        // lastVisibleIndex must be 19 or more.
        if (action == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && lastVisibleIndex >= adapter.getCount() - 1) {
            // On the last page, the footer is hidden and no request is queued.
            if (searchCache.isLastPage) {
                if (listView.getFooterViewsCount() > 0) {
                    loadingFooter.setVisibility(View.GONE);
                    footerShown = false;
                }
                return;
            }
            // The footer is added once, and after that it is only shown or hidden.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(loadingFooter);
                footerShown = true;
            }
            loadingFooter.setVisibility(View.VISIBLE);
            // At most one page message waits at a time, so stopping again while it waits adds
            // nothing.
            if (!handler.hasMessages(2)) {
                handler.sendEmptyMessageDelayed(2, 500);
            }
        }
    }
}
