/*
 * Shows one shopping goods item: a header with its name, cover image, collapsible description and
 * image count, above a paged list of shopping POIs from the goods detail search. onCreate reads
 * the goods id, district id and name from the arguments. onViewCreated finds the views, builds the
 * adapter and header, and requests pageIndex. On data, loadPage attaches the header once for page
 * 1 and appends the converted items. It then sets the list to finished or load-more by comparing
 * the adapter count with response.totalCount. loadMoreListener is the list's load-more listener
 * and is stepped back with previousPage when a request fails.
 */
package ctrip.android.view.destination.poi.shopping;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.RequestCallback;
import ctrip.android.view.destination.common.pic.viewer.GridImageListFragment;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.PoiItemBuilder;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.CollapsibleTextViewLinearLayout;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.business.controller.BusinessController;
import ctrip.business.districtEx.DistrictGoodsDetailSearchResponse;
import ctrip.business.districtEx.model.ItemShoppingModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.List;

public class ShoppingDetailFragment extends GSBaseFragment {

    private TextView titleView;
    private FrameLayout retryLayout;
    FrameLayout4Loading loadingView;
    CtripBottomRefreshListView listView;
    private int goodsId;
    private int districtId;
    private String goodsName = "";
    private CollapsibleTextViewLinearLayout descriptionView;
    /**
     * Line limit handed, with the description text, to CollapsibleTextViewLinearLayout.setContent.
     */
    private int maxLines = 6;
    ImageView coverImage;
    private RelativeLayout coverLayout;
    private TextView imageCountView;
    /**
     * Stays 0 until a response reports images; showImages does nothing while it is 0.
     */
    private int imageCount;
    TextView noMoreView;
    View emptyView;
    View headerView;
    /**
     * Starts at 1. The first load and the loading-view retry both request this page, and page 1 is
     * the only page that can attach the header.
     */
    int pageIndex = 1;

    boolean hasMore = true;
    ShoppingListAdapter<PoiItem> adapter;

    // uses the distance given by the server, else computes it from the cached location
    private static double computeDistance(String places, String poiLatitude, String poiLongitude, Double latitude, Double longitude) {
        // Stays -1 unless a distance is found. A places value that parses above 0 wins, so "1.5"
        // gives 1.5. Otherwise a distance is computed only when the POI coordinates, the given
        // location and a cached location city are all present and valid, so places "0" with no
        // cached city returns -1. All three strings must parse as numbers, since Double.valueOf
        // throws on null or non-numeric text.
        double distance = -1;
        Double shoppingPlacePositionLatitude = Double.valueOf(places);
        if (shoppingPlacePositionLatitude > 0) {
            distance = Double.parseDouble(places);
        } else if (DistanceHelper.isValidLocation(Double.valueOf(poiLatitude), Double.valueOf(poiLongitude))) {
            if (CityModelHelper.getCahcheLocationCity() != null && DistanceHelper.isValidLocation(latitude, longitude)) {
                distance = DistanceHelper.getDistance(Double.parseDouble(poiLatitude), Double.parseDouble(poiLongitude), latitude,
                        longitude);
            }
        }
        return distance;
    }

    /**
     * Created at construction with this fragment, before any view exists; it is registered on the
     * list in onViewCreated.
     */
    ShoppingDetailLoader loadMoreListener = new ShoppingDetailLoader(this);

    /**
     * Sends the detail search for goodsId and districtId at the given page. The RequestCallback
     * also receives the loading view and the page, and both handlers below hide the loading view
     * first.
     */
    void loadPage(int page) {
        ModuleManager.getDistrictLinkedSender().sendDistrictShoppigDetailSearch(
                new RequestCallback<DistrictGoodsDetailSearchResponse>(ShoppingDetailFragment.this, loadingView, page) {
                    @Override
                    protected void onErrorInfo(int errorCode, String errorDes) {
                        loadingView.hideLoading();
                        // Skipped when Checker.needBreak is true for the activity. Otherwise the
                        // loader is stepped back a page and the list leaves its loading state with
                        // load-more enabled again.
                        if (!Checker.needBreak(getActivity())) {
                            loadMoreListener.previousPage();
                            listView.stopLoading();
                            listView.enableLoadMore();
                        }
                    }

                    @Override
                    protected void onData(DistrictGoodsDetailSearchResponse response) {
                        loadingView.hideLoading();
                        // A response counts as empty only when it has no shops, no description and
                        // no cover. The empty view is then shown, and neither header nor items are
                        // added.
                        if (response.shoppingList.size() == 0 && StringUtil.isEmpty(response.content)
                                && StringUtil.isEmpty(response.coverImg)) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            // The header-count check keeps a repeated page-1 load, such as a
                            // loading-view retry, from attaching the header twice. The header is
                            // filled only when it is attached.
                            if (page == 1 && listView.getHeaderViewsCount() == 0) {
                                listView.addHeaderView(headerView);
                                showHeader(response);
                            }
                            adapter.addAll(toListItems(response));
                            // Zero here means no items have been added yet, for example after a
                            // page-1 response that carries only a cover and description. In that
                            // case hasMore is cleared and the no-more row is hidden.
                            if (adapter.getCount() == 0) {
                                hasMore = false;
                                noMoreView.setVisibility(View.GONE);
                            } else {
                                // For example, with totalCount 45, an adapter holding 45 items
                                // marks loading finished, while one holding 20 leaves load-more
                                // enabled. The no-more row in the header shows either way.
                                if (adapter.getCount() >= response.totalCount) {
                                    listView.setLoadFinished();
                                    noMoreView.setVisibility(View.VISIBLE);
                                } else {
                                    listView.stopLoading();
                                    listView.enableLoadMore();
                                    noMoreView.setVisibility(View.VISIBLE);
                                }

                                // Both click listeners are set again after every load that leaves
                                // items in the adapter, replacing the previous ones. Neither is
                                // set until an item exists.
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        ClickTracker.logClick("shopping_goods_shops");
                                        // List positions count header rows, so the header count is
                                        // subtracted. With one header, position 3 opens adapter
                                        // item 2, and a click on the header itself is ignored.
                                        if (position - listView.getHeaderViewsCount() >= 0) {
                                            PoiItem item = adapter.getItem(position - listView.getHeaderViewsCount());
                                            PoiDetailActivity.start(getActivity(), item.getPoiId(), item.getTitle(), PoiType.SHOPPING);
                                        }
                                    }
                                });
                                coverImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.logClick("shopping_goods_pictures");
                                        showImages();
                                    }
                                });
                            }
                        }
                    }
                }, goodsId, districtId, page, 0);
    }

    /**
     * Hides the whole cover block when there is neither a cover image nor a description. Otherwise
     * it shows both, and for a positive imgCount such as 12 it sets the label "12张" and stores
     * imageCount for showImages.
     */
    private void showHeader(DistrictGoodsDetailSearchResponse response) {
        titleView.setText(goodsName);
        if (StringUtil.isEmpty(response.coverImg) && StringUtil.isEmpty(response.content)) {
            coverLayout.setVisibility(View.GONE);
        } else {
            ImageLoaderHelper.displaySmallImage(coverImage, response.coverImg);
            descriptionView.setContent(response.content, maxLines);
            if (response.imgCount > 0) {
                imageCountView.setVisibility(View.VISIBLE);
                imageCountView.setText(response.imgCount + "张");
                imageCount = response.imgCount;
            }
        }
    }

    /**
     * Inflated without a parent through the application context. It stores the header subviews,
     * including noMoreView, into fields, so it must run before any response is handled.
     */
    private View createHeaderView() {
        LayoutInflater inflater = (LayoutInflater) BusinessController.getApplication().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View result = inflater.inflate(R.layout.shopping_goods_header, null);
        descriptionView = (CollapsibleTextViewLinearLayout) result.findViewById(R.id.description);
        coverImage = (ImageView) result.findViewById(R.id.image);
        imageCountView = (TextView) result.findViewById(R.id.imageCount);
        noMoreView = (TextView) result.findViewById(R.id.getMore);
        coverLayout = (RelativeLayout) result.findViewById(R.id.coverLayout);
        return result;
    }

    /**
     * Produces one PoiItem per shoppingList entry, kept in order. Each item's distance comes from
     * computeDistance with the cached user location.
     */
    final List<PoiItem> toListItems(DistrictGoodsDetailSearchResponse response) {
        List<PoiItem> items = new ArrayList<PoiItem>();
        for (ItemShoppingModel model : response.shoppingList) {
            PoiItemBuilder builder = new PoiItemBuilder(model.shoppingId, model.coverImg, model.shoppingName);
            PoiItem item = builder.setCityName(model.districtName)
                    .setRatingText(model.star)
                    .setSortOrder(model.rank)
                    .setDistance(
                            computeDistance(model.distance, model.latitude, model.longitude,
                                    CityModelHelper.getCachedLatitude(), CityModelHelper.getCachedLongitude()))
                    .setSnippet(model.latitude).setCoverUrl(model.longitude).setHot(model.isTop)
                    .setRegion(model.tagName).setReservable(model.isInChina).setInChina(model.isGoodShop)
                    .setReviewCount(model.commentCount).setGlobalBuy(model.hasPackage)
                    .setBookingUrl(model.returnCash).setHasBooking(model.hasGift).setSortIndex(model.districtId)
                    .build();
            items.add(item);
        }
        return items;
    }

    /**
     * Does nothing until showHeader has stored a positive image count.
     */
    final void showImages() {
        if (imageCount > 0) {
            GridImageListFragment.show(getActivity().getSupportFragmentManager(), goodsId, imageCount,
                    GridImageListFragment.ImageType.ShoppingGuide);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the page code is already in place while the base class's
        // onCreate runs.
        PageCode = "shppping_goods";
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, goodsId and districtId stay 0 and goodsName keeps its empty default.
        if (bundle != null) {
            goodsId = bundle.getInt("KEY_ID");
            districtId = bundle.getInt("KEY_DISTRICT_ID");
            goodsName = bundle.getString("KEY_GOOS_NAME");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_detail, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.title);
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.mLoadingView);
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(pageIndex);
            }
        });
        retryLayout = (FrameLayout) view.findViewById(R.id.retryLayout);
        emptyView = view.findViewById(R.id.empty_view);
        listView = (CtripBottomRefreshListView) view.findViewById(R.id.list);
        retryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The adapter and the header must exist before loadPage, since its data handler appends to
        // the adapter and attaches the header.
        adapter = new ShoppingListAdapter<PoiItem>(getActivity(),0);
        listView.setAdapter(adapter);

        listView.setPromptText("没有更多结果了");
        listView.setLoadingText("加载中...");
        listView.setOnLoadMoreListener(loadMoreListener);
        headerView = createHeaderView();
        loadingView.showLoading();
        loadPage(pageIndex);
    }

}
