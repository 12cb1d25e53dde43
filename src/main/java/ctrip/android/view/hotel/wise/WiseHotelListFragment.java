/*
 * Shows a paged, filterable and sortable hotel list, backed by one shared WiseHotelListCacheBean
 * (cacheBean) that holds the city, coordinates, dates, sort, filter and the returned hotels. Every
 * list request (filter change, sort change, refresh, next page, relocation, distance widening) is
 * built through WiseHotelListSender, wrapped in a CtripBussinessExchangeModel and sent with
 * BusinessDialogHelper.sendServer. Each success callback ends in refreshHotelList, which re-reads
 * cacheBean.hotelInfoList and switches between the empty view and the list. Location and filter
 * pickers are pushed as child fragments that read their inputs from FilterDataStore, and
 * onCityFilterResult runs once the back stack empties again. onCreateView must run initData before
 * initViews, because initViews hands the adapter created in initData to the list view.
 */
package ctrip.android.view.hotel.wise;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.R;
import ctrip.android.view.h5.url.H5HotelURL;
import ctrip.android.view.hotel.common.view.FilterSelectListener;
import ctrip.android.view.hotel.common.view.HotelSortPopWindow;
import ctrip.android.view.hotel.common.view.HotelSortTypeList;
import ctrip.android.view.hotel.common.view.OnSortChangedListener;
import ctrip.android.view.hotel.common.view.PriceStarFilterPopup;
import ctrip.android.view.hotel.common.view.SortTypeItem;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.adapter.WiseHotelListAdapter;
import ctrip.android.view.hotel.inland.list2.FilterDataStore;
import ctrip.android.view.hotel.inland.list2.FilterFragment;
import ctrip.android.view.hotel.inland.list2.FilterSortPanel;
import ctrip.android.view.hotel.inland.list2.LocationFragment;
import ctrip.android.view.hotel.inland.list2.PositionRemarkTask;
import ctrip.android.view.hotel.log.HotelLogHelper;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.LoadMoreListener;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.SettingsStore;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.city.LocationCityProvider;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.WiseHotelListSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.widget.ScreeningCacheBean;
import ctrip.viewcache.widget.ScreeningCacheBean.HotelDataTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 智选酒店列表
 */
public class WiseHotelListFragment extends CtripServiceFragment implements OnClickListener
        , DialogButtonListener3, DialogActionListener {
    /**
     * Lets onStart skip its redraw on the first start after creation; later starts may refresh
     * from cacheBean instead.
     */
    private boolean isFirstStart = true;

    /**
     * Set by every request callback; onStart redraws the list on return only when the last request
     * succeeded or cacheBean.isNeedRefreshList is set.
     */
    boolean isLastRequestOk = true;
    /**
     * Defaults to true, may be overridden in onCreate from the "is_current_location" entry of
     * FilterDataStore, and is passed to PositionRemarkTask when the entry type is LOCATION.
     */
    private boolean isCurrentLocation = true;
    /**
     * True when the special-user setting is "T" or empty (see initData), and handed to the adapter
     * at construction.
     */
    private boolean isDefaultMode;
    /**
     * Passed with each new sender token to cancelOtherSession, so a new filter, refresh or paging
     * request replaces any other session under this tag.
     */
    String sessionTag = "WiseHotelListFragment";
    private LocationManager2 locationHelper;
    /**
     * Shared page state, taken from mViewData in onCreate; almost every method in this class reads
     * it or writes it.
     */
    WiseHotelListCacheBean cacheBean;
    /**
     * Starts as the list given to the adapter in initData, then is replaced by
     * cacheBean.hotelInfoList in each refreshHotelList call, so item clicks always index the
     * latest result.
     */
    ArrayList<WiseHotelInfoViewModel> hotelList = new ArrayList<WiseHotelInfoViewModel>();
    CtripTitleView titleView;
    CtripBottomRefreshListView listView;
    private WiseHotelListAdapter adapter;
    CtripLoadingLayout loadingLayout;

    private View locationBar;
    private TextView voiceText;
    private TextView giftCardText;
    private View tipContainer;
    private TextView hotelTipText;
    private View listContainer;

    private TextView positionText;
    ProgressBar progressBar;
    Button relocateButton;
    FilterSortPanel topFilterBar;


    /**
     * Filled in initData from the filter_kids_age string array when the fragment is attached and
     * resources are available.
     */
    private static String[] dataStrings;

    /**
     * Six entries, the same count as priceIconRes and sortTypes.
     */
    private static final int[] sortIconRes = {R.drawable.icon_filter_lbs, R.drawable.icon_filter_lbs, R.drawable.icon_filter_lbs,
            R.drawable.icon_filter_lbs_dn, R.drawable.icon_filter_lbs, R.drawable.icon_filter_lbs_dn};

    /**
     * Six entries, the same count as sortIconRes and sortTypes.
     */
    private static final int[] priceIconRes = {R.drawable.arrow_top_menu_down, R.drawable.arrow_top_menu, R.drawable.arrow_top_menu,
            R.drawable.arrow_top_menu_down_dn, R.drawable.arrow_top_menu, R.drawable.arrow_top_menu_down_dn};

    /**
     * Six sort orders, listed in the same count as the two icon arrays above.
     */
    private static final SortTypeOfHotel[] sortTypes = {
            SortTypeOfHotel.CTRIP, SortTypeOfHotel.SCORE_DOWN,
            SortTypeOfHotel.DISCOUNT_UP, SortTypeOfHotel.PRICE_UP,
            SortTypeOfHotel.PRICE_DOWN, SortTypeOfHotel.Distance_UP};

    /**
     * Stores the bundle as fragment arguments so the framework can recreate the fragment with the
     * same input.
     */
    public static WiseHotelListFragment newInstance(Bundle arguments) {
        WiseHotelListFragment fragment = new WiseHotelListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 通过城市id构造城市model 任然通过filter传过来的城市优先
     *
     * @param cityID 城市ID
     * @return 返回城市信息
     */
    private CityModel resolveCity(CityModel city, int cityID) {
        // Keeps the given city whenever it already has a positive ID; otherwise it looks the ID up
        // in the hotel database and, if nothing is found, builds a bare model that carries only
        // the ID. Example: city null, cityID 2, no database row, so the result is a new CityModel
        // whose cityID is 2 and whose other fields are unset.
        if (city != null && city.cityID > 0) {
            return city;
        }

        CityModel cityModel = HotelDBUtils.getCityModelById(cityID);
        if (cityModel == null) {
            cityModel = new CityModel();
            cityModel.cityID = cityID;
        }
        return cityModel;
    }

    /** 显示位置选择视图 */
    final void showLocationFragment() {
        // The tag lookup keeps a second tap from stacking a second location picker while one is
        // already on screen.
        Fragment mLocationFragment = getFragmentManager()
                .findFragmentByTag("location_fragment");
        if (mLocationFragment == null) {
            // Before the picker is created, the business type, city, filter, check-in and
            // check-out dates and type flag are published to the shared FilterDataStore under
            // fixed keys.
            FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(3));
            Fragment locationFrag = new LocationFragment();

            FilterDataStore.getInstance().put("key_cityModel", cacheBean.cityModel);
            FilterDataStore.getInstance().put("key_filterModel", this.cacheBean.filterModel);
            FilterDataStore.getInstance().put("Key_CheckIn_Day", this.cacheBean.checkInDate);
            FilterDataStore.getInstance().put("Key_checkOut_Day", this.cacheBean.checkOutDate);
            FilterDataStore.getInstance().put("key_type", Integer.valueOf(1));

            FragmentTransaction transation = getFragmentManager().beginTransaction();

            // 添加显示动画
            transation.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_bottom_out,
                    R.anim.slide_bottom_in, R.anim.slide_bottom_out);
            // Added over the whole activity content and pushed on the back stack; when it is
            // popped and the stack is empty again, the listener registered in onCreate calls
            // onCityFilterResult.
            transation.add(android.R.id.content, locationFrag,
                    "location_fragment");
            transation.addToBackStack("location_fragment");
            // commitAllowingStateLoss avoids the exception a plain commit throws once the activity
            // state has been saved.
            transation.commitAllowingStateLoss();
        }
    }

    private void showSortDialog(View view) {
        // Builds the sort options with type 3 and opens the popup preselected on the current
        // cacheBean.sortType.
        List<SortTypeItem> sortList = new HotelSortTypeList(3).generateSortListByType(3);
        HotelSortPopWindow sortPopWindow = new HotelSortPopWindow(getActivity(), sortList, true, cacheBean.sortType);
        sortPopWindow.show(view);
        sortPopWindow.setOnSortChangedListener(new OnSortChangedListener() {
            @Override
            public void onSortChanged(SortTypeItem mSort) {
                // The chosen sort is stored first, so the filter bar and the following
                // requestFilterRefresh both see the new value.
                cacheBean.sortType = mSort.getSortType();
                topFilterBar.logSortClick(cacheBean.sortType, true, false);
                topFilterBar.setWiseListData(cacheBean);
                requestFilterRefresh();
            }
        });
    }

    /**
     * Finds the title, location bar, tip header, list and loading layout, and wires the top filter
     * panel as a sticky header; it needs the adapter that initData creates.
     */
    private void initViews(View contentView, LayoutInflater inflater) {
        titleView = (CtripTitleView) contentView.findViewById(R.id.InlandHotelListTileView);
        // The title button (map) stays disabled until a request finishes and a callback or
        // enableRelocate turns it on.
        titleView.applyRightButtonTextColor();
        titleView.setTitleButtonEnable(false);

        locationBar = contentView.findViewById(R.id.location_and_filter_bar);
        LinearLayout filterLayout = (LinearLayout) locationBar.findViewById(R.id.hotel_top_bar);

        // 语音搜索文字描述
        voiceText = (TextView) locationBar.findViewById(R.id.voicesearch_textview);
        giftCardText = (TextView) locationBar.findViewById(R.id.card_textview);
        giftCardText.setOnClickListener(this);

        // The tips header is inflated with no parent and given 25dp top padding before being added
        // to the list.
        View headerView = inflater.inflate(R.layout.layout_inland_hotel_tips, null);
        headerView.setPadding(0, DensityUtil.dipToPixel(25.0F), 0, 0);
        tipContainer = headerView.findViewById(R.id.rl_tips);
        hotelTipText = (TextView) headerView.findViewById(R.id.tv_tips);

        positionText = (TextView) locationBar.findViewById(R.id.tv_location_info);
        relocateButton = (Button) locationBar.findViewById(R.id.btn_relocation);
        progressBar = (ProgressBar) locationBar.findViewById(R.id.pb_loading_location);

        listContainer = locationBar.findViewById(R.id.fl_list_container);
        listView = (CtripBottomRefreshListView) listContainer.findViewById(R.id.locationtion_titlebar_listview_search);
        // Added as a non-selectable header, which shifts every list position by one;
        // itemClickListener therefore reads hotelList at position - 1.
        listView.addHeaderView(headerView, null, false);
        listView.setPromptText(getResources().getString(R.string.low_price_list_bottom_reminder_text));
        listView.setLoadingText(getResources().getString(R.string.tips_loading_more));

        topFilterBar = FilterSortPanel.create();
        topFilterBar.setActivity(getActivity());
        topFilterBar.bindViews((ViewGroup) contentView.findViewById(R.id.hotel_top_bar));
        topFilterBar.setClickListener(filterClickListener);
        // Uses the panel's root view as a sticky header with the value 45.
        listView.setStickyHeader(topFilterBar.getRootView(), 45);
        listView.setAdapter(adapter);
        // The footer stays hidden until updateLoadMore shows a loading or end footer.
        listView.hideFooter();

        loadingLayout = (CtripLoadingLayout) locationBar.findViewById(R.id.global_loading_layout);
        loadingLayout.setCallBackListener(loadingCallback);
        loadingLayout.setRefreashClickListener(refreshClickListener);
        loadingLayout.setDailClickListener(dialClickListener);
    }

    /**
     * Callback for the loading layout: failure marks the last request as failed, re-enables the
     * title button and shows an error dialog tagged "WiseHotelListFragment", whose buttons are
     * handled in onNegtiveBtnClick and onPositiveBtnClick.
     */
    private LoadingCallback loadingCallback = new LoadingCallback() {

        @Override
        public void onLoadingFail(String tag, ResponseModel responseModel, boolean refresh) {
            isLastRequestOk = false;
            titleView.setTitleButtonEnable(true);
            DialogHelper2.showErrorDialog(responseModel, WiseHotelListFragment.this, (CtripBaseActivityV2) getActivity(), false, "WiseHotelListFragment");
        }

        @Override
        public void onLoadingEvent(String tag, ResponseModel responseModel) {
        }

        @Override
        public void onLoadingSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // Success marks the request as good and goes through onLoadSuccess, which enables
            // relocation and redraws the list.
            isLastRequestOk = true;
            WiseHotelListFragment.this.onLoadSuccess();
        }
    };

    /**
     * Logs each tap, ignores fast repeated taps, and maps the list position back to hotelList by
     * subtracting the header row. Example: the first hotel is at position 1 and hotelList index 0.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            CtripActionLogUtil.logCode("c_hotel_detial");
            if (!ClickUtil.isFastDoubleClick()) {
                WiseHotelInfoViewModel hotelInfo = hotelList
                        .get(position - 1);
                onHotelSelected(hotelInfo);
            }

        }
    };

    /**
     * Shows the tip container and the given text view only when the tour activity is an H5 page;
     * otherwise both are hidden and the text is cleared. refreshHotelList passes giftCardText for
     * the empty view and hotelTipText for the list header.
     */
    private void updateTourActivityView(TextView textView) {
        BasicActivityInfoViewModel activityModel = cacheBean.getTourActivityModel();
        if (activityModel.activityType == ActivityType.H5Page) {
            tipContainer.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(this);
            textView.setText(activityModel.activityTitle);
        } else {
            tipContainer.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            textView.setText("");
        }
    }


    private void onHotelSelected(WiseHotelInfoViewModel hotelInfo) {
        openHotelDetail(hotelInfo);
    }

    /**
     * Paging is driven by the list view reaching its bottom, which calls requestMore.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore() {
            requestMore();
        }
    };

    /**
     * Pauses image loading while the user flings or drags and resumes it when scrolling stops; it
     * relies on mAsyncImageLoader being set in initData.
     */
    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case OnScrollListener.SCROLL_STATE_FLING:
                    mAsyncImageLoader.pause();
                    break;
                case OnScrollListener.SCROLL_STATE_IDLE:
                    mAsyncImageLoader.resume();
                    break;
                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    mAsyncImageLoader.pause();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Retry button of the loading layout: resends the stored query through requestRefresh,
     * ignoring fast double taps.
     */
    private OnClickListener refreshClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!ClickUtil.isFastDoubleClick()) {
                requestRefresh();
            }
        }
    };

    /**
     * Dial button of the loading layout: calls the service phone number, ignoring fast double
     * taps.
     */
    private OnClickListener dialClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!ClickUtil.isFastDoubleClick()) {
                ErrorDialogHelper.makeCall(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
            }
        }
    };

    /**
     * Compares the clicked view by identity with the four panel areas (location, filter,
     * price/star, sort), logs the matching code, opens its picker and redraws the panel from
     * cacheBean.
     */
    private OnClickListener filterClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (topFilterBar.locationLayout == v) {
                CtripActionLogUtil.logCode("c_region");
                showLocationFragment();
                topFilterBar.setWiseListData(cacheBean);
            } else if (topFilterBar.filterLayout == v) {
                CtripActionLogUtil.logCode("c_filter");
                showFilterFragment();
                topFilterBar.setWiseListData(cacheBean);
            } else if (topFilterBar.priceLayout == v) {
                showPriceStarFilter(v);
                CtripActionLogUtil.logCode("c_price_star");
                topFilterBar.setWiseListData(cacheBean);
            } else if (topFilterBar.sortLayout == v) {
                showSortDialog(v);
                CtripActionLogUtil.logCode("c_sort");
                topFilterBar.setWiseListData(cacheBean);
            }
        }
    };

    /**
     * Opens the activity URL only for H5 page activities and only while the fragment is attached.
     */
    private void openTourActivity() {
        BasicActivityInfoViewModel activityModel = cacheBean.getTourActivityModel();
        if (activityModel.activityType == ActivityType.H5Page && getActivity() != null) {
            H5JumpUtil.openUrl(getActivity(), activityModel.activityURL, null, false);
        }
    }

    /**
     * Opens the price and star popup only when the shared screening cache holds standard lists for
     * WISE_HOTEL; if the map or that entry is missing, the tap does nothing.
     */
    private void showPriceStarFilter(View clickView) {
        HotelSeniorFilterDataModel mFilterModel = null;
        HashMap map = ScreeningCacheBean.getInstance().standardFilterList;
        if (map != null) {
            mFilterModel = (HotelSeniorFilterDataModel) map
                    .get(HotelDataTypeEnum.WISE_HOTEL);
            if (mFilterModel != null) {
                PriceStarFilterPopup filterPop = new PriceStarFilterPopup(
                        getActivity(), cacheBean.filterModel, mFilterModel.standardPriceList,
                        mFilterModel.standardStarList, false);
                filterPop.show(clickView);
                // The dimmed background is set after show, so update() is called to apply it to
                // the popup already on screen.
                filterPop.setBackgroundDrawable(new ColorDrawable(Color
                        .parseColor("#b0000000")));
                filterPop.update();
                filterPop.setFilterSelectListener(new FilterSelectListener() {
                    @Override
                    public void onFilterSelected(HotelSeniorFilterModel filterModel) {
                        // The chosen filter replaces the cached one before the request is built,
                        // because requestFilteredList reads cacheBean.filterModel rather than its
                        // argument for the filter it sends.
                        cacheBean.filterModel = filterModel;
                        topFilterBar.setWiseListData(cacheBean);
                        requestFilteredList(filterModel);
                    }
                });
            }
        }
    }

    /**
     * Stores the fix in cacheBean as strings, then requests page 1 with no city, so the server
     * query is driven by the coordinates together with the cached dates, sort and filter.
     */
    private void requestByLocation(final LocationInfo info) {
        cacheBean.latitude = String.valueOf(info.latitude);
        cacheBean.longitude = String.valueOf(info.longitude);

        SenderResultModel sender = WiseHotelListSender.getInstance().sendGetWiseHotelList(cacheBean, null, cacheBean.latitude, cacheBean.longitude,
                cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.sortType, cacheBean.filterModel, 1);

        BussinessSendModelBuilder userData =
                new BussinessSendModelBuilder(sender);
        userData.setFlagC(false).setFlagE(true);
        CtripBussinessExchangeModel exchangeModel = userData.build();

        // onSend shows the loading process; success removes it, redraws the list, scrolls to the
        // top and re-enables the title button, while failure shows the error in the layout and in
        // a dialog.
        exchangeModel.setCallback(new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean refresh) {
                loadingLayout.removeProcess();
                isLastRequestOk = true;
                refreshHotelList();
                listView.setSelection(0);
                titleView.setTitleButtonEnable(true);
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean refresh) {
                loadingLayout.removeProcess();
                isLastRequestOk = false;
                titleView.setTitleButtonEnable(true);
                loadingLayout.showError(responseModel);
                DialogHelper2.showErrorDialog(responseModel, WiseHotelListFragment.this, (CtripBaseActivityV2) getActivity(), false);
            }

            @Override
            public void onSend(SenderResultModel result) {
                super.onSend(result);
                loadingLayout.showProcess();
            }
        });
        BusinessDialogHelper.sendServer(exchangeModel, this, (CtripBaseActivityV2) getActivity());


    }

    /**
     * Shows the bottom "jump over" tip only for landmark, current-position or location entries
     * that have a distance filter set; otherwise the tip is hidden. Example: a distance name
     * "3km内" contains "内" and is longer than one character, so the last character is cut and "3km"
     * is inserted into the tip text.
     */
    private void updateDistanceText(HotelSeniorFilterModel filterModel) {
        if ((cacheBean.enterType == HotelListEnterType.LANDMARK
                || cacheBean.enterType == HotelListEnterType.CURRENT
                || cacheBean.enterType == HotelListEnterType.LOCATION)
                && filterModel.isSetDistance) {
            String distancText = filterModel.selectDistance.dataName;
            if (distancText.length() > 1 && distancText.contains("内")) {
                distancText = distancText.substring(0, distancText.length() - 1);
            }
            listView.setBottomTip(View.VISIBLE, getString(R.string.low_price_jumpover, distancText));
            // A tap on the list then runs distanceClickListener, which drops the distance limit
            // and requests again.
            listView.setOnClickListener(distanceClickListener);
        } else {
            listView.setBottomTip(View.GONE, "");
        }

    }

    /**
     * 跳转到详情页面
     */
    private void openHotelDetail(WiseHotelInfoViewModel hotelModel) {
        // Remembers the selected hotel, then branches on hotelPriceType: 0 and 4 load the detail
        // for HotelDetailActivity, 1 loads it for WiseHotelDetailActivity, 2 opens the group-buy
        // H5 page and returns, and any other value does nothing. A hotel with no basic info is
        // only remembered.
        cacheBean.selectWiseHotelModel = hotelModel;
        HotelDetailCacheBean cache = null;
        SenderResultModel sender = null;
        String footer = "";
        if (hotelModel.hotelBasicInfo != null) {
            switch (hotelModel.hotelBasicInfo.hotelPriceType) {
                case 0:
                case 4:
                    CtripActionLogUtil.logCode("c_inland_hotel_detaill");
                    cache = new HotelDetailCacheBean();
                    footer = ActivityRegistry.getInstance().getActivityName(HotelDetailActivity.class);
                    // The new detail cache is saved into this page's view data under the
                    // list-to-detail route key before the detail request is built with it.
                    cacheBean.saveViewData("hotel_wise_list#hotel_wise_detail#hotel_wise_list", cache);
                    sender = WiseHotelListSender.getInstance().sendGetHotelDetail(cache, hotelModel.hotelBasicInfo.hotelID, cacheBean.checkInDate, cacheBean.checkOutDate);
                    break;
                case 1: // 智选酒店
                    cache = new HotelDetailCacheBean();
                    footer = ActivityRegistry.getInstance().getActivityName(WiseHotelDetailActivity.class);
                    cacheBean.saveViewData("hotel_wise_list#hotel_wise_detail#hotel_wise_list", cache);
                    sender = WiseHotelListSender.getInstance().sendGetHotelDetail(cache, hotelModel.hotelBasicInfo.hotelID, cacheBean.checkInDate, cacheBean.checkOutDate);
                    break;
                case 2: // 团购
                    H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
                    builder.type = "tuan";
                    builder.hotelPageType = H5HotelURL.eH5HotelType.H5HotelType_Group;
                    builder.hotelActionType = H5HotelURL.eH5HotelURLType.H5GrouponURLType_GroupDetail_FromWiseList;
                    builder.modelType = 1;
                    builder.cacheBean = cacheBean;
                    H5JumpModel jumpModel = builder.creator();
                    H5JumpUtil.openH5(getActivity(), jumpModel);
                    return;
                default:
                    break;
            }
            // Sends only when a detail request was built, the fragment is attached and the target
            // activity name is known; setCacheBean passes the cache that the request fills.
            if (sender != null && getActivity() != null && !StringUtil.isEmpty(footer)) {
                BussinessSendModelBuilder builder = new BussinessSendModelBuilder(sender);
                builder.setFooter(footer).setFlagC(true).setCacheBean(cache);
                BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
            }
        }

    }

    /**
     * 显示筛选视图
     */
    final void showFilterFragment() {
        // The tag lookup keeps a second filter panel from being added while one is showing; its
        // inputs go through FilterDataStore in the same way as the location picker.
        Fragment mFilterFragment = getFragmentManager()
                .findFragmentByTag("filter_fragment");
        if (mFilterFragment == null) {
            FilterDataStore.getInstance().put("key_filterModel", this.cacheBean.filterModel);
            FilterDataStore.getInstance().put("key_cityModel", cacheBean.cityModel);
            FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(3));
            FilterDataStore.getInstance().put("Key_CheckIn_Day", this.cacheBean.checkInDate);
            FilterDataStore.getInstance().put("Key_checkOut_Day", this.cacheBean.checkOutDate);

            // Night count is the check-out to check-in difference divided by the milliseconds in
            // one day. Example: a difference of 172,800,000 gives 2, stored under "check_in_days".
            long days = (int) (DateUtil.compareCalendar(
                    DateUtil.toCalendar(this.cacheBean.checkOutDate),
                    DateUtil.toCalendar(this.cacheBean.checkInDate), 2) / (24 * 60 * 60 * 1000));
            FilterDataStore.getInstance().put("check_in_days", Integer.valueOf((int) days));

            FilterFragment filterFragment = new FilterFragment();

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, filterFragment,
                    "filter_fragment");
            transaction.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_bottom_out,
                    R.anim.slide_bottom_in, R.anim.slide_bottom_out);
            transaction.addToBackStack("filter_fragment");
            // Pushed on the back stack like the location picker, so popping it also leads to
            // onCityFilterResult.
            transaction.show(filterFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the voice query in double quotes when one exists and hides the label otherwise.
     */
    private void showVoiceText() {
        if (!StringUtil.isEmpty(cacheBean.voiceString)) {
            voiceText.setText("\"" + cacheBean.voiceString + "\"");
            voiceText.setVisibility(View.VISIBLE);
        } else {
            voiceText.setVisibility(View.GONE);
        }
    }

    /**
     * resolveCityFromFilter runs first because it may rewrite cacheBean's entry type and
     * coordinates, which the sender then reads. The request is always for page 1. The sender is
     * built before the attachment check, but it is sent only while the fragment is attached.
     */
    final void requestFilteredList(HotelSeniorFilterModel filterModel) {
        CityModel cityModel = resolveCityFromFilter(filterModel);
        topFilterBar.setWiseListData(cacheBean);

        SenderResultModel sender = WiseHotelListSender.getInstance().sendGetWiseHotelList(cacheBean, cityModel, cacheBean.latitude, cacheBean.longitude,
                cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.sortType, cacheBean.filterModel, 1);
        // Cancels other sessions under sessionTag so an older list request cannot answer after
        // this one.
        cancelOtherSession(sessionTag, sender.getToken());
        if (getActivity() != null) {
            BussinessSendModelBuilder userData =
                    new BussinessSendModelBuilder(sender);
            userData.setFlagC(false).setFlagE(true);
            CtripBussinessExchangeModel exchangeModel = userData.build();
            exchangeModel.setCallback(new ActionCallback() {
                @Override
                public void onSuccess(String tag, ResponseModel responseModel, boolean refresh) {
                    isLastRequestOk = true;
                    loadingLayout.removeProcess();
                    titleView.setTitleButtonEnable(true);
                    refreshHotelList();
                    listView.setSelection(0);
                }

                @Override
                public void onFail(String tag, ResponseModel responseModel, boolean refresh) {
                    isLastRequestOk = false;
                    loadingLayout.removeProcess();
                    titleView.setTitleButtonEnable(true);
                    loadingLayout.showError(responseModel);
                    DialogHelper2.showErrorDialog(responseModel, WiseHotelListFragment.this, (CtripBaseActivityV2) getActivity(), false);
                }

                @Override
                public void onSend(SenderResultModel result) {
                    super.onSend(result);
                    loadingLayout.showProcess();
                }
            });
            BusinessDialogHelper.sendServer(exchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }


    /**
     * 从SeniorFilter计算City
     */
    final CityModel resolveCityFromFilter(HotelSeniorFilterModel filterModel) {
        // Decides whether the next request is coordinate based or city based. With landmark
        // coordinates in the filter, the entry becomes LANDMARK and no city is returned. Without
        // them, a city-center fallback clears the coordinates and returns the cached city. CURRENT
        // and LOCATION entries fall back this way only when a location filter is set, and
        // otherwise keep their type. Example: entry CURRENT, getLngLatStr gives {"31.2","121.4"},
        // so latitude is 31.2, longitude is 121.4, the entry is LANDMARK and the result is null.
        String[] latlngStr = filterModel.getLngLatStr();
        CityModel cityModel = null;
        if (cacheBean.enterType == HotelListEnterType.CURRENT ||
                cacheBean.enterType == HotelListEnterType.LOCATION) {
            if (latlngStr != null && latlngStr.length >= 2) {
                cacheBean.latitude = latlngStr[0];
                cacheBean.longitude = latlngStr[1];
                cacheBean.enterType = HotelListEnterType.LANDMARK;
            } else if (filterModel.isSetLocation) {
                cityModel = cacheBean.cityModel;
                cacheBean.latitude = "";
                cacheBean.longitude = "";
                cacheBean.enterType = HotelListEnterType.CITY_CENTER;
            } else if (cacheBean.enterType == HotelListEnterType.CURRENT) {
                cacheBean.enterType = HotelListEnterType.CURRENT;
            } else if (cacheBean.enterType == HotelListEnterType.LOCATION) {
                cacheBean.enterType = HotelListEnterType.LOCATION;
            }
        } else {
            if (latlngStr != null && latlngStr.length >= 2) {
                cacheBean.latitude = latlngStr[0];
                cacheBean.longitude = latlngStr[1];
                cacheBean.enterType = HotelListEnterType.LANDMARK;
            } else {
                cityModel = cacheBean.cityModel;
                cacheBean.latitude = "";
                cacheBean.longitude = "";
                cacheBean.enterType = HotelListEnterType.CITY_CENTER;
            }
        }
        return cityModel;
    }

    /**
     * 处理城市筛选返回结果
     */
    final void onCityFilterResult() {
        // Runs each time the back stack empties. The filter result is dropped, and nothing more
        // happens unless the picker left edit_status true; the removal keeps a later empty back
        // stack from repeating this work.
        FilterDataStore.getInstance().remove("result_filter");
        Object editStatus = FilterDataStore.getInstance().remove("edit_status");
        if (editStatus == null ||
                !((Boolean) editStatus)) {
            return;
        }
        // A jurisdiction result switches to its city, shows the combined city name, clears the
        // coordinates and searches from the city center.
        FilterSimpleDataModel jff = (FilterSimpleDataModel) FilterDataStore.getInstance().remove("jurisdic_filter");
        if (jff != null && jff.matchCityInfo != null) {
            cacheBean.cityModel = HotelDBUtils.getCityModel(jff.matchCityInfo);
            cacheBean.cityModel.cityName = cacheBean.cityModel.cityName_Combine;
            cacheBean.longitude = "";
            cacheBean.latitude = "";
            cacheBean.enterType = HotelListEnterType.CITY_CENTER;
        }

        // contains is checked before remove so that a missing key is not unboxed as a null
        // Boolean.
        if (FilterDataStore.getInstance().contains("reset_latlng")
                && (Boolean) FilterDataStore.getInstance().remove("reset_latlng")) {
            cacheBean.latitude = "";
            cacheBean.longitude = "";
        }
        // Logs the search and then resends with the current filter through requestFilterRefresh.
        HotelLogHelper.logSearch(cacheBean);
        requestFilterRefresh();
    }

    /**
     * For LOCATION entries, creates a filter if needed and preselects a distance named by the 5km
     * string with ID and value "4", then draws the filter bar and the position label.
     */
    private void applyLocationDefaults() {
        if (HotelListEnterType.LOCATION == cacheBean.enterType) {
            if (cacheBean.filterModel == null) {
                cacheBean.filterModel = new HotelSeniorFilterModel();
            }
            FilterSimpleDataModel mSelectDistance = new FilterSimpleDataModel();
            mSelectDistance.dataName = getResources().getString(R.string.hotel_recommend_sort_tab_5km);
            mSelectDistance.dataID = "4";
            mSelectDistance.dataValue = "4";
            cacheBean.filterModel.selectDistance = mSelectDistance;
            cacheBean.filterModel.isSetDistance = true;
        }
        topFilterBar.setWiseListData(cacheBean);
        updatePositionRemark();
    }

    /**
     * Attaches the title, item click, paging and scroll listeners; the views must already exist
     * from initViews.
     */
    private void bindListeners() {
        titleView.setOnTitleClickListener(mapListener);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnLoadMoreListener(loadMoreListener);
        listView.setOnScrollListener(scrollListener);
    }

    /**
     * The map button opens WiseHotelListMapActivity with the shared cacheBean and the first
     * visible list position in the extras.
     */
    private TitleViewListener mapListener = new TitleViewListener() {
        @Override
        public void onButtonClick(View v) {
            CtripActionLogUtil.logCode("c_map");
            if (getActivity() != null) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("Key_Hotel_First_Position", listView.getFirstVisiblePosition());
                BussinessSendModelBuilder senderListBuilder = new BussinessSendModelBuilder();
                senderListBuilder.setExtras(mBundle);
                CtripBussinessExchangeModel sendModel = senderListBuilder.build();
                String footer = ActivityRegistry.getInstance().getActivityName(WiseHotelListMapActivity.class);
                BusinessDialogHelper.goToActivity(footer, cacheBean, sendModel, WiseHotelListFragment.this, (CtripBaseActivityV2) getActivity());
            }
        }

        @Override
        public void onTitleClick(View v) {

        }

        @Override
        public void onLogoClick(View v) {

        }
    };

    /**
     * Created with the fragment and handed to PositionRemarkTask.
     */
    private Handler handler = new Handler();


    /**
     * Reads the special-user flag from SettingsStore, falling back to the user-settings database
     * on an empty value and caching what it reads, then creates the adapter on the shared
     * hotelList.
     */
    private void initData() {
        String specialUserTag = SettingsStore.getInstance().get(DatabaseAccess.KEY_SPECIAL_USER);
        if (TextUtils.isEmpty(specialUserTag)) {
            specialUserTag = DatabaseAccess.getUserSetting(DatabaseAccess.KEY_SPECIAL_USER);
            SettingsStore.getInstance().put(DatabaseAccess.KEY_SPECIAL_USER, specialUserTag);
        }
        isDefaultMode = "T".equals(specialUserTag) || "".equals(specialUserTag);
        adapter = new WiseHotelListAdapter(hotelList, isDefaultMode);

        // The string array and the image loader are set only while attached; the scroll listener
        // depends on the loader set here.
        if (getActivity() != null && getResources() != null) {
            dataStrings = getResources().getStringArray(R.array.filter_kids_age);
            mAsyncImageLoader = ImageLoader3.getInstance();
        }
    }

    /** 更新位置信息 */
    final void updatePositionRemark() {
        // Builds "prefix + place" for the location bar. A non-empty cacheBean.positionRemark
        // always wins. Otherwise a null entry type counts as CITY_CENTER. CITY_CENTER shows the
        // city name plus the city-center text. LOCATION hands the work to an asynchronous
        // PositionRemarkTask and returns without setting text here. LANDMARK shows the first
        // selected location, or else the keyword. CURRENT shows distanceInfo, or
        // "longitude,latitude". Example: longitude 121.4 and latitude 31.2 with no distanceInfo
        // give "121.4,31.2".
        if (getActivity() != null && getResources() != null) {
            // The relocate button is hidden first; the LOCATION task receives it and can decide
            // its state.
            relocateButton.setVisibility(View.GONE);
            HotelListEnterType enterType = cacheBean.enterType;
            if (enterType == null) {
                enterType = HotelListEnterType.CITY_CENTER;
            }
            CityModel cityModel = cacheBean.cityModel;
            String distance = cacheBean.positionRemark;
            String prefix = getResources().getString(R.string.low_price_position_text);
            if (StringUtil.isEmpty(distance)) {
                switch (enterType) {
                    case CITY_CENTER: // 城市中心
                        distance = cityModel != null ? cityModel.cityName + getResources().getString(R.string.city_center) : distance;
                        break;
                    case LOCATION:
                        PositionRemarkTask taskPositionRemark =
                                new PositionRemarkTask().setHandler(handler).setLatitude(cacheBean.latitude).setLongitude(cacheBean.longitude).setRemark("").setCurrentLocation(isCurrentLocation).setViews(positionText, relocateButton);
                        taskPositionRemark.start();
                        return;
                    case LANDMARK: // 地标
                        HotelSeniorFilterModel filter = cacheBean.filterModel;
                        if (filter != null) {
                            if (filter.isSetLocation) {
                                if (filter.selectLocationList != null && !filter.selectLocationList.isEmpty()) {
                                    // With no selected location entries and no keyword, the label
                                    // is left with only the prefix.
                                    distance = filter.selectLocationList.get(0).dataName;
                                }
                            } else if (filter.isSetKeyword) {
                                // 关键字
                                distance = filter.selectKeywordModel.dataName;
                            }
                        }
                        break;
                    case CURRENT: // 当前位置
                        distance = cacheBean.distanceInfo;
                        if (StringUtil.isEmpty(distance)) {
                            distance = cacheBean.longitude + "," + cacheBean.latitude;
                        }
                        break;
                    default:
                        break;
                }
                positionText.setText(prefix + distance);
            } else {
                positionText.setText(prefix + distance);
            }
        }
    }


    /** 刷新页面 */
    private void refreshAdapter() {
        // Notifies the adapter of data changes, then rebuilds the list state from cacheBean and
        // redraws the filter panel; onStart uses this when returning to the page.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshHotelList();
        topFilterBar.setWiseListData(cacheBean);
    }

    /**
     * Empty results turn off sorting in the top panel; showFilterBar turns it back on when hotels
     * arrive.
     */
    private void hideFilterBar() {
        topFilterBar.disableSort();
    }

    private void showFilterBar() {
        topFilterBar.enableSort();
    }

    /** 数据加载完成后执行 */
    final void onLoadSuccess() {
        enableRelocate();
        refreshHotelList();
    }


    /** 允许重新定位 */
    private void enableRelocate() {
        // The relocate button reaches onClick only after this runs, so relocation stays disabled
        // until a load finishes or a voice result is shown.
        relocateButton.setOnClickListener(this);
        titleView.setTitleButtonEnable(true);
    }

    /** 重新定位 */
    private void relocate() {
        // Shows the locating text and spinner, hides the button, and starts a fix whose result is
        // handled by WiseHotelListLocationListener, which receives this fragment.
        positionText.setText(getResources().getString(R.string.low_price_loading_location));
        relocateButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        locationHelper.startLocating(new WiseHotelListLocationListener(this));
    }

    /** 刷新列表 */
    final void refreshHotelList() {
        // Does nothing before initData has created the adapter. It takes the latest hotels from
        // cacheBean, fills in the city from the first hotel's city ID through resolveCity, and
        // then shows either the empty state (activity text, hidden list, sorting off) or the list
        // (tip header, sorting on, new data, paging state). The position label is updated in both
        // cases.
        if (adapter != null) {
            hotelList = cacheBean.hotelInfoList;
            if (hotelList != null && !hotelList.isEmpty()) {
                HotelBasicInformationModel basicModel = hotelList.get(0).hotelBasicInfo;
                if (basicModel != null) {
                    cacheBean.cityModel = resolveCity(cacheBean.cityModel, basicModel.cityID);
                }
            }
            topFilterBar.setWiseListData(cacheBean);
            if (hotelList.isEmpty()) { // 空视图
                updateTourActivityView(giftCardText);
                listContainer.setVisibility(View.GONE);
                hideFilterBar();
                loadingLayout.showEmptyView();

                // When the activity text is shown in the empty view, it is pushed down 35dp;
                // otherwise its top margin is 0.
                int topMargin = giftCardText.getVisibility() == View.VISIBLE ? DensityUtil.dipToPixel(35.0F) : 0;
                final LayoutParams params = (LayoutParams) giftCardText.getLayoutParams();
                if (params != null) {
                    params.topMargin = topMargin;
                    giftCardText.setLayoutParams(params);
                }
            } else { // 加载完成
                giftCardText.setVisibility(View.GONE);
                loadingLayout.showDataView();
                updateTourActivityView(hotelTipText);
                listContainer.setVisibility(View.VISIBLE);
                showFilterBar();
                adapter.setHotels(hotelList);
                updateLoadMore();
            }
            updatePositionRemark();
        }
    }


    /**
     * With more pages, the bottom tip is hidden and the loading footer enables paging; on the last
     * page, the end footer is shown along with the possible distance tip.
     */
    private void updateLoadMore() {
        if (cacheBean.hasMoreHotel) {
            listView.setBottomTip(View.GONE, "");
            listView.enableLoadMore();
            listView.showLoadingFooter();
        } else {
            listView.showEndFooter();
            updateDistanceText(cacheBean.filterModel);
        }
    }

    /** 重新刷新 */
    final void requestRefresh() {
        // Resends the query already stored in cacheBean through the refresh sender, with the same
        // session cancel, progress display and callbacks as a filter request, and scrolls to the
        // top on success.
        SenderResultModel sender = WiseHotelListSender.getInstance().sendGetWiseHotelListRefresh(cacheBean);
        cancelOtherSession(sessionTag, sender.getToken());
        if (getActivity() != null) {
            BussinessSendModelBuilder userData =
                    new BussinessSendModelBuilder(sender);
            userData.setFlagC(false).setFlagE(true);
            CtripBussinessExchangeModel exchangeModel = userData.build();

            exchangeModel.setCallback(new ActionCallback() {
                @Override
                public void onSuccess(String tag, ResponseModel responseModel, boolean refresh) {
                    isLastRequestOk = true;
                    titleView.setTitleButtonEnable(true);
                    loadingLayout.removeProcess();
                    refreshHotelList();
                    listView.setSelection(0);
                }

                @Override
                public void onFail(String tag, ResponseModel responseModel, boolean refresh) {
                    isLastRequestOk = false;
                    titleView.setTitleButtonEnable(true);
                    loadingLayout.removeProcess();
                    loadingLayout.showError(responseModel);
                    DialogHelper2.showErrorDialog(responseModel, WiseHotelListFragment.this, (CtripBaseActivityV2) getActivity(), false);
                }

                @Override
                public void onSend(SenderResultModel result) {
                    super.onSend(result);
                    loadingLayout.showProcess();
                }
            });

            BusinessDialogHelper.sendServer(exchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /** 继续请求下一页数据 */
    final void requestMore() {
        // Asks for the next page of the stored query. Any full-screen process is removed first,
        // and the callback has no onSend override, so paging shows no loading-layout progress.
        // Success does not reset the selection, so the scroll position is kept.
        SenderResultModel sender = WiseHotelListSender.getInstance().sendGetWiseHotelListMore(cacheBean);
        cancelOtherSession(sessionTag, sender.getToken());
        if (getActivity() != null) {
            loadingLayout.removeProcess();
            BussinessSendModelBuilder userData =
                    new BussinessSendModelBuilder(sender);
            userData.setFlagC(false).setFlagE(true);
            CtripBussinessExchangeModel exchangeModel = userData.build();

            exchangeModel.setCallback(new ActionCallback() {
                @Override
                public void onSuccess(String tag, ResponseModel responseModel, boolean refresh) {
                    isLastRequestOk = true;
                    titleView.setTitleButtonEnable(true);
                    refreshHotelList();
                }

                @Override
                public void onFail(String tag, ResponseModel responseModel, boolean refresh) {
                    isLastRequestOk = false;
                    titleView.setTitleButtonEnable(true);
                    loadingLayout.showError(responseModel);
                    DialogHelper2.showErrorDialog(responseModel, WiseHotelListFragment.this, (CtripBaseActivityV2) getActivity(), false);
                }
            });
            BusinessDialogHelper.sendServer(exchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /** 按当前筛选条件重新请求列表 */
    final void requestFilterRefresh() {
        // The title button stays disabled until the request's callback re-enables it.
        titleView.setTitleButtonEnable(false);
        HotelSeniorFilterModel filterModel = cacheBean.filterModel;
        requestFilteredList(filterModel);
    }

    @Override
    public String getTagName() {
        return "WiseHotelListFragment";
    }


    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.card_textview: // 跳转到游券
            case R.id.tv_tips:
                if (v.getId() == R.id.card_textview) {
                    CtripActionLogUtil.logCode("c_get_giftcard");
                }
                openTourActivity();
                break;
            case R.id.btn_relocation://重新定位
                CtripActionLogUtil.logCode("c_relocate");
                if (LocationUtil.isLocationEnabled(getActivity())) {
                    relocate();
                } else {
                    if (getActivity() == null || getResources() == null) {
                        return;
                    } else {
                        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
                        builder
                                .setDialogTitle(getString(R.string.low_price_open_location_title))
                                .setDialogContext(getString(R.string.low_price_open_location_info))
                                .setSingleText(getString(R.string.hotel_intl_first_cancel_button));
                        CtripDialogExchangeModel model = builder.creat();
                        DialogHelper2.showDialog(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
                        positionText.setText(getResources().getString(R.string.low_price_locationfail));
                    }
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The page code is set before super.onCreate runs.
        PageCode = "hotel_wise_list";
        super.onCreate(savedInstanceState);
        // The cache bean comes from mViewData, which must therefore be a WiseHotelListCacheBean.
        cacheBean = (WiseHotelListCacheBean) mViewData;
        // The back stack empties when the location or filter picker is popped, and that is when
        // their results are applied through onCityFilterResult.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    onCityFilterResult();
                }
            }
        });

        // The flag is read only when present, so the default of true stays otherwise.
        Object isCurrentLoc = FilterDataStore.getInstance().get("is_current_location");
        if (isCurrentLoc != null) {
            isCurrentLocation = (Boolean) isCurrentLoc;
        }
        locationHelper = LocationManager2.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initData creates the adapter that initViews sets, bindListeners needs
        // the views, and applyLocationDefaults needs topFilterBar.
        View contentView = inflater.inflate(R.layout.layout_inland_wise_hotel_list, null);
        initData();
        initViews(contentView, inflater);
        bindListeners();
        applyLocationDefaults();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onNegtiveBtnClick(String tag) {
        if ("WiseHotelListFragment".equals(tag)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if ("error dialog with call".equals(tag)) {
            ErrorDialogHelper.makeCall(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
        } else if ("WiseHotelListFragment".equals(tag)) {
            ErrorDialogHelper.makeCall(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /** 单键点击不做任何处理 */
    @Override
    public void onSingleBtnClick(String tag) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            if (cacheBean.isFromVoice) {
                if (loadingLayout != null) {
                    loadingLayout.removeProcess();
                }
                showVoiceText();
                enableRelocate();
                refreshAdapter();
            } else if (isFirstStart) {
                isFirstStart = false;
            } else if (isLastRequestOk || cacheBean.isNeedRefreshList) {
                refreshAdapter();
                if (cacheBean.isNeedRefreshList) {
                    cacheBean.isNeedRefreshList = false;
                    listView.setSelection(0);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Cancels pending image loads tagged with this page's name when the page stops.
        ImageLoader3.cancelByTag("WiseHotelListFragment");
        super.onStop();
    }

    /**
     * Gives the loading layout to the service layer as the interface for requests from this page.
     */
    public ArrayList<ServerInterface> getServerInterfaces(String tag) {
        final ArrayList<ServerInterface> server = new ArrayList<ServerInterface>();
        server.add(loadingLayout);
        return server;
    }

    /** 定位结果返回后，距离变化较大时按新位置重新请求 */
    public void onLocationChanged(LocationInfo location) {
        if (location != null) {
            double distance = 0.0;
            try {
                distance = StringUtil.getDistance(location.latitude, location.longitude, Double.parseDouble(cacheBean.latitude), Double.parseDouble(cacheBean.longitude));
            } catch (NumberFormatException e) {
                distance = 1.0;
            } finally {
                // Only re-query when the new fix differs from the cached one by more than 0.2, in
                // the unit StringUtil.getDistance returns. Smaller moves just refresh the
                // position label and keep the current list.
                if (distance > 0.2) {
                    CityModel cityModel = LocationCityProvider.getCity("hotelLocation");
                    if (cityModel != null) {
                        cacheBean.cityModel = cityModel;
                    }
                    requestByLocation(location);
                    updatePositionRemark();
                } else {
                    updatePositionRemark();
                }
            }
        }
    }

    /**
     * 参数变更
     */
    public void onFilterChanged(HotelSeniorFilterModel filterModel) {
        // Switching away from a location filter of type "7" or "8" to one that is neither clears
        // the cached coordinates, so resolveCityFromFilter can fall back to the city. Then the new
        // filter is stored and page 1 is requested.
        boolean isRequestLocation = false;
        if (filterModel.isSetLocation) {
            if (!filterModel.locationType.equals("8") && filterModel.locationType.equals("7")) {
                isRequestLocation = true;
            }
        }
        if (cacheBean.filterModel.isSetLocation
                && (cacheBean.filterModel.locationType.equals("7") || cacheBean.filterModel.locationType.equals("8"))) {
            if (!(filterModel.isSetLocation
                    && (filterModel.locationType.equals("7") || filterModel.locationType.equals("8")))) {
                cacheBean.latitude = "";
                cacheBean.longitude = "";
            }
        }
        // The title button is disabled until the request's callback re-enables it.
        titleView.setTitleButtonEnable(false);
        cacheBean.filterModel = filterModel;
        requestFilteredList(filterModel);
        topFilterBar.setWiseListData(cacheBean);
    }

    /**
     * Replaces the distance selection with a model whose value is "50" and clears isSetDistance,
     * then resends page 1 for the same city or coordinates. Progress is shown on the list view
     * itself instead of the loading layout.
     */
    private OnClickListener distanceClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            HotelSeniorFilterModel filterModel = cacheBean.filterModel;
            listView.startLoading();
            // 重新赋值条件
            FilterSimpleDataModel mDataModel = new FilterSimpleDataModel();
            mDataModel.dataValue = "50";
            filterModel.selectDistance = mDataModel;
            filterModel.isSetDistance = false;

            topFilterBar.setWiseListData(cacheBean);
            // 发送请求
            CityModel cityModel = resolveCityFromFilter(filterModel);
            SenderResultModel sender = WiseHotelListSender.getInstance().sendGetWiseHotelList(cacheBean, cityModel, cacheBean.latitude, cacheBean.longitude,
                    cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.sortType, cacheBean.filterModel, 1);
            cancelOtherSession(sessionTag, sender.getToken());
            BussinessSendModelBuilder userData =
                    new BussinessSendModelBuilder(sender);
            userData.setFlagC(false).setFlagE(true);
            CtripBussinessExchangeModel exchangeModel = userData.build();
            exchangeModel.setCallback(callback);
            if (getActivity() != null) {
                BusinessDialogHelper.sendServer(exchangeModel, WiseHotelListFragment.this, (CtripBaseActivityV2) getActivity());
            }
        }

        // Success redraws the list, scrolls to the top and stops the list's loading state; failure
        // also stops it and shows the error in the loading layout and a dialog.
        private ActionCallback callback = new ActionCallback() {

            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean refresh) {
                isLastRequestOk = true;
                refreshHotelList();
                listView.setSelection(0);
                listView.stopLoading();
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean refresh) {
                isLastRequestOk = false;
                listView.stopLoading();
                loadingLayout.showError(responseModel);
                DialogHelper2.showErrorDialog(responseModel, WiseHotelListFragment.this, (CtripBaseActivityV2) getActivity(), false);
            }
        };
    };
}
