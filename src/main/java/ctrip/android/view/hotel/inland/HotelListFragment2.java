/*
 * Drives a hotel results screen that shows either the found hotels or the member's favorite hotels
 * in one sectioned list. Each user action sets requestType and calls startRequest.
 * dispatchRequest, an override of the base fragment, maps requestType to one sender call and
 * registers that call's token. Results are drawn by updateView, which goes to either
 * renderHotelList or showFavoriteList. listCacheBean holds the list state shared by the senders,
 * the section adapters and the bars, and inquireCacheBean mirrors the search inputs that
 * sendSearchHotels reads. Filter and location pickers run as stacked fragments that exchange
 * values through FilterDataStore, and their edits are applied once the back stack is empty again.
 */
package ctrip.android.view.hotel.inland;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityEntry;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.dialog.CtripSingleInfoDialogFragmentV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocation;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.android.common.UriParamParser;
import ctrip.android.view.h5.url.H5HotelURL;
import ctrip.android.view.hotel.common.helper.HotelCommonUtil;
import ctrip.android.view.hotel.common.view.FilterSelectListener;
import ctrip.android.view.hotel.common.view.HotelSortPopWindow;
import ctrip.android.view.hotel.common.view.HotelSortTypeList;
import ctrip.android.view.hotel.common.view.OnSortChangedListener;
import ctrip.android.view.hotel.common.view.PriceStarFilterPopup;
import ctrip.android.view.hotel.common.view.SortTypeItem;
import ctrip.android.view.hotel.common.widget.HeaderItem;
import ctrip.android.view.hotel.common.widget.ListSection;
import ctrip.android.view.hotel.common.widget.SectionBuilder;
import ctrip.android.view.hotel.inland.list2.AdapterFactory;
import ctrip.android.view.hotel.inland.list2.BaseFragment;
import ctrip.android.view.hotel.inland.list2.EntranceItem;
import ctrip.android.view.hotel.inland.list2.FavoriteSectionItem;
import ctrip.android.view.hotel.inland.list2.FilterDataStore;
import ctrip.android.view.hotel.inland.list2.FilterFragment;
import ctrip.android.view.hotel.inland.list2.FilterSortPanel;
import ctrip.android.view.hotel.inland.list2.ImageListAdapter;
import ctrip.android.view.hotel.inland.list2.ListConfig;
import ctrip.android.view.hotel.inland.list2.ListSectionAdapter;
import ctrip.android.view.hotel.inland.list2.LocationFragment;
import ctrip.android.view.hotel.inland.list2.PinnedHeaderCtripBottomRefreshListView;
import ctrip.android.view.hotel.inland.list2.RecommendItem;
import ctrip.android.view.hotel.inland.list2.RightButtonBar;
import ctrip.android.view.hotel.inland.list2.SectionedAdapter;
import ctrip.android.view.hotel.inland.list2.SpecialSaleItem;
import ctrip.android.view.hotel.inland.list2.TopBarView;
import ctrip.android.view.hotel.log.HotelLogHelper;
import ctrip.android.view.hotel.overseas.OverseaHotelListMapActivity;
import ctrip.android.view.hotel.wise.WiseHotelListActivity;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.LoadMoreListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.CacheBean;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.hotel.model.CurrentPosotionEntityModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.city.LocationCityProvider;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelFilterConditionModel;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelInquireMainSender;
import ctrip.sender.hotel.HotelListSender;
import ctrip.sender.widget.ScreeningSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.InnovationInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.widget.ScreeningCacheBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Also serves as the list's touch listener, which drives the floating search panel, and its
 * item-click listener, which opens the detail page for hotel rows only.
 */
public class HotelListFragment2
    extends BaseFragment
    implements View.OnTouchListener, AdapterView.OnItemClickListener
{

    /**
     * Sections are built once in setupAdapters. Every render clears listAdapter and re-adds only
     * the sections that apply, so a section's place in the list comes from the order of those
     * addSection calls.
     */
    private ListSection favoriteSection;
    private ListSection popupSection;
    private ListSection interestedHotelSection;
    private ListSection specialOffersSection;
    private ListSection specialSaleSection;
    private ListSection hotelListSection;
    private ListSection overseaSurroundingSection;
    private ListSection hotelListOfGHISection;
    private ListSection favoriteSectionPlain;
    private ListSection nearbyHotelsSection;
    private ListSection nearbyHotelsSectionPlain;
    private ListSection recommendSection;
    private ListSection emptyStateSection;
    /**
     * Top-right bar with the back and map buttons and the all/favorites tabs; tabBarClickListener
     * handles all four.
     */
    RightButtonBar rightButtonBar;
    /**
     * Bar that shows the current position line and the relocate control; the location listener
     * updates it.
     */
    TopBarView sortBar;
    /**
     * Pinned filter bar with location, filter, price/star and sort cells; setListData keeps its
     * selected state in step with listCacheBean.
     */
    FilterSortPanel filterBar;
    private HotelKeywordFilterView filterHelper;
    /**
     * Query parameters parsed from a deep link. They are set only when handleDeepLink finds a
     * registered page, and a non-null value lets a search intent switch to the URL request type.
     */
    private HashMap<String, String> urlParams;
    /**
     * Hotel chosen in the context menu. It must be set before the cancel request is sent, because
     * sendCancelFavorite returns null while it is null.
     */
    private WiseHotelInfoViewModel pendingFavoriteHotel;
    View floatingPanel;
    private CtripLoadingLayout loadingLayout;
    private TextView voiceTextView;
    /**
     * Sectioned adapter owned by this fragment; onViewCreated binds it to the list, and
     * renderHotelList binds it again when a full refresh is needed.
     */
    private SectionedAdapter listAdapter;
    PinnedHeaderCtripBottomRefreshListView hotelListView;
    /**
     * Search inputs (position, filter, dates, sort) that sendSearchHotels reads; it shares its
     * filterModel object with listCacheBean in most paths.
     */
    HotelInquireMainCacheBean inquireCacheBean;
    /**
     * Replaced in onAttach by a deep-link or restored bean before onCreate builds the adapters, so
     * the adapters are bound to the final bean's lists.
     */
    HotelListCacheBean listCacheBean;
    // kind of request that dispatchRequest() sends next
    int requestType;
    // the request type of all hotels, kept while the favorites are shown
    int lastRequestType;
    /**
     * City sent by sendSearchHotels, unless ignoreCity asks for that one search to go without a
     * city.
     */
    private CityModel searchCityModel;
    /**
     * Country for the plain search, set from the intent's country_value in readIntentExtras.
     */
    private CTCountryType countryType;
    /**
     * Makes sure the nearby-hotels request for a single-hotel result goes out at most once, until
     * resetNearbyData clears it before a new filter search.
     */
    private boolean nearbyRequested;
    /**
     * False until the first updateView completes. While false, updateView presets the distance
     * filter and updateLoadMoreFooter takes its first-render branch.
     */
    private boolean searchedOnce;
    private boolean emptyPending;
    private boolean retryPending;
    /**
     * True once the favorites list has been requested for the current login, so that switching
     * tabs shows the cached favorites instead of fetching them again.
     */
    boolean favoriteLoaded;
    /**
     * One-shot flag read from the intent; sendSearchHotels clears it after the first search.
     */
    private boolean ignoreCity;
    private List<EntranceItem> specialItemList;
    private List<SpecialSaleItem> tagItemList;
    private List<FavoriteSectionItem> favoriteItemList;
    List<RecommendItem> recommendItemList;
    /**
     * Read from HotelCacheableDB in onCreate; when false, the floating panel stays hidden and the
     * touch handling does nothing.
     */
    boolean showSearchWidget;
    /**
     * Set to false when a deep link opened the list; handed to the sort bar and to FilterDataStore
     * under is_current_location.
     */
    private boolean isCurrentLocation;
    private Animation showAnimation;
    private Animation hideAnimation;
    int pageIndex;
    /**
     * Entrance rows reused across renders; renderHotelList fills in their text, icon, style and
     * weight each time.
     */
    EntranceItem specialItem;
    EntranceItem innovationItem;
    private LoadMoreListener loadMoreListener;
    private View.OnClickListener tabBarClickListener;
    private View.OnClickListener filterClickListener;
    private View.OnClickListener tagClickListener;
    private LocationListener locationListener;
    private View.OnClickListener relocateClickListener;
    private View.OnClickListener sortClickListener;
    private View.OnCreateContextMenuListener contextMenuListener;
    private View.OnClickListener retryClickListener;
    /**
     * Main-thread handler that posts the panel show and hide runnables from onTouch.
     */
    Handler uiHandler;
    /**
     * True while the list is scrolled past its first row; only then do touches hide or show the
     * floating panel.
     */
    boolean touchScrollPending;
    private float touchStartY;
    private AbsListView.OnScrollListener scrollListener;
    Runnable scrollCheckRunnable;
    private Runnable delayedScrollRunnable;

    public HotelListFragment2()
    {
        // 0x10000000 is the plain search type; dispatchRequest sends it through sendSearchHotels.
        requestType = 0x10000000;
        searchCityModel = new CityModel();
        countryType = CTCountryType.UNKNOWN;
        listCacheBean = new HotelListCacheBean();
        nearbyRequested = false;
        searchedOnce = false;
        emptyPending = false;
        retryPending = false;
        favoriteLoaded = false;
        ignoreCity = false;
        specialItemList = new ArrayList<>();
        tagItemList = new ArrayList<>();
        favoriteItemList = new ArrayList<>();
        recommendItemList = new ArrayList<>();
        showSearchWidget = true;
        isCurrentLocation = true;
        // Loaded from the application context because a fragment has no attached context while its
        // constructor runs.
        showAnimation = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), 2130968642);
        hideAnimation = AnimationUtils.loadAnimation(CtripBaseApplication.getInstance(), 2130968641);
        specialItem = new EntranceItem();
        innovationItem = new EntranceItem();
        // A single placeholder item backs the special sale section, and renderHotelList copies
        // showSearchWidget into it.
        tagItemList.add(new SpecialSaleItem());
        FavoriteSectionItem favoriteSectionItem = new FavoriteSectionItem();
        // Backs the prompt row shown in the favorites tab to users who are not members; tapping it
        // sends the favorites request.
        favoriteSectionItem.clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                requestType = 0x11000004;
                startRequest();
            }
        };
        favoriteItemList.add(favoriteSectionItem);
        // Chooses the load-more path by tab: favorites pages through the favorite senders, and the
        // all-hotels tab through the hotel list senders.
        loadMoreListener = new LoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                if (listCacheBean.isShowFavorite)
                    loadMoreFavoriteHotels();
                else
                    loadMoreHotels();
            }
        };
        // The four views are compared by identity with the bar's own buttons, so the listener
        // works only for views bound by rightButtonBar.
        tabBarClickListener = new View.OnClickListener()
        {
            final HotelListFragment2 outer = HotelListFragment2.this;

            @Override
            public void onClick(View v) {
                if(this.outer.rightButtonBar.leftButton == v) {
                    this.outer.onLeftButtonClick();
                }
                else if(this.outer.rightButtonBar.rightButton == v) {
                    CtripActionLogUtil.logCode("c_map");
                    this.outer.checkKeywordValid("HO11003", "HO21002");
                    this.outer.openMapView();
                }
                else if(this.outer.rightButtonBar.allHotelTab == v) {
                    this.outer.listCacheBean.isShowFavorite = false;
                    this.outer.rightButtonBar.refreshTabs(this.outer.listCacheBean);
                    this.outer.filterBar.setFilterEnabled(true);
                    this.outer.hotelListView.setFavoriteMode(false);
                    // Restores the request type that was saved when the favorites tab was entered.
                    this.outer.requestType = this.outer.lastRequestType;
                    this.outer.sortBar.locationLayout.setVisibility(View.VISIBLE);
                    if(this.outer.showSearchWidget && this.outer.floatingPanel.getVisibility() != View.VISIBLE) {
                        this.outer.floatingPanel.setVisibility(View.VISIBLE);
                    }
                    this.outer.resetList();
                    // No hotels are cached, so the list is requested again; otherwise the cached list is
                    // redrawn.
                    if(this.outer.listCacheBean.hotelTotal == 0) {
                        this.outer.showLoading();
                        // 268435456 is 0x10000000, the plain search, so an empty all-hotels tab is
                        // searched afresh rather than replaying the saved request type.
                        this.outer.requestType = 268435456;
                        this.outer.startRequest();
                    }
                    else {
                        this.outer.hideLoading();
                        this.outer.updateView();
                        this.outer.hotelListView.setSelection(0);
                    }
                }
                else if(this.outer.rightButtonBar.favoriteTab == v) {
                    // Favorites need a city; with city id 0 the tap is ignored.
                    if(this.outer.getCityId() == 0) {
                        return;
                    }
                    this.outer.resetList();
                    this.outer.hideLoading();
                    this.outer.sortBar.locationLayout.setVisibility(View.GONE);
                    this.outer.filterBar.setFilterEnabled(false);
                    this.outer.hotelListView.setFavoriteMode(true);
                    this.outer.listCacheBean.isShowFavorite = true;
                    this.outer.rightButtonBar.refreshTabs(this.outer.listCacheBean);
                    // Saved here so that going back to all hotels restores the previous request type.
                    this.outer.lastRequestType = this.outer.requestType;
                    // 0x11000004 is the favorites list request; the load-more and favorite-change
                    // logic use it to know the favorites tab is active.
                    this.outer.requestType = 0x11000004;
                    // Favorites are fetched only when needed; otherwise the cached favorites are shown.
                    if(this.outer.needLoadFavorites()) {
                        this.outer.favoriteLoaded = true;
                        this.outer.startRequest();
                        this.outer.hotelListView.setSelection(0);
                    }
                    else {
                        this.outer.updateView();
                        this.outer.hotelListView.setSelection(0);
                    }
                    // The floating search panel applies to the hotel list only, so it is hidden
                    // while favorites are shown.
                    if(this.outer.showSearchWidget) {
                        this.outer.floatingPanel.setVisibility(View.GONE);
                    }
                }
            }
        };
        filterClickListener = new View.OnClickListener()
        {
            final HotelListFragment2 outer = HotelListFragment2.this;

            @Override
            public void onClick(View v) {
                // Each cell of the filter bar opens its own picker and refreshes the bar after, so its
                // selected state follows the cache bean.
                if(this.outer.filterBar.locationLayout == v) {
                    CtripActionLogUtil.logCode("c_filter");
                    this.outer.showLocationFragment();
                    this.outer.filterBar.setListData(this.outer.listCacheBean);
                }
                else if(this.outer.filterBar.filterLayout == v) {
                    this.outer.showFilterFragment();
                    this.outer.filterBar.setListData(this.outer.listCacheBean);
                }
                else if(this.outer.filterBar.priceLayout == v) {
                    this.outer.showPriceStarFilter();
                    CtripActionLogUtil.logCode("c_price_star");
                    this.outer.filterBar.setListData(this.outer.listCacheBean);
                }
                else if(this.outer.filterBar.sortLayout == v) {
                    this.outer.showSortMenu(v);
                    CtripActionLogUtil.logCode("c_sort");
                    this.outer.filterBar.setListData(this.outer.listCacheBean);
                }
            }
        };
        // Removes one selected filter condition when its chip is tapped and searches again with
        // the reduced filter.
        tagClickListener = new View.OnClickListener()
        {
            final HotelListFragment2 outer = HotelListFragment2.this;

            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_delete_condition");
                Object object = v.getTag();
                // Only views tagged with a HotelFilterConditionModel are condition chips.
                if(((object == null) || !(object instanceof HotelFilterConditionModel))) {
                    return;
                }
                this.outer.listCacheBean.filterModel.reduceSelectCondition(this.outer.listCacheBean.filterModel.getAllFilterCondition(), ((HotelFilterConditionModel)object));
                // The reduced filter is shared with the inquiry cache bean, so the next request uses it.
                this.outer.inquireCacheBean.filterModel = this.outer.listCacheBean.filterModel;
                // 268435468 is 0x1000000C, the filter search, which also clears nearby data and
                // scrolls the list to the top in dispatchRequest.
                this.outer.requestType = 268435468;
                this.outer.startRequest();
            }
        };
        // Callbacks for one locating run started by startLocating. The coordinate callback may
        // start a new search, and the address callback only updates the position line.
        locationListener = new LocationListener()
        {
            final HotelListFragment2 outer = HotelListFragment2.this;

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                super.onLocationFail(failType);
                // A failed fix shows the position line with no city name.
                this.outer.sortBar.update(this.outer.listCacheBean, null);
                this.outer.sortBar.onLocateFailed();
            }
            @Override
            public void onCoordinateSuccess(LocationInfo locationInfo) {
                super.onCoordinateSuccess(locationInfo);
                this.outer.handleLocationResult(locationInfo);
                this.outer.sortBar.onLocateSuccess();
            }
            @Override
            public void onGeoAddressSuccess(GeoAddress cityInfo) {
                super.onGeoAddressSuccess(cityInfo);
                // cityInfo is used without a null check.
                this.outer.sortBar.update(this.outer.listCacheBean, cityInfo.city);
            }
        };
        relocateClickListener = new View.OnClickListener()
        {
            final HotelListFragment2 outer = HotelListFragment2.this;

            @Override
            public void onClick(View view) {
                CtripActionLogUtil.logCode("c_relocate");
                this.outer.checkKeywordValid("HO11011", "HO21009");
                // With location services off, a single-button dialog is shown and the bar is marked as
                // failed instead of locating.
                if(LocationUtil.isLocationEnabled(CtripBaseApplication.getInstance())) {
                    this.outer.startLocating();
                }
                else {
                    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
                    builder.setDialogTitle(this.outer.getString(2131561537)).setDialogContext(this.outer.getString(2131561538)).setSingleText(this.outer.getString(2131563959));
                    CtripDialogExchangeModel dialogModel = builder.creat();
                    // The fragment receives the dialog callbacks.
                    DialogHelper2.showDialog(this.outer.getFragmentManager(), dialogModel, this.outer, ((CtripBaseActivityV2)this.outer.getActivity()));
                    this.outer.sortBar.onLocateFailed();
                }
            }
        };
        // The sort bar's own click opens the same sort popup as the filter bar's sort cell.
        sortClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showSortMenu(view);
            }
        };
        // Adds menu item id 1, which onContextItemSelected handles as cancel favorite. The
        // listener is attached only by showFavoriteList for a non-empty favorites list, and
        // renderHotelList removes it.
        contextMenuListener = new View.OnCreateContextMenuListener()
        {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
            {
                menu.add(0, 1, 0, "\u53d6\u6d88\u6536\u85cf");
            }
        };
        // Sent from the distance hint view; 0x1000000B makes dispatchRequest call
        // sendDistanceSearch, which drops the distance limit.
        retryClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                requestType = 0x1000000B;
                startRequest();
            }
        };
        uiHandler = new Handler();
        touchScrollPending = false;
        touchStartY = 0.0F;
        // Only the scroll position matters here. The scroll state callback is left empty, and
        // onTouch reads the flag this sets.
        scrollListener = new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // For example, with row 3 at the top the flag is true, and when the list is back
                // at row 0 it turns false again.
                touchScrollPending = firstVisibleItem > 0;
            }
        };
        // Posted by onTouch during a drag so the panel hides while the user scrolls.
        scrollCheckRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                hideFloatingPanel();
            }
        };
        // Posted from onTouch 1500 ms after the finger lifts, bringing the panel back.
        delayedScrollRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                showFloatingPanel();
            }
        };
    }

    // result for a request that is answered from the cached list without a server call
    private SenderResultModel createLocalResult()
    {
        // The token joins the sender method name with the current time in milliseconds, so two
        // results made in different milliseconds carry different tokens.
        SenderResultModel senderResult = new SenderResultModel();
        String token = "HotelListSender.sendGetHotelList" + System.currentTimeMillis();
        senderResult.setCanSender(true);
        senderResult.setUnSync(true);
        senderResult.setToken(token);
        // Marked sendable but unsynchronised; dispatchRequest returns this only for request type
        // 0x1000000F, the restored-from-cache case.
        senderResult.setTaskType(1);
        return senderResult;
    }

    protected SenderResultModel sendCancelFavorite()
    {
        // A null result means nothing is sent. The hotel comes from the context menu, and its
        // hotel and city ids are what the cancel call uses.
        SenderResultModel senderResult;
        if (pendingFavoriteHotel == null)
        {
            senderResult = null;
        } else
        {
            showLoading();
            senderResult = HotelListSender.getInstance().sendFavorHotelCancel(pendingFavoriteHotel.hotelBasicInfo.hotelID, pendingFavoriteHotel.hotelBasicInfo.cityID, listCacheBean);
            // Favorite calls register their tokens under FAVORITE_UNIT, while hotel list calls use
            // HotelListFragment, keeping the two groups apart.
            addSenderToken("FAVORITE_UNIT", senderResult.getToken());
        }
        return senderResult;
    }

    private SenderResultModel sendDistanceSearch()
    {
        // Broadens a distance-limited search. The selected distance becomes value 50 with id -1,
        // and isSetDistance is cleared; applyDistanceFilter also treats id -1 as "no distance
        // set".
        HotelSeniorFilterModel filterModel = listCacheBean.filterModel;
        hotelListView.startLoading();
        FilterSimpleDataModel filterItem = new FilterSimpleDataModel();
        filterItem.dataValue = "50";
        filterItem.dataID = "-1";
        filterModel.selectDistance = filterItem;
        filterModel.isSetDistance = false;
        // The filter bar is refreshed before sending so it already shows the cleared distance
        // while the list loads.
        filterBar.setListData(listCacheBean);
        // May move the list into landmark or city-centre mode; see applyLocationFilter. A null
        // city means the search is by coordinates.
        CityModel cityModel = applyLocationFilter(filterModel);
        SenderResultModel senderResult = HotelListSender.getInstance().sendGetHotelList(listCacheBean, cityModel, listCacheBean.latitude, listCacheBean.longitude, listCacheBean.filterModel, listCacheBean.sortType, listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn, 1, resolveCountryType(listCacheBean.cityModel));
        addSenderToken("HotelListFragment", senderResult.getToken());
        return senderResult;
    }

    private SenderResultModel sendFavoriteList()
    {
        showLoading();
        // getCityId falls back to the city id from the last response, so favorites can be fetched
        // when the city model has no id.
        int cityId = getCityId();
        SenderResultModel senderResult = HotelListSender.getInstance().sendSearchFavorList(listCacheBean, cityId);
        addSenderToken("FAVORITE_UNIT", senderResult.getToken());
        return senderResult;
    }

    private SenderResultModel sendLocationData()
    {
        // Any business type other than inland is treated as overseas data.
        ScreeningCacheBean.HotelDataTypeEnum dataType = listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND
                ? ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL
                : ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL;
        // The result token is not registered here, unlike the other list requests.
        return ScreeningSender.getInstance().sendGetHotelLocationData(dataType, listCacheBean.cityModel, listCacheBean.checkInDate, listCacheBean.checkOutDate);
    }

    private SenderResultModel sendMoreFavoriteList()
    {
        SenderResultModel senderResult = HotelListSender.getInstance().sendSearchMoreFavorList(listCacheBean);
        addSenderToken("FAVORITE_UNIT", senderResult.getToken());
        return senderResult;
    }

    private SenderResultModel sendNearbyHotels()
    {
        // Uses the first cached hotel as the reference, so hotelList must hold at least one entry.
        // renderHotelList sends this only when hotelTotal is 1.
        int hotelID = listCacheBean.hotelList.get(0).hotelBasicInfo.hotelID;
        String latitude = listCacheBean.latitude;
        String longitude = listCacheBean.longitude;
        // Always sent as domestic; renderHotelList requests nearby hotels only for inland
        // listings.
        SenderResultModel senderResult = HotelListSender.getInstance().sendGetNearbyHotelsFromList(listCacheBean, hotelID, CTCountryType.Domestic, listCacheBean.isTodayBeforeDawn, latitude, longitude);
        addSenderToken("HotelListFragment", senderResult.getToken());
        return senderResult;
    }

    private SenderResultModel sendOverseaSurrounding()
    {
        SenderResultModel senderResult = HotelListSender.getInstance().sendSearchOverSeaSurrandingHotelList(listCacheBean);
        // Clearing the flag stops renderHotelList, which requests surroundings whenever the flag
        // is set, from sending this again on the next render.
        listCacheBean.isGetOverSeaSurrandingHotelData = false;
        hotelListView.startLoading();
        addSenderToken("HotelListFragment", senderResult.getToken());
        return senderResult;
    }

    protected SenderResultModel sendReloadFavorites()
    {
        showLoading();
        SenderResultModel senderResult = HotelListSender.getInstance().sendReloadFavorList(listCacheBean, getCityId());
        addSenderToken("FAVORITE_UNIT", senderResult.getToken());
        return senderResult;
    }

    private SenderResultModel sendMoreHotels()
    {
        // Surrounding hotels are paged only while fewer are loaded than their total, e.g. 20 of
        // 35. That call's token is not registered; only the main list's token is.
        if (listCacheBean.hotelListOverSeaSurrounding.size() < listCacheBean.overSeaSurrandingHotelTotal)
            HotelListSender.getInstance().sendSearchOverSeaSurrandingMoreHotelList(listCacheBean);
        SenderResultModel senderResult = HotelListSender.getInstance().sendSearchMoreHotelList(listCacheBean);
        addSenderToken("HotelListFragment", senderResult.getToken());
        return senderResult;
    }

    protected SenderResultModel sendRefreshFavorites()
    {
        SenderResultModel senderResult = HotelListSender.getInstance().sendRefreshFavorList(listCacheBean);
        addSenderToken("FAVORITE_UNIT", senderResult.getToken());
        return senderResult;
    }

    protected SenderResultModel sendRefreshHotels()
    {
        // Refresh shows the full loading state, unlike load-more, which relies on the list footer.
        showLoading();
        SenderResultModel senderResult = HotelListSender.getInstance().sendRefreshHotelList(listCacheBean);
        addSenderToken("HotelListFragment", senderResult.getToken());
        return senderResult;
    }

    private SenderResultModel sendSearchHotels()
    {
        // The city is dropped for this one call when ignoreCity is set. Every other input comes
        // from inquireCacheBean, so callers must keep that bean in step with listCacheBean first.
        SenderResultModel senderResult = HotelInquireMainSender.getInstance().sendSearchHotelList(listCacheBean, ignoreCity ? null : searchCityModel, inquireCacheBean.latitude, inquireCacheBean.longitude, inquireCacheBean.filterModel, inquireCacheBean.checkInDate, inquireCacheBean.checkOutDate, inquireCacheBean.isTodayBeforeDawn, countryType, inquireCacheBean.sortType);
        addSenderToken("HotelListFragment", senderResult.getToken());
        // Cleared after the first send, so later plain searches include the city again.
        ignoreCity = false;
        return senderResult;
    }

    private SenderResultModel sendUrlSearch()
    {
        SenderResultModel senderResult;
        // Voice links and ordinary links use different sender calls. Only the ordinary path copies
        // the parsed list state into inquireCacheBean for later searches.
        if (isVoiceListUrl())
        {
            senderResult = HotelListSender.getInstance().sendGetHotelListByUrlFromVoice(listCacheBean, urlParams);
            super.addSenderToken("HotelListFragment", senderResult.getToken());
        } else
        {
            senderResult = HotelListSender.getInstance().sendGetHotelListByUrl(listCacheBean, urlParams);
            copyListToInquire();
            super.addSenderToken("HotelListFragment", senderResult.getToken());
        }
        return senderResult;
    }

    private SenderResultModel sendCurrentLocationSearch()
    {
        SenderResultModel senderResult = HotelListSender.getInstance().sendGetHotelList(listCacheBean, null, listCacheBean.latitude, listCacheBean.longitude, listCacheBean.filterModel, listCacheBean.sortType, listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn, 1, LocationUtil.getCountryType());
        addSenderToken("HotelListFragment", senderResult.getToken());
        return senderResult;
    }

    private void showDistanceHint(HotelSeniorFilterModel filterModel)
    {
        // Visibility codes 0 and 8 are View.VISIBLE and View.GONE. The hint text is formatted with
        // the selected distance's name, and tapping the hint sends the broadened distance search.
        if (filterModel.isSetDistance)
        {
            String dataName = filterModel.selectDistance.dataName;
            hotelListView.setHintViewVisibility(0, getString(2131560869, new Object[] {
                dataName
            }));
            hotelListView.showHintView();
            hotelListView.setOnClickListener(retryClickListener);
        } else
        {
            // When no distance is set, the hint is hidden with empty text.
            hotelListView.setHintViewVisibility(8, "");
        }
    }

    private boolean isVoiceListUrl()
    {
        // Assumes the launching intent has data, since getData is used without a check.
        List<String> pathSegments = getActivity().getIntent().getData().getPathSegments();
        // The literal is tested with endsWith on the first path segment, so any suffix of it, as
        // well as the whole page name, counts as a voice list URL.
        return pathSegments.size() >= 1 && "hotel_inland_voicelist".endsWith(pathSegments.get(0));
    }

    private void showVoiceError(ResponseModel responseModel)
    {
        // Skipped while the fragment is detached or being removed, so no dialog transaction is
        // started on a fragment leaving the screen.
        if (!isDetached() && !isRemoving())
        {
            Bundle bundle = new Bundle();
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "voice_error");
            dialogBuilder.setDialogContext(responseModel.getErrorInfo());
            bundle.putSerializable("CtripHDBaseDialogFragment", dialogBuilder);
            CtripSingleInfoDialogFragmentV2 dialogFragment = CtripSingleInfoDialogFragmentV2.getInstance(bundle);
            // Added under the tag voice_error with the server's error text as the dialog body.
            getFragmentManager().beginTransaction().add(dialogFragment, "voice_error").show(dialogFragment).commit();
        }
    }

    // applies a city and dates that were edited on another page
    final void applyEditedFilter()
    {
        // remove consumes the flag, so one edit on another page triggers one search even if this
        // method runs from both renderHotelList and the back-stack listener.
        Object editStatus = FilterDataStore.getInstance().remove("edit_status");
        logVerbose("status :" + editStatus);
        if (editStatus != null && (Boolean)editStatus)
        {
            // The edited city arrives as a filter item. Only one with matchCityInfo replaces the
            // city, and the list then switches to a city-centre search with the coordinates
            // cleared.
            FilterSimpleDataModel filterItem = (FilterSimpleDataModel)FilterDataStore.getInstance().remove("jurisdic_filter");
            if (filterItem != null && filterItem.matchCityInfo != null)
            {
                searchCityModel = HotelDBUtils.getCityModel(filterItem.matchCityInfo);
                // The combined city name is used as the display name.
                searchCityModel.cityName = searchCityModel.cityName_Combine;
                listCacheBean.cityModel = searchCityModel;
                listCacheBean.latitude = "";
                listCacheBean.longitude = "";
                listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
                inquireCacheBean.cityModelForCityList.cityModel = searchCityModel;
                sortBar.update(listCacheBean, null);
            }
            // The edit always ends in a filter search, even when only the dates changed.
            requestType = 0x1000000C;
            // Dates and quantity come from inquireCacheBean, and only when it has a check-in date;
            // an empty date keeps the list's current dates.
            if (!TextUtils.isEmpty(inquireCacheBean.checkInDate))
            {
                listCacheBean.checkInDate = inquireCacheBean.checkInDate;
                listCacheBean.checkOutDate = inquireCacheBean.checkOutDate;
                listCacheBean.isTodayBeforeDawn = inquireCacheBean.isTodayBeforeDawn;
                listCacheBean.quantity = inquireCacheBean.quantity;
            }
            // containsKey is checked first because remove on a missing key would return null and
            // fail the Boolean unboxing.
            if (FilterDataStore.getInstance().containsKey("reset_latlng") && (Boolean)FilterDataStore.getInstance().remove("reset_latlng"))
            {
                listCacheBean.latitude = "";
                listCacheBean.longitude = "";
                inquireCacheBean.latitude = "";
                inquireCacheBean.longitude = "";
            }
            HotelLogHelper.logListSearch(listCacheBean);
            filterBar.setListData(listCacheBean);
            startRequest();
        }
    }

    private void handleSearchIntent()
    {
        String action = getActivity().getIntent().getAction();
        // A list restored from cache (type 0x1000000F) just hides the loading view and sends no
        // request here.
        if (requestType == 0x1000000F)
        {
            super.hideLoading();
        } else
        {
            // A search intent that carried deep-link parameters is sent as a URL search
            // (0x1000000E). Every other case uses the request type already set.
            if ("android.intent.action.SEARCH".equals(action) && urlParams != null)
                requestType = 0x1000000E;
            startRequest();
        }
    }

    private void logFilterMarketing()
    {
        // Builds a marketing code from the business type, city id, star values and brand values.
        // With an inland city 2, stars 4 and 5 and brand 110, the code becomes
        // hotel_inland_list_2_star4star5h110.
        String businessType = listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND ? "inland"
                : "oversea";
        // The parameter map is sent empty; all the data is in the code string.
        HashMap marketingParams = new HashMap<>();
        String prefix = "hotel_" + businessType + "_list_" + String.valueOf(listCacheBean.cityModel.cityID) + "_";
        String brandPart = "";
        String starPart;
        if (listCacheBean.filterModel != null)
        {
            Iterator starIterator = listCacheBean.filterModel.selectStar.iterator();
            starPart = "";
            while (starIterator.hasNext())
            {
                starPart = starPart + "star" + ((FilterSimpleDataModel)starIterator.next()).dataValue;
            }
            Iterator brandIterator = listCacheBean.filterModel.selectBrandList.iterator();
            while (brandIterator.hasNext())
            {
                brandPart = brandPart + "h" + ((FilterSimpleDataModel)brandIterator.next()).dataValue;
            }
        } else
        {
            starPart = "";
        }
        CtripActionLogUtil.logMarketing(prefix + starPart + brandPart, marketingParams);
    }

    private void checkFavoriteChanged()
    {
        // The changed flag is consumed on every call, even when it is not acted on.
        Object favoriteChanged = FilterDataStore.getInstance().remove("favorate_hotel_changed");
        // While favorites are shown, a change made elsewhere reloads them (0x0100000A) with the
        // current city id.
        if (requestType == 0x11000004)
        {
            if (favoriteChanged != null && (Boolean)favoriteChanged)
            {
                requestType = 0x0100000A;
                startRequest();
            }
        } else
        if (requestType == 0x0100000A || requestType == 0x01000009)
            requestType = 0x11000004;
    }

    private void showFavoriteList()
    {
        // The distance hint and the voice text belong only to the hotel list, so both are hidden
        // first.
        hotelListView.setHintViewVisibility(8, "");
        voiceTextView.setVisibility(View.GONE);
        listAdapter.clearSections();
        if (isMemberLogin())
        {
            // The first time a member opens the tab without loaded favorites, the fetch is started
            // and the method returns before drawing; the response then calls updateView again.
            if (!favoriteLoaded)
            {
                requestType = 0x11000004;
                favoriteLoaded = true;
                startRequest();
                return;
            }
            // A non-empty list uses the plain section without a header and allows the
            // cancel-favorite context menu.
            if (listCacheBean.favHotelItemList.size() > 0)
            {
                listAdapter.addSection(favoriteSectionPlain);
                ListSectionAdapter sectionAdapter = (ListSectionAdapter)favoriteSectionPlain.adapter;
                for (WiseHotelInfoViewModel hotel : (ArrayList<WiseHotelInfoViewModel>) (ArrayList) listCacheBean.favHotelItemList)
                {
                    // Distance text is blanked because favorites are not tied to the current
                    // position.
                    hotel.hotelAddInfo.distanceRemark = "";
                    // Bits 0x20 (32) and 0x1000 (4096) are cleared on each favorite. For example,
                    // a bitmap of 0x1021 becomes 0x0001, and all other bits are kept.
                    if ((hotel.hotelStatusBitMap & 0x20) == 32)
                        hotel.hotelStatusBitMap &= ~0x20;
                    if ((hotel.hotelStatusBitMap & 0x1000) == 4096)
                        hotel.hotelStatusBitMap &= ~0x1000;
                }

                sectionAdapter.setData(listCacheBean.favHotelItemList);
                hotelListView.setOnCreateContextMenuListener(contextMenuListener);
            } else
            {
                ((ListSectionAdapter)favoriteSection.adapter).setData(listCacheBean.favHotelItemList);
                listAdapter.addSection(favoriteSection);
                hotelListView.setDividerHeight(DensityUtil.dipToPixel(0.0F));
                hotelListView.hideFooter();
                hotelListView.setDefFooterViewVisible(View.GONE);
            }
        } else
        {
            // Non-members see the prompt section. favoriteLoaded is reset, so a later login
            // fetches the favorites on the next visit to the tab.
            favoriteLoaded = false;
            listAdapter.addSection(popupSection);
            hotelListView.setDefFooterViewVisible(View.GONE);
        }
        // The footer reflects hasMoreFav in every branch, including the not-logged-in one.
        updateFavoriteFooter();
        listAdapter.notifyDataSetChanged();
    }

    private void onHotelSelected(WiseHotelInfoViewModel hotel)
    {
        // Rows whose item is null are ignored.
        if (hotel != null)
        {
            checkKeywordValid("HO11010", "HO21008");
            checkKeywordValid("c_inland_hotel_detaill", "HO21008");
            onHotelClick(hotel);
        }
    }

    private void updateFavoriteFooter()
    {
        // With more favorites, load-more stays enabled and any pending load indicator is finished.
        if (listCacheBean.hasMoreFav)
        {
            hotelListView.enableLoadMore();
            hotelListView.finishLoading();
        } else
        {
            hotelListView.setNoMoreData();
            // The fixed prompt appears only when some favorites are listed; with none the prompt
            // text is cleared.
            if (listCacheBean.favHotelItemList.size() > 0)
                hotelListView.setPromptText("\u6CA1\u6709\u66F4\u591A\u6536\u85CF\u9152\u5E97\u4E86");
            else
                hotelListView.setPromptText("");
        }
    }

    private void updateLoadMoreFooter()
    {
        // Nothing changes while a request is running, so the footer is only decided once a
        // response has been applied.
        if (!querying)
        {
            boolean hasMoreHotel = listCacheBean.hasMoreHotel;
            // On the first render, only the no-more state is handled; a list with more pages keeps
            // the footer that renderHotelList set.
            if (!searchedOnce)
            {
                if (!hasMoreHotel)
                {
                    hotelListView.setHintViewVisibility(8, "");
                    hotelListView.setPromptText("\u6CA1\u6709\u66F4\u591A\u7ED3\u679C\u4E86");
                }
            } else
            if (hasMoreHotel)
            {
                hotelListView.setHintViewVisibility(8, "");
                hotelListView.enableLoadMore();
                hotelListView.finishLoading();
                // An empty main list with more pages and a hidden GHI section shows the hint view,
                // and tapping it sends the distance search.
                if (listCacheBean.hotelList.size() == 0 && !hotelListOfGHISection.visible)
                {
                    hotelListView.setHintViewVisibility(0, "");
                    hotelListView.setOnClickListener(retryClickListener);
                }
            } else
            if (listCacheBean.hotelList.size() > 0 && !listCacheBean.isInterestedHotel)
            {
                hotelListView.setPromptText("\u6CA1\u6709\u66F4\u591A\u7ED3\u679C\u4E86");
                hotelListView.setNoMoreData();
                showDistanceHint(listCacheBean.filterModel);
            } else
            {
                hotelListView.setPromptText("");
                hotelListView.setHintViewVisibility(8, "");
            }
        }
    }

    private void handleLocationResult(LocationInfo locationInfo)
    {
        // A null fix changes nothing, and the position line is not refreshed.
        if (locationInfo != null)
        {
            double distance = 0.0;
            try
            {
                // Compares the new fix with the stored list position. An empty or malformed stored
                // coordinate throws NumberFormatException.
                distance = StringUtil.getDistance(locationInfo.latitude, locationInfo.longitude, Double.parseDouble(listCacheBean.latitude), Double.parseDouble(listCacheBean.longitude));
            }
            catch (NumberFormatException exception)
            {
                LogUtil.e(exception.toString());
                // A stored position that cannot be parsed counts as distance 1.0, which is above
                // the 0.2 threshold, so the first fix after a city-centre search always starts a
                // new search.
                distance = 1.0;
            }
            finally
            {
                // search again around the new position when it moved far enough
                if (distance > 0.2)
                {
                    // The city comes from the location provider under the key hotelLocation, and
                    // the search that follows (0x10000005) sends no city and the country type from
                    // LocationUtil.
                    listCacheBean.cityModel = LocationCityProvider.getCity("hotelLocation");
                    listCacheBean.latitude = String.valueOf(locationInfo.latitude);
                    listCacheBean.longitude = String.valueOf(locationInfo.longitude);
                    requestType = 0x10000005;
                    startRequest();
                }
                // Runs in the finally block, so the position line is refreshed whether or not a
                // new search starts.
                sortBar.update(listCacheBean, null);
            }
        }
    }

    private void setupAdapters()
    {
        // Several sections share one backing list. hotelList feeds the main, interested and
        // empty-state sections, favHotelItemList feeds two favorite sections, and nearbyHotelsList
        // feeds two nearby sections, so a change to a list shows in whichever of them is added.
        AdapterFactory adapterFactory = AdapterFactory.create();
        BaseAdapter specialSaleAdapter = adapterFactory.createAdapter(SpecialSaleItem.class, tagItemList);
        specialSaleSection = (new SectionBuilder()).setAdapter(specialSaleAdapter).setShowHeader(false).setVisible(true).setHeader(new HeaderItem("")).build();
        BaseAdapter specialOffersAdapter = adapterFactory.createAdapter(EntranceItem.class, specialItemList);
        specialOffersSection = (new SectionBuilder()).setAdapter(specialOffersAdapter).setShowHeader(false).setHeader(new HeaderItem("")).setVisible(true).build();
        ((ImageListAdapter)specialOffersAdapter).setOnEntranceClickListener(new ImageListAdapter.OnEntranceClickListener()
        {
            @Override
            public void onEntranceClick(EntranceItem item)
            {
                if (item == specialItem)
                    openWiseHotelList();
                else
                    openInnovateH5();
            }
        });
        BaseAdapter hotelListAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.hotelList);
        hotelListSection = (new SectionBuilder()).setAdapter(hotelListAdapter).setVisible(true).setShowHeader(false).setHeader(new HeaderItem("")).build();
        BaseAdapter hotelListOfGHIAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.hotelListOfGHI);
        // GHI and overseas surrounding sections start hidden, and updateLoadMoreFooter reads the
        // GHI section's visible flag.
        hotelListOfGHISection = (new SectionBuilder()).setAdapter(hotelListOfGHIAdapter).setShowHeader(true).setVisible(false).setHeader(new HeaderItem(null)).build();
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        String cityTitle = "";
        // The city title is formatted once here from the city at creation time; it is empty when
        // no city model is set yet.
        if (listCacheBean.cityModel != null)
            cityTitle = application.getString(2131561197, new Object[] {
                listCacheBean.cityModel.cityName
            });
        BaseAdapter overseaSurroundingAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.hotelListOverSeaSurrounding);
        overseaSurroundingSection = (new SectionBuilder()).setAdapter(overseaSurroundingAdapter).setShowHeader(true).setVisible(false).setHeader(new HeaderItem(cityTitle)).build();
        BaseAdapter interestedHotelAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.hotelList);
        // The interested and empty-state sections use HotelListDistanceHeader, built with this
        // fragment and the city title.
        interestedHotelSection = (new SectionBuilder()).setAdapter(interestedHotelAdapter).setShowHeader(true).setVisible(true).setHeader(new HotelListDistanceHeader(this, cityTitle)).build();
        BaseAdapter emptyStateAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.hotelList);
        emptyStateSection = (new SectionBuilder()).setAdapter(emptyStateAdapter).setShowHeader(true).setVisible(true).setShowEmpty(true).setHeader(new HotelListDistanceHeader(this, cityTitle)).build();
        BaseAdapter favoriteAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.favHotelItemList);
        favoriteSection = (new SectionBuilder()).setAdapter(favoriteAdapter).setShowHeader(true).setVisible(true).setShowEmpty(true).setHeader(new HeaderItem(cityTitle)
        {
        }).build();
        BaseAdapter favoritePlainAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.favHotelItemList);
        favoriteSectionPlain = (new SectionBuilder()).setAdapter(favoritePlainAdapter).setShowHeader(false).setVisible(true).setHeader(new HeaderItem("")).build();
        BaseAdapter popupAdapter = adapterFactory.createAdapter(FavoriteSectionItem.class, favoriteItemList);
        popupSection = (new SectionBuilder()).setAdapter(popupAdapter).setShowHeader(false).setVisible(true).setHeader(new HeaderItem(null)).build();
        BaseAdapter nearbyHotelsAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.nearbyHotelsList);
        nearbyHotelsSection = (new SectionBuilder()).setAdapter(nearbyHotelsAdapter).setShowHeader(true).setVisible(true).setHeader(new HeaderItem("")
        {
        }).build();
        BaseAdapter recommendAdapter = adapterFactory.createAdapter(RecommendItem.class, recommendItemList);
        recommendSection = (new SectionBuilder()).setAdapter(recommendAdapter).setShowHeader(false).setVisible(true).setHeader(new HeaderItem("")).build();
        BaseAdapter nearbyHotelsPlainAdapter = adapterFactory.createAdapter(WiseHotelInfoViewModel.class, listCacheBean.nearbyHotelsList);
        nearbyHotelsSectionPlain = (new SectionBuilder()).setAdapter(nearbyHotelsPlainAdapter).setShowHeader(false).setVisible(true).setHeader(new HeaderItem("")).build();
    }

    private void showSortMenu(View view)
    {
        // Sort type list 1 is both built and generated with type 1; the popup marks the list's
        // current sort as selected.
        List<SortTypeItem> list = (new HotelSortTypeList(1)).generateSortListByType(1);
        HotelSortPopWindow sortPopup = new HotelSortPopWindow(getActivity(), list, true, listCacheBean.sortType);
        sortPopup.show(view);
        sortPopup.setOnSortChangedListener(new OnSortChangedListener()
        {
            @Override
            public void onSortChanged(SortTypeItem sortTypeItem)
            {
                // A chosen sort is marked as user-selected and triggers the filter search
                // (0x1000000C), which starts from the top of the list.
                listCacheBean.sortType = sortTypeItem.getSortType();
                listCacheBean.isSelectSortType = true;
                requestType = 0x1000000C;
                startRequest();
            }
        });
    }

    // one row per selected filter condition
    void showFilterConditions(ViewGroup group)
    {
        // A null group is ignored. Existing chips are removed first, so calling this again never
        // duplicates rows.
        if (group != null)
        {
            group.removeAllViews();
            ArrayList allFilterCondition = listCacheBean.filterModel.getAllFilterCondition();
            // No selected conditions hides the whole group.
            if (allFilterCondition.isEmpty())
            {
                group.setVisibility(View.GONE);
            } else
            {
                int padding = DensityUtil.dipToPixel(10.0F);
                group.setVisibility(View.VISIBLE);
                for (int i = 0; i < allFilterCondition.size(); i++)
                {
                    HotelFilterConditionModel conditionModel = (HotelFilterConditionModel)allFilterCondition.get(i);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(getActivity());
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setTextAppearance(getActivity(), 2131624329);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2130839707), null);
                    textView.setBackgroundResource(2130839059);
                    textView.setCompoundDrawablePadding(padding);
                    textView.setOnClickListener(tagClickListener);
                    // The tag ties each chip to its condition; tagClickListener returns early for
                    // any view without such a tag.
                    textView.setTag(conditionModel);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    // A condition without a data model still gets a chip, just with no text.
                    if (conditionModel.dataModel != null)
                        textView.setText(conditionModel.dataModel.dataName);
                    textView.setLayoutParams(params);
                    group.addView(textView);
                }
            }
        }
    }

    private void renderHotelList()
    {
        // Applies any pending edit from another page first. It may start a filter search, and
        // requestType may change before the checks below.
        applyEditedFilter();
        if (!TextUtils.isEmpty(listCacheBean.voiceString))
        {
            voiceTextView.setVisibility(View.VISIBLE);
            voiceTextView.setText("\"" + listCacheBean.voiceString + "\"");
        } else
        {
            voiceTextView.setText(null);
            voiceTextView.setVisibility(View.GONE);
        }
        specialItemList.clear();
        // A filter search or a refresh flag rebinds the adapter to the list view; the flag is
        // cleared so the rebinding happens once.
        if (requestType == 0x1000000C || listCacheBean.isNeedRefreshList)
        {
            listCacheBean.isNeedRefreshList = false;
            hotelListView.setAdapter(listAdapter);
        }
        // The cancel-favorite context menu never applies to the hotel list.
        hotelListView.setOnCreateContextMenuListener(null);
        // Entrances are rebuilt from the cleared list each time, with the special sale entrance
        // first and the innovation entrance second.
        if (listCacheBean.hasSaleSpecialHotel)
        {
            specialItemList.add(specialItem);
            specialItem.title = listCacheBean.specialTitle;
            specialItem.subTitle = listCacheBean.specialSubTitle;
            specialItem.iconRes = 2130839002;
            specialItem.styleRes = 2131624854;
            specialItem.weight = 1.0F;
        }
        InnovationInfoViewModel innovationInfo = listCacheBean.innovationInfo;
        if (innovationInfo.hasInnovation)
        {
            specialItemList.add(innovationItem);
            innovationItem.title = innovationInfo.innovationTitle;
            innovationItem.subTitle = innovationInfo.innovationSubTitle;
            innovationItem.iconRes = 2130839003;
            // When the innovation entrance is present, the special sale entrance gets a different
            // style from the one set above.
            specialItem.styleRes = 2131624780;
            innovationItem.styleRes = 2131624854;
            innovationItem.weight = 1.0F;
            // With both entrances shown they split the row 0.45 to 0.55; one entrance alone takes
            // the full weight of 1.0.
            if (listCacheBean.hasSaleSpecialHotel)
            {
                specialItem.weight = 0.45F;
                innovationItem.weight = 0.55F;
            }
        }
        recommendItemList.clear();
        // A recommendation row appears only when there is recommendation text and at least one
        // hotel.
        if (!TextUtils.isEmpty(listCacheBean.recommendInfo) && listCacheBean.hotelList.size() > 0)
        {
            RecommendItem recommendItem = new RecommendItem();
            recommendItem.text = listCacheBean.recommendInfo;
            recommendItemList.add(recommendItem);
            ((ListSectionAdapter)recommendSection.adapter).setData(recommendItemList);
        }
        listAdapter.clearSections();
        if (!tagItemList.isEmpty())
            tagItemList.get(0).showSearchWidget = showSearchWidget;
        // Fixed order: special sale row, entrances, recommendation, then nearby hotels without a
        // header when a recommendation and nearby hotels both exist.
        listAdapter.addSection(specialSaleSection);
        listAdapter.addSection(specialOffersSection);
        listAdapter.addSection(recommendSection);
        if (recommendItemList.size() > 0 && listCacheBean.nearbyHotelsList.size() > 0)
        {
            ((ListSectionAdapter)nearbyHotelsSectionPlain.adapter).setData(listCacheBean.nearbyHotelsList);
            listAdapter.addSection(nearbyHotelsSectionPlain);
        }
        ((ListSectionAdapter)hotelListOfGHISection.adapter).setData(listCacheBean.hotelListOfGHI);
        ((ListSectionAdapter)overseaSurroundingSection.adapter).setData(listCacheBean.hotelListOverSeaSurrounding);
        // Only one of three sections shows the main hotels. Interested hotels win; next, an empty
        // result after a finished search shows the empty-state section; otherwise the plain list
        // is used.
        if (listCacheBean.isInterestedHotel)
        {
            listAdapter.addSection(interestedHotelSection);
            ((ListSectionAdapter)interestedHotelSection.adapter).setData(listCacheBean.hotelList);
        } else
        if (listCacheBean.hotelList.size() + listCacheBean.hotelListOfGHI.size() == 0 && searchedOnce && !querying)
        {
            listAdapter.addSection(emptyStateSection);
            hotelListView.hideFooter();
        } else
        {
            listAdapter.removeSection(emptyStateSection);
            ((ListSectionAdapter)hotelListSection.adapter).setData(listCacheBean.hotelList);
            listAdapter.addSection(hotelListSection);
        }
        // Sorting is enabled when any hotels or GHI hotels are listed, except for interested-hotel
        // results that have no recommendation text.
        if (listCacheBean.hotelList.size() + listCacheBean.hotelListOfGHI.size() != 0 && (!listCacheBean.isInterestedHotel || !StringUtil.isEmpty(listCacheBean.recommendInfo)))
            filterBar.enableSort();
        else
            filterBar.disableSort();
        // A single-hotel result with nearby hotels and no recommendation row shows them under a
        // header; the recommendation case already added them above.
        if (listCacheBean.hotelTotal == 1 && listCacheBean.nearbyHotelsList.size() > 0 && recommendItemList.size() == 0)
        {
            ((ListSectionAdapter)nearbyHotelsSection.adapter).setData(listCacheBean.nearbyHotelsList);
            listAdapter.addSection(nearbyHotelsSection);
        }
        listAdapter.addSection(hotelListOfGHISection);
        listAdapter.addSection(overseaSurroundingSection);
        listAdapter.notifyDataSetChanged();
        hotelListView.finishLoading();
        // Search (0x10000000) and surrounding (0x10000003) responses leave the footer alone, while
        // other types mark the end when there are no more hotels.
        if (requestType != 0x10000000 && requestType != 0x10000003 && !listCacheBean.hasMoreHotel)
            hotelListView.setNoMoreData();
        updateLoadMoreFooter();
        // A single inland hotel with no nearby hotels yet triggers one nearby request (type 6),
        // and nearbyRequested blocks a second one on later renders.
        if (listCacheBean.hotelTotal == 1 && listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND && listCacheBean.nearbyHotelsList.size() == 0 && !nearbyRequested)
        {
            requestType = 6;
            nearbyRequested = true;
            startRequest();
        }
        if (listCacheBean.isGetOverSeaSurrandingHotelData)
        {
            requestType = 0x10000003;
            startRequest();
        }
        // A finished refresh (0x10000007) falls back to the plain search type.
        if (requestType == 0x10000007)
        {
            requestType = 0x10000000;
        }
    }

    final void openWiseHotelList()
    {
        // Only runs when the list reported special sale hotels.
        if (listCacheBean.hasSaleSpecialHotel)
        {
            WiseHotelListCacheBean wiseListCacheBean = new WiseHotelListCacheBean();
            wiseListCacheBean.checkInDate = listCacheBean.checkInDate;
            wiseListCacheBean.checkOutDate = listCacheBean.checkOutDate;
            HotelSeniorFilterModel filterModel = new HotelSeniorFilterModel();
            HotelInquireMainCacheBean.SortTypeOfHotel sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
            CityModel cityModel;
            String latitude;
            String longitude;
            // From a location search, the special list is sent by coordinates with a preset
            // distance filter of id and value 4; otherwise it is sent by the list's city with no
            // coordinates.
            if (HotelInquireMainCacheBean.HotelListEnterType.LOCATION == listCacheBean.enterType)
            {
                cityModel = null;
                latitude = listCacheBean.latitude;
                longitude = listCacheBean.longitude;
                FilterSimpleDataModel filterItem = new FilterSimpleDataModel();
                filterItem.dataName = getResources().getString(2131560967);
                filterItem.dataID = "4";
                filterItem.dataValue = "4";
                filterModel.selectDistance = filterItem;
                filterModel.isSetDistance = true;
                wiseListCacheBean.sortType = sortType;
                wiseListCacheBean.latitude = latitude;
                wiseListCacheBean.longitude = longitude;
                listCacheBean.enterTypeToSpecial = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
            } else
            {
                cityModel = listCacheBean.cityModel;
                latitude = "";
                longitude = "";
                sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
                listCacheBean.enterTypeToSpecial = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            }
            SenderResultModel senderResult = HotelListSender.getInstance().sendGetWiseHotelList(wiseListCacheBean, cityModel, latitude, longitude, listCacheBean.checkInDate, listCacheBean.checkOutDate, sortType, filterModel);
            // The special list's cache bean is saved under this key before the sender-driven jump
            // opens the special list page.
            listCacheBean.saveViewData("hotel_inland_list#hotel_wise_list#hotel_inland_list", wiseListCacheBean);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
            builder.setJumpActivity(ActivityRegistry.getInstance().getEntry(WiseHotelListActivity.class)).setShowProgress(true).setCacheBean(wiseListCacheBean);
            BusinessDialogHelper.startActivityWithSender(builder.create(), this, (CtripBaseActivityV2)getActivity());
        }
    }

    final void startLocating()
    {
        sortBar.showLocating();
        // The sort bar shows its locating state until the listener reports success or failure.
        LocationManager2.getInstance(CtripBaseApplication.getInstance()).startLocating(15000, locationListener);
    }

    private void openHotelDetail(int hotelID)
    {
        HotelDetailCacheBean detailCacheBean = new HotelDetailCacheBean();
        // The detail bean is saved under this key path before the request and the jump that shows
        // it.
        listCacheBean.saveViewData("hotel_inland_list#hotel_inland_detail#hotel_inland_list", detailCacheBean);
        SenderResultModel senderResult = HotelListSender.getInstance().sendGetHotelDetail(detailCacheBean, hotelID, listCacheBean.checkInDate, listCacheBean.checkOutDate);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        builder.setRequestCode(4113).setJumpActivity(ActivityRegistry.getInstance().getEntry(HotelDetailActivity.class)).setShowProgress(true).setCacheBean(detailCacheBean);
        BusinessDialogHelper.startActivityWithSender(builder.create(), this, (CtripBaseActivityV2)getActivity());
    }

    final void openMapView()
    {
        // Does nothing once the fragment is no longer attached to an activity.
        if (getActivity() != null)
        {
            if (HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND == listCacheBean.hotelBusinessTypeEnum)
            {
                Bundle bundle = new Bundle();
                // Only the inland map receives the first visible list position; the overseas map
                // gets an empty exchange model.
                bundle.putInt("Key_Hotel_First_Position", hotelListView.getFirstVisiblePosition());
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
                builder.setExtraBundle(bundle);
                CtripBussinessExchangeModel inlandExchangeModel = builder.create();
                BusinessDialogHelper.startActivity(ActivityRegistry.getInstance().getEntry(HotelListMapActivity.class), listCacheBean, inlandExchangeModel, this, (CtripBaseActivityV2)getActivity());
            } else
            {
                CtripBussinessExchangeModel overseaExchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder().create();
                BusinessDialogHelper.startActivity(ActivityRegistry.getInstance().getEntry(OverseaHotelListMapActivity.class), listCacheBean, overseaExchangeModel, this, (CtripBaseActivityV2)getActivity());
            }
        }
    }

    final void openInnovateH5()
    {
        H5JumpModel.H5JumpModelBuilder jumpBuilder = new H5JumpModel.H5JumpModelBuilder();
        jumpBuilder.type = "cpage";
        jumpBuilder.cacheBean = listCacheBean;
        jumpBuilder.modelType = 1;
        // Any business type other than inland opens the abroad variant of the page.
        jumpBuilder.hotelPageType = listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND
                ? H5HotelURL.eH5HotelType.H5HotelType_InLand : H5HotelURL.eH5HotelType.H5HotelType_Aboard;
        jumpBuilder.hotelActionType = H5HotelURL.eH5HotelURLType.H5HotelURLType_Innovate_Entrance;
        H5JumpUtil.startH5Page(getActivity(), jumpBuilder.creator());
    }

    final void showLocationFragment()
    {
        // The tag check prevents a second location picker from stacking on top of an open one.
        if (getFragmentManager().findFragmentByTag("location_fragment") == null)
        {
            if (listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND)
                FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(1));
            else
            if (listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_OVERSEA)
                FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(2));
            LocationFragment fragment = new LocationFragment();
            FilterDataStore.getInstance().put("key_cityModel", listCacheBean.cityModel);
            FilterDataStore.getInstance().put("key_filterModel", listCacheBean.filterModel);
            FilterDataStore.getInstance().put("Key_CheckIn_Day", listCacheBean.checkInDate);
            FilterDataStore.getInstance().put("Key_checkOut_Day", listCacheBean.checkOutDate);
            FilterDataStore.getInstance().put("key_type", Integer.valueOf(1));
            FilterDataStore.getInstance().put("position", listCacheBean.currentPositionModel);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(2130968639, 2130968640, 2130968639, 2130968640);
            transaction.add(android.R.id.content, fragment, "location_fragment");
            // Adding the picker to the back stack lets the back-stack listener from onCreate apply
            // its edits once the picker is popped.
            transaction.addToBackStack("location_fragment");
            transaction.commitAllowingStateLoss();
        }
    }

    final void showPriceStarFilter()
    {
        // The popup needs the standard filter data already cached; without it, or without the
        // entry for this business type, nothing is shown.
        HashMap standardFilterList = ScreeningCacheBean.getInstance().standardFilterList;
        if (standardFilterList != null)
        {
            boolean isOversea = false;
            HotelSeniorFilterDataModel filterDataModel;
            if (listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND)
            {
                filterDataModel = (HotelSeniorFilterDataModel)standardFilterList.get(ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL);
            } else
            {
                isOversea = true;
                filterDataModel = (HotelSeniorFilterDataModel)standardFilterList.get(ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL);
            }
            if (filterDataModel != null)
            {
                PriceStarFilterPopup popup = new PriceStarFilterPopup(getActivity(), listCacheBean.filterModel, filterDataModel.standardPriceList, filterDataModel.standardStarList, isOversea);
                // The popup background is black at alpha b0, dimming the list behind it.
                popup.setBackground(new ColorDrawable(Color.parseColor("#b0000000")));
                popup.showAt(hotelListView);
                popup.show();
                popup.setFilterSelectListener(new FilterSelectListener()
                {
                    @Override
                    public void onFilterSelected(HotelSeniorFilterModel filterModel)
                    {
                        filterBar.setListData(listCacheBean);
                        requestType = 0x1000000C;
                        startRequest();
                    }
                });
            }
        }
    }

    final void showFilterFragment()
    {
        // Guarded by tag like the location picker. Any non-inland type is passed as business type
        // 2.
        if (getFragmentManager().findFragmentByTag("filter_fragment") == null)
        {
            int businessType = listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND ? 1 : 2;
            FilterDataStore.getInstance().put("key_filterModel", listCacheBean.filterModel);
            FilterDataStore.getInstance().put("key_cityModel", listCacheBean.cityModel);
            FilterDataStore.getInstance().put("key_business_type", Integer.valueOf(businessType));
            FilterDataStore.getInstance().put("Key_CheckIn_Day", listCacheBean.checkInDate);
            FilterDataStore.getInstance().put("Key_checkOut_Day", listCacheBean.checkOutDate);
            FilterDataStore.getInstance().put("position", listCacheBean.currentPositionModel);
            FilterFragment fragment = new FilterFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(2130968639, 2130968640, 2130968639, 2130968640);
            transaction.add(android.R.id.content, fragment, "filter_fragment");
            // The back stack entry is named with this fragment's tag, unlike the location picker's
            // fixed name.
            transaction.addToBackStack(getTag());
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    final void hideFloatingPanel()
    {
        // The visibility check means the animation plays only when the panel actually changes
        // state, so repeated posts during a drag do not restart it.
        if (floatingPanel.getVisibility() != View.GONE)
        {
            floatingPanel.setVisibility(View.GONE);
            floatingPanel.startAnimation(hideAnimation);
        }
    }

    final void showFloatingPanel()
    {
        if (floatingPanel.getVisibility() != View.VISIBLE)
        {
            floatingPanel.setVisibility(View.VISIBLE);
            floatingPanel.startAnimation(showAnimation);
        }
    }

    // presets the distance filter from the keyword position that opened the list
    private void applyDistanceFilter()
    {
        HotelSeniorFilterDataModel overseaFilterData = null;
        HotelSeniorFilterModel filterModel = listCacheBean.filterModel;
        CurrentPosotionEntityModel currentPosition = listCacheBean.currentPositionModel;
        // The preset applies only for keyword types 1, 5, 7, 8 and 9 that have both coordinates
        // and a filter model.
        int keywordType = currentPosition.keywordType;
        BasicCoordinateModel coordinate = currentPosition.coordinateInfoModel;
        String longitude = "";
        String latitude = "";
        if (coordinate != null)
        {
            longitude = currentPosition.coordinateInfoModel.longitude;
            latitude = currentPosition.coordinateInfoModel.latitude;
        }
        if (keywordType != 0 && !StringUtil.isEmpty(longitude) && !StringUtil.isEmpty(latitude) && filterModel != null
                && (keywordType == 1 || keywordType == 5 || keywordType == 7 || keywordType == 8 || keywordType == 9))
        {
            ScreeningCacheBean screeningCache = ScreeningCacheBean.getInstance();
            ArrayList distanceList = new ArrayList<>();
            HashMap standardFilterList = screeningCache.standardFilterList;
            HotelSeniorFilterDataModel inlandFilterData;
            // Without cached standard filter data the distance list stays empty, and a new
            // distance item is built from the radius.
            if (standardFilterList != null)
            {
                inlandFilterData = (HotelSeniorFilterDataModel)standardFilterList.get(ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL);
                overseaFilterData = (HotelSeniorFilterDataModel)standardFilterList.get(ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL);
            } else
            {
                inlandFilterData = null;
            }
            if (listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_OVERSEA)
            {
                if (overseaFilterData != null)
                    distanceList = overseaFilterData.standardDistanceList;
            } else
            if (inlandFilterData != null)
            {
                distanceList = inlandFilterData.standardDistanceList;
            }
            String radius = currentPosition.radius;
            int index = 0;
            // Linear search for the distance entry whose value equals the radius; index -1 means
            // no match.
            while (true)
            {
                if (index >= distanceList.size())
                {
                    index = -1;
                    break;
                }
                if (((FilterSimpleDataModel)distanceList.get(index)).dataValue.equals(radius))
                    break;
                index++;
            }
            if (index != -1)
            {
                filterModel.selectDistance = (FilterSimpleDataModel)distanceList.get(index);
            } else
            {
                // A radius not in the list gets its own item with the radius as name prefix, value
                // and id. For example, radius 3 yields an item with id 3 and a set distance.
                FilterSimpleDataModel filterItem = new FilterSimpleDataModel();
                filterItem.dataName = radius + getResources().getString(2131560966);
                filterItem.dataValue = radius;
                filterItem.dataID = radius;
                filterModel.selectDistance = filterItem;
            }
            // Id -1 marks "no distance", so only other ids mark the distance as set.
            if (!"-1".equals(filterModel.selectDistance.dataID))
                filterModel.isSetDistance = true;
        }
    }

    final void loadMoreHotels()
    {
        // Load-more is only honoured for hotel-list request types, which have the 0x10000000 bit.
        // Nearby (6) or favorite edit types only finish the footer's loading state.
        if ((requestType & 0x10000000) == 0 && requestType != 0x10000000 && requestType != 0x10000001 && requestType != 0x10000007)
        {
            hotelListView.finishLoading();
        } else
        if (listCacheBean.isInterestedHotel)
        {
            // Interested-hotel results are a single page.
            hotelListView.setNoMoreData();
        } else
        {
            // Different visible and total counts from the adapter show the prompt without
            // requesting more.
            int visibleCount = listAdapter.getTotalCount(true);
            if (listAdapter.getTotalCount(false) != visibleCount)
            {
                hotelListView.setPromptText("\u6CA1\u6709\u66F4\u591A\u7ED3\u679C\u4E86");
                hotelListView.showPrompt();
            } else
            if (!listCacheBean.hasMoreHotel)
            {
                hotelListView.setPromptText("\u6CA1\u6709\u66F4\u591A\u7ED3\u679C\u4E86");
                hotelListView.setNoMoreData();
            } else
            {
                hotelListView.setPromptText("");
                logInfo("onLoadMoreInvoked request>>>>");
                // 0x10000001 is load-more, which dispatchRequest sends through sendMoreHotels.
                requestType = 0x10000001;
                startRequest();
            }
        }
    }

    final void loadMoreFavoriteHotels()
    {
        // 0x11000004 and 0x1100000D have the 0x10000000 bit, so paging only runs after a favorites
        // list or a favorites page, never after a reload (0x0100000A) or a cancel (0x01000009).
        if ((requestType & 0x10000000) == 0)
        {
            hotelListView.finishLoading();
        } else
        {
            int visibleCount = listAdapter.getTotalCount(true);
            if (listAdapter.getTotalCount(false) == visibleCount && listCacheBean.hasMoreFav)
            {
                logInfo("loadMoreFavorateHotel request>>>>");
                // 0x1100000D makes dispatchRequest call sendMoreFavoriteList.
                requestType = 0x1100000D;
                startRequest();
            } else
            {
                hotelListView.setPromptText("\u6CA1\u6709\u66F4\u591A\u7ED3\u679C\u4E86");
                hotelListView.setNoMoreData();
            }
        }
    }

    private void resetNearbyData()
    {
        // Called before each filter search, so a new result can request its nearby hotels again
        // and old GHI and surrounding hotels are not shown with it.
        nearbyRequested = false;
        listCacheBean.nearbyHotelsList.clear();
        listCacheBean.hotelListOfGHI.clear();
        listCacheBean.hotelListOverSeaSurrounding.clear();
    }

    @Override
    protected void updateView()
    {
        ListConfig.displayOptions = HotelCommonUtil.getDisplayOptions();
        // The distance preset from the keyword position is applied only before the first result is
        // drawn, so later user changes to the distance are not overwritten.
        if (!searchedOnce)
            applyDistanceFilter();
        // Ensures a city model exists. A missing or non-positive id is filled from the city id in
        // the response.
        listCacheBean.cityModel = resolveCity(listCacheBean.cityModel, listCacheBean.cityIDFromResponse);
        rightButtonBar.update(listCacheBean);
        sortBar.update(listCacheBean, null);
        filterBar.setListData(listCacheBean);
        hotelListView.setDividerHeight(DensityUtil.dipToPixel(1.0F));
        hotelListView.showFooter();
        hotelListView.setDefFooterViewVisible(View.VISIBLE);
        if (filterHelper == null)
            filterHelper = new HotelKeywordFilterView();
        // The keyword filter view is created once and rebound to the floating panel on every
        // update with the current filter, city and data type.
        filterHelper.setFilterParams(listCacheBean.filterModel, listCacheBean.cityModel,
                listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND
                ? ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL
                : ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL, this, listCacheBean.currentPositionModel.keywordFlagBitMap);
        filterHelper.bindViews(floatingPanel);
        filterHelper.refreshKeywordText();
        if (!listCacheBean.isShowFavorite)
        {
            renderHotelList();
            // Set only on renders after the first one.
            if (searchedOnce)
                emptyPending = true;
        } else
        {
            showFavoriteList();
        }
        // Runs after drawing, so a favorites change reported while another page was open is
        // reloaded once the favorites view is shown.
        checkFavoriteChanged();
        searchedOnce = true;
        logVerbose("mQuerying :" + querying);
        // The map button stays off during a request, unless hotels are already listed.
        rightButtonBar.rightButton.setEnabled(!querying || listCacheBean.hotelTotal > 0);
        logDebug("onRefresh.listitemcount:" + listAdapter.getCount());
        logFilterMarketing();
    }

    @Override
    protected SenderResultModel dispatchRequest()
    {
        // The map button is disabled for every request except load-more (0x10000001) and nearby
        // (6), and updateView enables it again.
        if (rightButtonBar != null && 0x10000001 != requestType && 6 != requestType)
        {
            logVerbose("disable right button:" + requestType);
            rightButtonBar.rightButton.setEnabled(false);
        }
        SenderResultModel senderResult;
        if (requestType == 0x10000000)
            senderResult = sendSearchHotels();
        else
        if (0x10000001 == requestType)
            senderResult = sendMoreHotels();
        else
        if (0x10000002 == requestType)
            senderResult = sendLocationData();
        else
        if (0x10000003 == requestType)
            senderResult = sendOverseaSurrounding();
        else
        if (0x11000004 == requestType)
            senderResult = sendFavoriteList();
        else
        if (0x10000005 == requestType)
            senderResult = sendCurrentLocationSearch();
        else
        if (6 == requestType)
            senderResult = sendNearbyHotels();
        else
        if (0x10000007 == requestType)
            senderResult = sendRefreshHotels();
        else
        if (0x01000008 == requestType)
            senderResult = sendRefreshFavorites();
        else
        if (0x0100000A == requestType)
            senderResult = sendReloadFavorites();
        else
        if (0x01000009 == requestType)
            senderResult = sendCancelFavorite();
        else
        if (0x1000000B == requestType)
            senderResult = sendDistanceSearch();
        else
        if (0x1000000C == requestType)
        {
            showLoading();
            resetNearbyData();
            hotelListView.setSelection(0);
            senderResult = sendHotelListByFilter();
        } else
        if (0x1100000D == requestType)
            senderResult = sendMoreFavoriteList();
        else
        if (0x1000000E == requestType)
            senderResult = sendUrlSearch();
        else
        if (0x1000000F == requestType)
            senderResult = createLocalResult();
        else
            senderResult = sendSearchHotels();
        return senderResult;
    }

    protected SenderResultModel sendHotelListByFilter()
    {
        // The city is null when the filter or enter type asks for a coordinate search, and the
        // sender then gets only the coordinates.
        CityModel cityModel = applyLocationFilter(listCacheBean.filterModel);
        CTCountryType resolvedCountryType = resolveCountryType(listCacheBean.cityModel);
        SenderResultModel senderResult = HotelListSender.getInstance().sendGetHotelList(listCacheBean, cityModel, listCacheBean.latitude, listCacheBean.longitude, listCacheBean.filterModel, listCacheBean.sortType, listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn, 1, resolvedCountryType);
        addSenderToken("HotelListFragment", senderResult.getToken());
        return senderResult;
    }

    // favorites are fetched once for a member; later they are shown from the cache
    final boolean needLoadFavorites()
    {
        return isMemberLogin() && !favoriteLoaded;
    }

    // the list is emptied while the other tab's list comes
    final void resetList()
    {
        listAdapter.clearSections();
        listAdapter.notifyDataSetChanged();
    }

    final void onLeftButtonClick()
    {
        getActivity().onBackPressed();
    }

    final boolean isMemberLogin()
    {
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
    }

    final int getCityId()
    {
        // The list's city id wins; otherwise the response's city id is used. For example, ids 0
        // and 2 give 2, and 0 and 0 give 0, which the favorites tab treats as no city.
        return listCacheBean.cityModel.cityID != 0 ? listCacheBean.cityModel.cityID : listCacheBean.cityIDFromResponse != 0 ? listCacheBean.cityIDFromResponse : 0;
    }

    private CTCountryType resolveCountryType(CityModel cityModel)
    {
        CTCountryType resolvedCountryType = CTCountryType.UNKNOWN;
        // A null city gives UNKNOWN, a Global city gives OVERSEA, and any other country value
        // gives Domestic.
        return cityModel != null
                ? cityModel.countryEnum == CityModel.CountryEnum.Global ? CTCountryType.OVERSEA : CTCountryType.Domestic
                : resolvedCountryType;
    }

    private CityModel resolveCity(CityModel cityModel, int cityID)
    {
        // Only a missing city or an id of 0 or less triggers the database lookup. If the lookup
        // fails too, a bare model carrying the id is returned, so the result is never null.
        if (cityModel == null || cityModel.cityID <= 0)
        {
            cityModel = HotelDBUtils.getCityModelById(cityID);
            if (cityModel == null)
            {
                cityModel = new CityModel();
                cityModel.cityID = cityID;
            }
        }
        return cityModel;
    }

    private void handleDeepLink(Uri uri)
    {
        if (uri != null)
        {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            // Only links with the expected scheme and the host wireless, and a first path segment
            // naming one of the three list pages, are handled; all others leave the state
            // unchanged.
            if ("ctrip".equals(scheme) && "wireless".equals(host))
            {
                List<String> pathSegments = uri.getPathSegments();
                if (pathSegments.size() != 0)
                {
                    String pageName = pathSegments.get(0);
                    if ("hotel_inland_list".equals(pageName) || "hotel_oversea_list".equals(pageName) || "hotel_inland_voicelist".equals(pageName))
                    {
                        ActivityEntry entry = ActivityRegistry.getInstance().getEntryByPath(pageName);
                        if (entry != null)
                        {
                            CacheBean pageCacheBean = UriParamParser.createCacheBean(uri, entry.paramMap, pageName);
                            Object[] values = new Object[entry.pageConfig.paramList.size()];
                            Object[] parsed = UriParamParser.parseParams(uri, pageName, pageCacheBean, entry.paramMap, entry.pageConfig.paramList, entry.pageConfig.beanClassName);
                            // The parser returns the filled list bean first and the raw parameter
                            // map second.
                            listCacheBean = (HotelListCacheBean)parsed[0];
                            urlParams = (HashMap<String, String>)parsed[1];
                        }
                        // Runs even when no registry entry was found, in which case the current
                        // listCacheBean becomes the view cache and urlParams keeps its old value.
                        viewCacheBean = listCacheBean;
                        inquireCacheBean = new HotelInquireMainCacheBean();
                        copyListToInquire();
                    }
                }
            }
        }
    }

    private void copyListToInquire()
    {
        // The inquiry bean shares the list's filter object, so later filter changes on either side
        // show in both.
        searchCityModel = listCacheBean.cityModel;
        inquireCacheBean.latitude = listCacheBean.latitude;
        inquireCacheBean.longitude = listCacheBean.longitude;
        inquireCacheBean.filterModel = listCacheBean.filterModel;
        inquireCacheBean.checkInDate = listCacheBean.checkInDate;
        inquireCacheBean.checkOutDate = listCacheBean.checkOutDate;
        inquireCacheBean.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
        inquireCacheBean.sortType = listCacheBean.sortType;
    }

    private void logPageView()
    {
        if (listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND)
            CtripActionLogUtil.logPage("hotel_inland_list");
        else
            CtripActionLogUtil.logPage("hotel_oversea_list");
    }

    protected void onHotelClick(WiseHotelInfoViewModel hotel)
    {
        // The selected hotel is kept in the list bean before the detail request is sent.
        listCacheBean.selectHotelViewModel = hotel;
        openHotelDetail(hotel.hotelBasicInfo.hotelID);
    }

    private void restoreFromCache()
    {
        // Same copy as copyListToInquire, but into a fresh inquiry bean, after taking the list
        // bean from the base fragment's view cache.
        listCacheBean = (HotelListCacheBean)viewCacheBean;
        inquireCacheBean = new HotelInquireMainCacheBean();
        searchCityModel = listCacheBean.cityModel;
        inquireCacheBean.latitude = listCacheBean.latitude;
        inquireCacheBean.longitude = listCacheBean.longitude;
        inquireCacheBean.filterModel = listCacheBean.filterModel;
        inquireCacheBean.checkInDate = listCacheBean.checkInDate;
        inquireCacheBean.checkOutDate = listCacheBean.checkOutDate;
        inquireCacheBean.isTodayBeforeDawn = listCacheBean.isTodayBeforeDawn;
        inquireCacheBean.sortType = listCacheBean.sortType;
    }

    public void checkKeywordValid(String inlandCode, String overseaCode)
    {
        if (listCacheBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND)
        {
            if (!StringUtil.isEmpty(inlandCode)) {}
        } else
        if (!StringUtil.isEmpty(overseaCode)) {}
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so the root view gets no layout parameters from the
        // container.
        return inflater.inflate(2130903851, null);
    }

    @Override
    public void onAttach(Activity activity)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed times from a start time stored elsewhere are only logged.
        Long startTime = (Long)FilterDataStore.getInstance().get("start_time");
        if (startTime != null)
            logVerbose("elapse time 0:" + (currentTimeMillis - startTime.longValue()));
        super.onAttach(activity);
        String action = activity.getIntent().getAction();
        // A search intent with data is parsed as a deep link; without data, a cached list is
        // restored if one exists.
        if ("android.intent.action.SEARCH".equals(action))
        {
            Uri uri = activity.getIntent().getData();
            if (uri != null)
            {
                handleDeepLink(uri);
                isCurrentLocation = false;
            } else
            if (viewCacheBean != null)
            {
                restoreFromCache();
            }
        } else
        if (viewCacheBean != null)
        {
            restoreFromCache();
            requestType = 0x1000000F;
        } else
        {
            readIntentExtras();
        }
        // Runs for every search intent, including one already parsed above, so the state parsed
        // here is the one in effect.
        if ("android.intent.action.SEARCH".equals(action))
            handleDeepLink(activity.getIntent().getData());
        // Read on every attach, defaulting to false.
        ignoreCity = activity.getIntent().getBooleanExtra("ignore_city", false);
        FilterDataStore.getInstance().put("is_current_location", Boolean.valueOf(isCurrentLocation));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        case 1:
            {
                // Item id 1 is the only entry added by contextMenuListener, and the position maps
                // through listAdapter to the favorite hotel to cancel.
                int position = ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position;
                pendingFavoriteHotel = (WiseHotelInfoViewModel)listAdapter.getItem(position);
                requestType = 0x01000009;
                startRequest();
                break;
            }
        default:
            break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Read before the views exist, because onViewCreated uses it to decide the panel's
        // visibility and scroll listener.
        showSearchWidget = HotelCacheableDB.instance().needShowListSearchWidget();
        logPageView();
        listAdapter = new SectionedAdapter();
        // Runs after onAttach has fixed listCacheBean, so the section adapters bind to the lists
        // of the bean that is actually shown.
        setupAdapters();
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener()
        {
            @Override
            public void onBackStackChanged()
            {
                // An empty back stack means the pickers have closed, so any edit they stored is
                // applied once here.
                if (getFragmentManager().getBackStackEntryCount() == 0)
                    applyEditedFilter();
            }
        });
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        hotelListView = (PinnedHeaderCtripBottomRefreshListView)view.findViewById(2131365872);
        loadingLayout = (CtripLoadingLayout)view.findViewById(2131366172);
        voiceTextView = (TextView)view.findViewById(2131366171);
        hotelListView.setOnTouchListener(this);
        floatingPanel = view.findViewById(2131366174);
        // Without the search widget the panel is hidden and no scroll listener is set, so
        // touchScrollPending stays false and onTouch never moves the panel.
        if (showSearchWidget)
        {
            floatingPanel.setVisibility(View.VISIBLE);
            hotelListView.setOnScrollListener(scrollListener);
        } else
        {
            floatingPanel.setVisibility(View.GONE);
        }
        sortBar = new TopBarView();
        sortBar.setCurrentLocation(isCurrentLocation);
        sortBar.bindView(view.findViewById(2131366173));
        sortBar.update(listCacheBean, null);
        rightButtonBar = new RightButtonBar();
        rightButtonBar.bindView(view.findViewById(2131365829));
        // The map button starts disabled and is enabled by updateView once a result has been
        // drawn.
        rightButtonBar.rightButton.setEnabled(false);
        filterBar = FilterSortPanel.create();
        filterBar.setActivity(getActivity());
        filterBar.bindViews((ViewGroup)view.findViewById(2131366175));
        hotelListView.setAdapter(listAdapter);
        hotelListView.setOnLoadMoreListener(loadMoreListener);
        hotelListView.setItemsCanFocus(true);
        // The filter bar is added as a pinned header with a height of 45.
        hotelListView.addPinnedHeader(filterBar.getRootView(), 45);
        hotelListView.setOnItemClickListener(this);
        hotelListView.setLoadingText(getResources().getString(2131560987));
        hotelListView.setFooterViewBackground(2130839977);
        rightButtonBar.setClickListener(tabBarClickListener);
        rightButtonBar.refreshTabs(listCacheBean);
        sortBar.setRelocateClickListener(relocateClickListener);
        filterBar.setClickListener(filterClickListener);
        sortBar.setClickListener(sortClickListener);
        // Retrying from the loading layout repeats whatever request type is current.
        loadingLayout.setRefreashClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                startRequest();
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        Long startTime = (Long)FilterDataStore.getInstance().get("start_time");
        if (startTime != null)
            logVerbose("elapse time 2:" + (currentTimeMillis - startTime.longValue()));
        FilterDataStore.getInstance().put("service_start", Long.valueOf(currentTimeMillis));
        // Sent last, once every view and listener is bound, because the request and its response
        // use the list and the bars.
        handleSearchIntent();
    }

    private void readIntentExtras()
    {
        Intent intent = getActivity().getIntent();
        searchCityModel = (CityModel)intent.getSerializableExtra("city_model");
        if (searchCityModel == null)
            searchCityModel = new CityModel();
        listCacheBean.cityModel = searchCityModel;
        // Country value 1 gives Domestic; any other value, including the default 0, gives OVERSEA.
        int countryValue = intent.getIntExtra("country_value", 0);
        countryType = CTCountryType.UNKNOWN;
        if (countryValue == 1)
            countryType = CTCountryType.Domestic;
        else
            countryType = CTCountryType.OVERSEA;
        // The inquiry bean from the caller is taken from FilterDataStore; a new one is used when
        // absent. Its filter model object is shared with the list bean.
        inquireCacheBean = (HotelInquireMainCacheBean)FilterDataStore.getInstance().get("inquire_cache_bean");
        if (inquireCacheBean == null)
            inquireCacheBean = new HotelInquireMainCacheBean();
        listCacheBean.filterModel = inquireCacheBean.filterModel;
        listCacheBean.hotelBusinessTypeEnum = inquireCacheBean.businessType;
        // Saved under this key path so the list bean is kept with the inquiry bean.
        inquireCacheBean.saveViewData("hotel_inland_inquire#hotel_inland_list#hotel_inland_inquire", listCacheBean);
    }

    @Override
    public void onResume()
    {
        // Pushes the list's current filter and city back into the inquiry bean before the base
        // class resumes.
        inquireCacheBean.filterModel = listCacheBean.filterModel;
        inquireCacheBean.cityModelForCityList.cityModel = listCacheBean.cityModel;
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Adapter adapter = parent.getAdapter();
        Object item = adapter.getItem(position);
        // Rows are told apart by view type. Only types equal to the hash code of
        // WiseHotelInfoViewModel's class open the detail page; entrances and other rows do nothing
        // here.
        if (adapter.getItemViewType(position) == WiseHotelInfoViewModel.class.hashCode())
            onHotelSelected((WiseHotelInfoViewModel)item);
    }

    public void onFilterChanged(HotelSeniorFilterModel filterModel)
    {
        // A null city from applyLocationFilter means a coordinate search. It then sorts by
        // distance ascending, with a preset distance of id and value 4 and data type -16. A city
        // search sorts by the default type and clears the distance.
        if (applyLocationFilter(filterModel) == null)
        {
            listCacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
            filterModel.selectDistance = new FilterSimpleDataModel();
            filterModel.isSetDistance = true;
            filterModel.selectDistance.dataName = "4\u516C\u91CC\u5185";
            filterModel.selectDistance.dataID = "4";
            filterModel.selectDistance.dataValue = "4";
            filterModel.selectDistance.setCompareField();
            filterModel.selectDistance.dataType = "-16";
        } else
        {
            listCacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
            filterModel.selectDistance = new FilterSimpleDataModel();
            filterModel.isSetDistance = false;
        }
        // The same filter object is stored in both beans before the filter search, which calls
        // applyLocationFilter again when it is sent.
        inquireCacheBean.filterModel = filterModel;
        listCacheBean.filterModel = filterModel;
        filterBar.setListData(listCacheBean);
        requestType = 0x1000000C;
        startRequest();
    }

    public void onCityFilterChanged(CityModel cityModel, HotelSeniorFilterModel filterModel)
    {
        // A city change drops the user's sort choice; a null city keeps the current city and only
        // changes the filter.
        listCacheBean.isSelectSortType = false;
        if (cityModel != null)
        {
            inquireCacheBean.cityModelForCityList.cityModel = cityModel;
            listCacheBean.cityModel = cityModel;
        }
        onFilterChanged(filterModel);
    }

    // returns the city to search in, or null when the search is around a coordinate
    private CityModel applyLocationFilter(HotelSeniorFilterModel filterModel)
    {
        String[] lngLatStr = filterModel.getLngLatStr();
        CityModel cityModel = null;
        // For enter types other than current position, location and destination city, filter
        // coordinates give a landmark search, and otherwise a city-centre search with the
        // coordinates cleared and the city returned.
        if (listCacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.CURRENT
                && listCacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION
                && listCacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.DESTINATION_CITY)
        {
            if (lngLatStr != null && lngLatStr.length >= 2)
            {
                listCacheBean.latitude = lngLatStr[0];
                listCacheBean.longitude = lngLatStr[1];
                listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
            } else
            {
                cityModel = listCacheBean.cityModel;
                listCacheBean.latitude = "";
                listCacheBean.longitude = "";
                listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
            }
        } else
        if (lngLatStr != null && lngLatStr.length >= 2)
        {
            listCacheBean.latitude = lngLatStr[0];
            listCacheBean.longitude = lngLatStr[1];
            listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
        } else
        if (!filterModel.isSetLocation && (!filterModel.isSetKeyword || filterModel.selectKeywordModel == null
                || !filterModel.selectKeywordModel.dataType.equals("3") && !filterModel.selectKeywordModel.dataType.equals("-1")
                && !filterModel.selectKeywordModel.dataType.equals("4") && !filterModel.selectKeywordModel.dataType.equals("6")))
        {
            if (listCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT)
                listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
            else
            if (listCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION)
                listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
            else
            if (listCacheBean.enterType == HotelInquireMainCacheBean.HotelListEnterType.DESTINATION_CITY)
                listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.DESTINATION_CITY;
        } else
        {
            cityModel = listCacheBean.cityModel;
            listCacheBean.latitude = "";
            listCacheBean.longitude = "";
            listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }
        return cityModel;
    }

    @Override
    protected boolean handleResponseError(ResponseModel responseModel)
    {
        boolean handled = true;
        // Loading is hidden for every error before the type-specific handling below.
        super.hideLoading();
        // A failed favorite cancel shows a toast and a failed voice URL search shows a dialog, and
        // both count as handled. Other errors go to the base class.
        if (requestType == 0x01000009)
        {
            ToastUtil.show("\u53D6\u6D88\u6536\u85CF\u5931\u8D25");
        } else
        if (requestType == 0x1000000E && isVoiceListUrl())
        {
            showVoiceError(responseModel);
        } else
        {
            handled = super.handleResponseError(responseModel);
        }
        return handled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // All touch handling is skipped without the search widget.
        if (showSearchWidget)
        {
            switch (event.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // After a lift while scrolled, the panel comes back 1500 ms later. Earlier posts
                // are not removed, so each lift posts its own show.
                if (touchScrollPending)
                    uiHandler.postDelayed(delayedScrollRunnable, 1500L);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move of more than 5 pixels from the press point, while scrolled past the first
                // row, posts the hide.
                if (touchScrollPending && Math.abs(event.getY() - touchStartY) > 5.0F)
                    uiHandler.post(scrollCheckRunnable);
                break;
            default:
                break;
            }
        }
        // Returns false so the list still gets the touch for scrolling and clicks.
        return false;
    }

}
