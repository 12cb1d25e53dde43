/*
 * Shows a city's shopping guide: a header with cover, description, paged featured goods and a
 * total count, above a paged list of shopping places. onViewCreated builds the views and requests
 * the first page. The loadShoppingPage callback binds the header on page 1 and otherwise appends
 * each response's items to the adapter. currentPage and canLoadMore are shared between the
 * load-more listener and that callback, and the city picker resets them, the header and the
 * adapter before reloading. The map button opens a map of overlays built from the items loaded so
 * far.
 */
package ctrip.android.view.destination.poi.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.citylist.CityListFragment;
import ctrip.android.view.destination.citylist.CityListLoader;
import ctrip.android.view.destination.citylist.CityListType;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.RequestCallback;
import ctrip.android.view.destination.common.slide.SlidePageAdapter;
import ctrip.android.view.destination.common.slide.SlideView;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.PoiItemBuilder;
import ctrip.android.view.destination.poi.list.map.PoiMapLauncher;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.CollapsibleTextViewLinearLayout;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.LoadMoreListener;
import ctrip.business.controller.BusinessController;
import ctrip.business.districtEx.DistrictShoppingGuideSearchResponse;
import ctrip.business.districtEx.model.DistrictGoodsItemModel;
import ctrip.business.districtEx.model.ItemShoppingModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.List;

public class ShoppingHomeFragment extends GSBaseFragment {

    /**
     * Spacing and extra heights used by calcGoodsHeight, converted from dp to pixels once, when
     * the class is initialised.
     */
    private static final int ITEM_GAP = DensityUtil.dipToPixel(10f);
    private static final int TALL_ITEM_HEIGHT = DensityUtil.dipToPixel(60f);
    private static final int SHORT_ITEM_HEIGHT = DensityUtil.dipToPixel(50f);

    TextView cityView;
    TextView mapButton;
    private FrameLayout topBar;
    private FrameLayout4Loading loadingView;
    CtripBottomRefreshListView listView;
    private FrameLayout infoPanel;
    private LinearLayout goodsPanel;
    private SlideView goodsSlideView;
    private TextView goodsTitle;
    private TextView totalCountView;
    private ImageView coverImage;
    TextView guideTitle;
    private CollapsibleTextViewLinearLayout descriptionView;
    View headerView;

    String cityName = "";
    private FromChannel fromChannel;
    boolean isGlobal = false;
    int districtId;
    /**
     * Reset to true on each successful response and cleared only when a response leaves the
     * adapter empty; the load-more listener requests nothing while it is false.
     */
    boolean canLoadMore = true;
    private int collapsedLineCount = 4;
    /**
     * Page numbers start at 1. currentPage tracks the last page requested, and onErrorInfo moves
     * it back when a later page fails.
     */
    int firstPage = 1;
    int currentPage = firstPage;
    ShoppingListAdapter<PoiItem> adapter;
    GridView gridView;
    private int columnCount = 3;

    View emptyView;

    /**
     * Advances currentPage before sending, so the request asks for the next page; on failure
     * onErrorInfo rolls the counter back, so the next scroll retries the same page.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {

        @Override
        public void onLoadMore() {
            if (canLoadMore) {
                currentPage++;
                loadShoppingPage(currentPage);
            }
        }
    };

    /**
     * Uses the server distance when it parses to a positive number, e.g. "1.5" gives 1.5.
     * Otherwise it measures from the item's coordinates to the cached location when both are valid
     * and a cached location city exists, and returns -1 when neither applies.
     */
    private static double computeDistance(String distanceStr, String latStr, String lonStr, Double cachedLat, Double cachedLon) {
        double distance = -1;
        if (Double.valueOf(distanceStr) > 0) {
            distance = Double.parseDouble(distanceStr);
        } else {
            if (DistanceHelper.isValidLocation(Double.valueOf(latStr), Double.valueOf(lonStr))
                    && CityModelHelper.getCahcheLocationCity() != null
                    && DistanceHelper.isValidLocation(cachedLat, cachedLon)) {
                distance = DistanceHelper.getDistance(Double.parseDouble(latStr), Double.parseDouble(lonStr),
                        cachedLat, cachedLon);
            }
        }

        return distance;

    }

    /**
     * Appends "(count)" to the title and styles from the first "(" to the end, e.g. "特色商品 " with 7
     * gives "特色商品 (7)" with "(7)" highlighted.
     */
    private SpannableStringBuilder buildCountTitle(String title, int count) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(title);
        builder.append("(" + count + ")");
        builder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.txt_hightlight),
                builder.toString().indexOf("("), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    private SlidePageAdapter<List<DistrictGoodsItemModel>> buildGoodsPages(ArrayList<DistrictGoodsItemModel> goods) {
        // Split the goods into pages of three items each
        int pageCount = (goods.size() + 3 - 1) / 3;
        final List<List<DistrictGoodsItemModel>> pages = new ArrayList<List<DistrictGoodsItemModel>>();
        // Page i takes up to three items starting at index 3*i, e.g. 7 goods give pageCount 3 and
        // pages of 3, 3 and 1 items.
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            List<DistrictGoodsItemModel> list = new ArrayList<DistrictGoodsItemModel>();
            for (int j = pageIndex * 3; j < goods.size(); j++) {
                list.add(goods.get(j));
                if (list.size() == 3) {
                    break;
                }
            }
            pages.add(list);
        }

        // Each slide page gets its own grid and ShoppingGoodsAdapter over that page's sublist; the
        // gridView field ends up holding the grid of the most recently created page.
        return new SlidePageAdapter<List<DistrictGoodsItemModel>>(pages) {

            @Override
            public View createPageView(LayoutInflater layoutInflater, int pageIndex, ViewGroup container) {
                View view = LayoutInflater.from(CtripBaseApplication.getInstance())
                        .inflate(R.layout.shopping_goods_page, null);
                gridView = (GridView) view.findViewById(R.id.gridView);
                final ShoppingGoodsAdapter goodsAdapter = new ShoppingGoodsAdapter(getActivity(), 0, pages.get(pageIndex));
                goodsAdapter.addAll(pages.get(pageIndex));
                gridView.setAdapter(goodsAdapter);
                // A goods tap opens ShoppingDetailFragment with the goods id and name and with
                // districtId as it is at tap time, so a city change made since the page was built
                // is reflected.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ClickTracker.trackClick("shopping_index_goods");
                        DistrictGoodsItemModel item = goodsAdapter.getGoodsItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("KEY_ID", item.goodsId);
                        bundle.putInt("KEY_DISTRICT_ID", districtId);
                        bundle.putString("KEY_GOOS_NAME", item.goodsName);

                        GSGenericFragmentActivity.start(getActivity(), ShoppingDetailFragment.class, bundle);
                    }
                });

                return view;
            }
        };
    }

    /**
     * A tap on the top bar brings the list back to its start.
     */
    void onTopBarClick() {
        listView.setSelection(0);
    }

    /**
     * Only wired when the fragment was opened from the shopping-guide channel. On RESULT_OK it
     * takes the chosen city, updates both titles and, for a positive district id, calls
     * CityListLoader with true for non-global cities, then restarts loading from the first page.
     */
    private void setupCityPicker() {
        cityView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CityListFragment.startForResult(getActivity(), new OnActivityResultCallback() {

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            if (data.getExtras() != null) {
                                CityModel cityModel = (CityModel) data.getExtras()
                                        .getSerializable("cityModel");
                                cityName = cityModel.cityName;
                                districtId = cityModel.districtID;
                                isGlobal = cityModel.countryEnum == CityModel.CountryEnum.Global;
                                cityView.setText(cityName);
                                guideTitle.setText(cityName + "购物速览");
                                if (districtId > 0) {
                                    new CityListLoader(CityListType.Itinerary).loadCity(districtId, cityName,
                                            isGlobal ? false :true);
                                }
                            }

                            // onData binds a page-1 response only when the list has no header, so
                            // the header must be removed here or it would keep the previous city's
                            // content.
                            if (listView.getHeaderViewsCount() > 0) {
                                listView.removeHeaderView(headerView);
                            }
                            // Clearing the adapter and resetting currentPage makes the new city's
                            // first page replace the old list rather than append to it. These
                            // steps also run when the result has no extras, which reloads the
                            // previous district.
                            adapter.clear();
                            showLoading();
                            mapButton.setEnabled(false);
                            currentPage = firstPage;
                            loadShoppingPage(firstPage);
                        }
                    }
                });
            }
        });
    }

    final void showLoading() {
        if (loadingView != null) {
            loadingView.showLoadingView();
        }
    }

    final void hideLoading() {
        if (loadingView != null) {
            loadingView.hideLoadingView();
        }
    }

    /**
     * Built on demand from the adapter, one overlay per loaded item, so the map shows only the
     * places loaded so far.
     */
    public ArrayList<DestinationOverLay> buildMapOverlays(PoiType poiType) {
        ArrayList<DestinationOverLay> overlays = new ArrayList<DestinationOverLay>();
        for (int i = 0; i < adapter.getCount(); i++) {
            overlays.add(adapter.getItem(i).toOverlay(poiType));
        }
        return overlays;
    }

    private void bindResponse(DistrictShoppingGuideSearchResponse response) {
        // Overlays are built when the button is tapped, so items appended by later pages are
        // included; mapButton stays disabled until a first page with a positive totalCount
        // arrives.
        mapButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PoiMapLauncher.launch(getActivity(), districtId, buildMapOverlays(PoiType.SHOPPING), 0, PoiType.SHOPPING,
                        isGlobal);
            }
        });
        bindCoverAndContent(response);
        bindGoodsSection(response);

        // totalCount also decides in onData whether the list shows the no-more footer.
        if (response.totalCount == 0) {
            totalCountView.setVisibility(View.GONE);
        } else {
            totalCountView.setVisibility(View.VISIBLE);
            totalCountView.setText(buildCountTitle("全部购物地 ", response.totalCount));
        }
    }

    /**
     * Height is one column's width plus a text area, and the taller area is used when there are
     * more goods than columns. E.g. with a 1080 px screen, ITEM_GAP of 30 px and TALL_ITEM_HEIGHT
     * of 180 px, 7 goods give (1080 - 120) / 3 + 180 = 500 px.
     */
    private int calcGoodsHeight(int size) {
        int availableWidth = ScreenUtil.getScreenWidth() - ITEM_GAP * (columnCount + 1);
        return size > columnCount ? availableWidth / columnCount + TALL_ITEM_HEIGHT : availableWidth / columnCount
                + SHORT_ITEM_HEIGHT;
    }

    private void bindGoodsSection(DistrictShoppingGuideSearchResponse response) {
        // Made visible first, so a header reused after a city change shows again when the new city
        // has goods; it is hidden when the goods list is empty.
        goodsPanel.setVisibility(View.VISIBLE);
        if (response.goodsList.size() == 0) {
            goodsPanel.setVisibility(View.GONE);
        } else {
            goodsTitle.setText(buildCountTitle("特色商品 ", response.goodsList.size()));
            SlidePageAdapter<List<DistrictGoodsItemModel>> adapter = buildGoodsPages(response.goodsList);
            goodsSlideView.setAdapter(adapter);

            // The slide view's height is set explicitly from the goods count.
            ViewGroup.LayoutParams params = goodsSlideView.getLayoutParams();
            params.height = calcGoodsHeight(response.goodsList.size());
            goodsSlideView.setLayoutParams(params);
            goodsSlideView.requestLayout();
        }
    }

    private void bindCoverAndContent(DistrictShoppingGuideSearchResponse response) {
        // The panel is hidden only when both the cover image and the content are empty; otherwise
        // both are bound, including an empty one.
        infoPanel.setVisibility(View.VISIBLE);
        if (StringUtil.isEmpty(response.coverImg) && StringUtil.isEmpty(response.content)) {
            infoPanel.setVisibility(View.GONE);
        } else {
            ImageLoaderHelper.displaySmallImage(coverImage, response.coverImg);
            // The description starts collapsed to collapsedLineCount lines, which is 4.
            descriptionView.setContent(response.content, collapsedLineCount);
        }
    }

    /**
     * Inflates the list header and caches its child views in fields. It must run before any
     * response is bound, and onViewCreated calls it before the first load.
     */
    private View createHeaderView() {
        LayoutInflater inflater = (LayoutInflater) BusinessController.getApplication().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headview = inflater.inflate(R.layout.shopping_home_head, null);
        infoPanel = (FrameLayout) headview.findViewById(R.id.infoPanel);
        goodsPanel = (LinearLayout) headview.findViewById(R.id.goodsPanel);
        goodsSlideView = (SlideView) headview.findViewById(R.id.goodsSlideView);
        goodsSlideView.setPositivePointColor(Color.parseColor("#1091C5"));
        goodsSlideView.setNavigatePointColor(Color.parseColor("#999999"));
        goodsTitle = (TextView) headview.findViewById(R.id.goodsTitlte);
        totalCountView = (TextView) headview.findViewById(R.id.totalCount);
        coverImage = (ImageView) headview.findViewById(R.id.coverImage);
        guideTitle = (TextView) headview.findViewById(R.id.title);
        descriptionView = (CollapsibleTextViewLinearLayout) headview.findViewById(R.id.description);

        return headview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PageCode = "shopping_index";
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            districtId = bundle.getInt("KEY_DISTRICT_ID");
            cityName = bundle.getString("KEY_CITY_NAME");
            isGlobal = bundle.getBoolean("KEY_IS_GLOBAL");
            int fromChannelNumber = bundle.getInt("KEY_FROM_CHANNEL");
            fromChannel = FromChannel.values()[fromChannelNumber];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shopping_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cityView = (TextView) view.findViewById(R.id.cityName);
        mapButton = (TextView) view.findViewById(R.id.mapButton);

        mapButton.setEnabled(false);
        topBar = (FrameLayout) view.findViewById(R.id.top_bar);
        listView = (CtripBottomRefreshListView) view.findViewById(R.id.listView);
        listView.setPromptText("没有更多结果了");
        listView.setLoadingText("加载中...");
        listView.setOnLoadMoreListener(loadMoreListener);
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.loading);
        headerView = createHeaderView();
        emptyView = view.findViewById(R.id.train_emply_view);
        // Only the shopping-guide channel gets a drop-down arrow, the real city name and the city
        // picker; other entries show a fixed title.
        if (fromChannel == FromChannel.ShoppingGuide) {
            setDrawableRight(cityView, R.drawable.city_arrow_drop_down);
            cityView.setText(cityName);
            setupCityPicker();
        } else {
            cityView.setText("购物");
        }

        topBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onTopBarClick();
            }
        });

        adapter = new ShoppingListAdapter<PoiItem>(getActivity(), 0);
        listView.setAdapter(adapter);

        // Retry from the loading view restarts at the first page without clearing the adapter.
        loadingView.setRefreashClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentPage = firstPage;
                loadShoppingPage(firstPage);
            }
        });

        // The header and adapter are in place before this first request, and onData relies on
        // both.
        showLoading();
        currentPage = firstPage;
        loadShoppingPage(firstPage);
    }

    private void setDrawableRight(TextView view, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        view.setCompoundDrawablePadding(DensityUtil.dipToPixel(5));
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Sends the search for districtId and the given page, with a callback built from this
     * fragment, loadingView and the page index. pageIndex is captured so the callback can tell a
     * first-page response, which binds the header, from a later one.
     */
    private void loadShoppingPage(final int pageIndex) {
        ModuleManager.getDistrictLinkedSender().sendDistrictShoppigGuideSearch(
                new RequestCallback<DistrictShoppingGuideSearchResponse>(this, loadingView, pageIndex) {

                    @Override
                    protected void onData(DistrictShoppingGuideSearchResponse response) {
                        emptyView.setVisibility(View.GONE);
                        hideLoading();
                        canLoadMore = true;
                        // The empty view appears only when page 1 has no goods, no shopping
                        // places, no content and no cover; a later empty page falls through and
                        // appends nothing.
                        if (response.goodsList.size() == 0 && response.shoppingList.size() == 0
                                && StringUtil.isEmpty(response.content) && StringUtil.isEmpty(response.coverImg)
                                && pageIndex == 1) {
                                emptyView.setVisibility(View.VISIBLE);
                        } else {
                            // The header is bound once per attach, so a repeated page-1 response,
                            // such as a retry, leaves existing header content untouched.
                            if (pageIndex == 1) {
                                if (listView.getHeaderViewsCount() == 0) {
                                    listView.addHeaderView(headerView);
                                    bindResponse(response);
                                }
                                if (response.totalCount > 0) {
                                    mapButton.setEnabled(true);
                                }
                            }

                            // This flag drives the rank badges in ShoppingListAdapter, so badges
                            // appear only when totalCount is 10 or more.
                            boolean isPageFull = response.totalCount < 10 ? false : true;
                            adapter.setHasMore(isPageFull);
                            adapter.addAll(buildShoppingItems(response));
                            // With nothing loaded at all, further load-more stops. Otherwise, e.g.
                            // totalCount 25 with 10 items loaded shows the load-more footer, and
                            // 25 loaded shows the no-more footer.
                            if (adapter.getCount() == 0) {
                                canLoadMore = false;
                            } else {
                                if (adapter.getCount() >= response.totalCount) {

                                    listView.showNoMoreFooter();
                                } else {
                                    listView.stopLoadMore();
                                    listView.showLoadMoreFooter();
                                }

                                // The listener is replaced on each response. List positions
                                // include header rows, so the header count is subtracted and taps
                                // on the header itself are ignored.
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        ClickTracker.trackClick("shopping_index_shops");
                                        if (position - listView.getHeaderViewsCount() >= 0) {
                                            PoiItem item = adapter.getItem(position - listView.getHeaderViewsCount());
                                            PoiDetailActivity.start(getActivity(), item.getPoiId(), item.getTitle(),
                                                    PoiType.SHOPPING);
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    protected void onErrorInfo(int errorCode, String errorMessage) {
                        hideLoading();
                        if (pageIndex == currentPage && pageIndex > firstPage) {
                            currentPage--;
                        }
                        if (!Checker.needBreak(getActivity())) {
                            listView.stopLoadMore();
                            listView.showLoadMoreFooter();
                        }
                    }
                }, districtId, pageIndex,0);
    }

    /**
     * Maps each shopping model to a PoiItem in server order; the distance is computed here, from
     * the cached location at build time.
     */
    final List<PoiItem> buildShoppingItems(DistrictShoppingGuideSearchResponse response) {
        List<PoiItem> poiItems = new ArrayList<PoiItem>();

        for (ItemShoppingModel shopping : response.shoppingList) {
            PoiItem item = new PoiItemBuilder(shopping.shoppingId, shopping.coverImg, shopping.shoppingName)
                    .setCityName(shopping.districtName)
                    .setRatingText(shopping.star)
                    .setSortOrder(shopping.rank)
                    .setDistance(
                            computeDistance(shopping.distance, shopping.latitude, shopping.longitude,
                                    Double.valueOf(CityModelHelper.getCachedLatitude()),
                                    Double.valueOf(CityModelHelper.getCachedLongitude())))
                    .setSnippet(shopping.latitude)
                    .setCoverUrl(shopping.longitude)
                    .setHot(shopping.isTop)
                    .setRegion(shopping.tagName)
                    .setReservable(shopping.isInChina)
                    .setInChina(shopping.isGoodShop)
                    .setReviewCount(shopping.commentCount)
                    .setGlobalBuy(shopping.hasPackage)
                    .setBookingUrl(shopping.returnCash)
                    .setHasBooking(shopping.hasGift)
                    .setSortIndex(shopping.districtId).build();

            poiItems.add(item);
        }

        return poiItems;
    }
}
