/*
 * Shows one overseas hotel on a map page hosted in a CtripWebView and lets the user overlay nearby
 * facilities of five categories (codes 13 to 17), open a facility's detail bar, call it, navigate
 * to it, or open street view. The flow runs: onCreate reads intent extras, onResume loads the map
 * HTML once with two JavaScript bridges, the page's onMapLoaded callback triggers initMapData,
 * which draws the hotel and starts the nearby-facility query. Query callbacks and UI actions are
 * posted to mHandler, which updates mPoiState and then always redraws the markers for
 * nCurrPoiType. The activity drives the page by loading "javascript:" URLs, and the page reads
 * marker data back by index from mOverlayItems through MapDataDAO.
 */
package ctrip.android.view.hotel.overseas;

import ctrip.android.view.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.h5.url.H5HotelURL;
import ctrip.android.view.hotel.common.helper.HotelCommonUtil;
import ctrip.android.view.hotel.inland.model.HotelItemModel;
import ctrip.android.view.hotel.inland.model.LatLng;
import ctrip.android.view.view.ActionSheetDialog;
import ctrip.android.view.view.IndexSelectListener;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.MapNavigator;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelMapPoiSender;
import ctrip.viewcache.hotel.HotelMapPoiCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Acts as its own click listener for the back control and as the button listener for every dialog
 * it opens through DialogHelper2, which it tells apart by tag.
 */
public class OverseaHotelDetailMapActivity extends CtripBaseActivityV2 implements View.OnClickListener, DialogButtonListener3 {
    /**
     * Tag of the no-network dialog raised by onResume; its positive button opens wireless settings
     * and its negative button finishes the activity.
     */
    private static final String DIALOG_NO_NETWORK = "dialog_no_network";
    /**
     * The values 8 to 11 are what-codes that mHandler dispatches to map actions; ADD_MARK carries
     * the POI type in arg1.
     */
    private static final int GOOGLE_MAP_ADD_MARK_ACTION = 9;
    private static final int GOOGLE_MAP_HIDE_MARK_ACTION = 10;
    private static final int GOOGLE_MAP_INIT_FINISHED = 8;
    private static final int GOOGLE_MAP_UPDATE_BOTTOM_BAR = 11;
    private static final String HOTEL_QUERY_NO_RESULT_DIALOG = "hotel_query_no_reuslt_dilaog";
    private static final String LOCATION_INFO_DIALOG = "location_info_dialog";
    /**
     * The values 1 and 2 are what-codes for the query result; success arrives as
     * POI_STATE_QUERY_SUCCESS, whose value 2 is the same, so the MSG_POI_DATA_QUERY_SUCCESS case
     * runs.
     */
    private static final int MSG_DATA_ARRIVED_Failed = 1;
    private static final int MSG_POI_DATA_QUERY_SUCCESS = 2;
    private static final String NET_NOT_CONNECTED_DIALOG = "net_not_connected_dialog";
    /**
     * Values of mPoiState, which goes 0 before any query, 1 while one runs, then 2 or 3 when it
     * finishes; a retry from 3 goes back to 1.
     */
    private static final int POI_STATE_INIT_MAP = 0;
    private static final int POI_STATE_QUERY_FAILED = 3;
    private static final int POI_STATE_QUERY_SUCCESS = 2;
    private static final int POI_STATE_START_QUERY = 1;
    /**
     * Category codes match the literal 13 to 17 case labels used by addMarker, updateBtnState,
     * getEmptyToastInfo and onMarkerClicked.
     */
    private static final int POI_TYPE_ENTERTAINMENT = 15;
    private static final int POI_TYPE_FOOD = 14;
    private static final int POI_TYPE_SHOP = 17;
    private static final int POI_TYPE_TOURIST = 16;
    private static final int POI_TYPE_TRAFFIC = 13;
    private TextView mAddressTitle;
    private Button mBtnMapRoute;
    private TextView mBusissTimeText;
    private LocationManager2 mCtLocationManager;
    private TextView mDistanceTraffic;
    private String mHotelName;
    private GoogleMapHtmlBuilder mJSMapHelper;
    private double mLatitude;
    private double mLongitude;
    private TextView mProductIntroductionText;
    private RelativeLayout mProductLayout;
    private TextView mScoreText;
    private TextView mStreetViewButton;
    private ImageView mTrafficBg;
    private View mTrafficLoading;
    private TextView mTrafficText;
    /**
     * Package-visible so MapDataDAO can check it; every JavaScript call is skipped while it is
     * null.
     */
    CtripWebView mWebView;
    /**
     * Guards onResume so the bridges are added and the HTML is loaded only once, on the first
     * resume that has network.
     */
    private boolean mIsJSAdded = false;
    /**
     * Markers currently on the map, read by index from the page through MapDataDAO; when the hotel
     * coordinates are valid the hotel is index 0 and facilities follow in list order.
     */
    ArrayList<HotelItemModel> mOverlayItems = new ArrayList<>();
    /**
     * Created in initialData; it carries request input to the sender and is read later for
     * facility lists, the street-view URL and the navigation start point.
     */
    HotelMapPoiCacheBean mMapPoiCacheBean = null;
    /**
     * -1 means no category is selected, and addMarker(-1) draws only the hotel.
     */
    int nCurrPoiType = -1;
    int mPoiState = 0;
    private int hotelDataType = 0;
    /**
     * Copied from the cache bean on query success; when empty, hideAllLoadingState keeps the
     * street-view button hidden.
     */
    String mSSoStreetUrl = null;
    /**
     * Set in onDestroy so that messages handled after teardown do not touch views or open dialogs.
     */
    boolean mDestroyed = false;
    /**
     * Logs a click code for the tapped category, then hands the matching code 13 to 17 to
     * updateBtnState; other ids do nothing.
     */
    private View.OnClickListener mPoiButtonClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.hotel_poi_trafic_button:
                    CtripActionLogUtil.logCode("c_trafic");
                    updateBtnState(13);
                    break;

                case R.id.hotel_poi_food_button:
                    CtripActionLogUtil.logCode("c_meal");
                    updateBtnState(14);
                    break;

                case R.id.hotel_poi_entertainment_button:
                    CtripActionLogUtil.logCode("c_entertainment");
                    updateBtnState(15);
                    break;

                case R.id.hotel_poi_tourist_button:
                    CtripActionLogUtil.logCode("c_spot");
                    updateBtnState(16);
                    break;

                case R.id.hotel_poi_shop_button:
                    CtripActionLogUtil.logCode("c_shopping");
                    updateBtnState(17);
                    break;
                default:
                    break;
            }
        }
    };
    private View mPoiEntertainment;
    private ImageView mPoiEntertainmentBg;
    private View mPoiEntertainmentLoading;
    private TextView mPoiEntertainmentText;
    private View mPoiFood;
    private ImageView mPoiFoodBg;
    private View mPoiFoodLoading;
    private TextView mPoiFoodText;
    private View mPoiShop;
    private ImageView mPoiShopBg;
    private View mPoiShopLoading;
    private TextView mPoiShopText;
    private View mPoiTourist;
    private ImageView mPoiTouristBg;
    private View mPoiTouristLoading;
    private TextView mPoiTouristText;
    private View mPoiTraffic;
    ViewGroup mBottomViewGroup;
    /**
     * Handles the navigation button and the street-view button; other view ids are ignored.
     */
    private View.OnClickListener navListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (view.getId() == R.id.hotel_map_back_navigate) {
                CtripActionLogUtil.logCode("c_navigation");
                // A cached longitude of -180 counts as no fix, so the user gets a fresh location
                // request instead of a route from a placeholder point.
                if (LocationUtil.getCachedCoordinate() != null && LocationUtil.getCachedCoordinate().longitude != -180f)
                    showNavigationPopMenu(LocationUtil.getCachedCoordinate());
                else
                    sendGPSService();

            } else {
                if (view.getId() == R.id.hotel_map_asy_back_ziti) {
                    CtripActionLogUtil.logCode("c_street_space");
                    gotoStreetView();
                }
            }
        }
    };
    /**
     * Created in a field initializer during construction on the main thread, so it is bound to the
     * main looper and both the network callbacks and the bridge code can post UI work to it.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message message) {
            // A late message after onDestroy returns here, before the state change and the
            // trailing redraw.
            if (mDestroyed)
                return;
            switch (message.what) {
                case MSG_DATA_ARRIVED_Failed:
                    mPoiState = POI_STATE_QUERY_FAILED;
                    showErrorInfo(HOTEL_QUERY_NO_RESULT_DIALOG, "", getString(R.string.hotel_query_failed), getString(R.string.Confirm), false, true);
                    break;

                case MSG_POI_DATA_QUERY_SUCCESS:
                    mPoiState = POI_STATE_QUERY_SUCCESS;
                    mSSoStreetUrl = mMapPoiCacheBean.sosoUrl;
                    break;

                case GOOGLE_MAP_INIT_FINISHED:
                    break;

                case GOOGLE_MAP_ADD_MARK_ACTION:
                    addMarker(message.arg1);
                    break;

                case GOOGLE_MAP_HIDE_MARK_ACTION:
                    hideAllPoi();
                    break;

                case GOOGLE_MAP_UPDATE_BOTTOM_BAR:
                    HotelNearbyFacilityInformationViewModel facility = (HotelNearbyFacilityInformationViewModel) message.obj;
                    updateBottomBar(facility);
                    break;
                default:
                    super.handleMessage(message);
                    break;
            }
            // Runs after every handled message, so each result also clears the spinners, updates
            // the street-view button and redraws the markers for nCurrPoiType; a finished query
            // therefore shows the category the user picked while it was loading.
            hideAllLoadingState();
            return;
        }
    };

    /**
     * Appends the hotel to mOverlayItems only when its coordinates are valid, leaving the list as
     * it was otherwise.
     */
    private void addHotelMarked() {
        if (LocationUtil.isValidCoordinate(mLatitude, mLongitude)) {
            LatLng latLng = new LatLng(mLatitude, mLongitude);
            HotelItemModel hotelItem = new HotelItemModel(latLng, mHotelName, "");
            mOverlayItems.add(hotelItem);
        }
    }

    /**
     * Rebuilds the overlay for POI type poiType (13–17). Any other value, such as -1, leaves the
     * list empty, so only the hotel marker is drawn. The hotel is added first, so it is always index 0
     * when its coordinates are valid. MapDataDAO.onMarkerClicked relies on that.
     */
    final void addMarker(int poiType) {
        // The list and the page markers are both cleared before rebuilding, so repeated calls
        // never stack duplicates.
        mOverlayItems.clear();
        clearMarkerOnMap();
        // An unknown type keeps this empty list, so the loop below adds nothing.
        ArrayList facilities = new ArrayList();
        switch (poiType) {
            case 13:
                facilities = mMapPoiCacheBean.trafficList;
                break;

            case 14:
                facilities = mMapPoiCacheBean.restaurantList;
                break;

            case 15:
                facilities = mMapPoiCacheBean.entertainmentList;
                break;

            case 16:
                facilities = mMapPoiCacheBean.scenicList;
                break;

            case 17:
                facilities = mMapPoiCacheBean.shoppingList;
                break;
            default:
                break;
        }
        if (LocationUtil.isValidCoordinate(mLatitude, mLongitude)) {
            LatLng latLng = new LatLng(mLatitude, mLongitude);
            HotelItemModel hotelItem = new HotelItemModel(latLng, mHotelName, "");
            mOverlayItems.add(hotelItem);
        }
        for (Iterator iterator = facilities.iterator(); iterator.hasNext(); ) {
            HotelNearbyFacilityInformationViewModel facility = (HotelNearbyFacilityInformationViewModel) iterator.next();
            // Facilities with unusable coordinates are dropped; surviving coordinates are parsed
            // from their string form.
            if (LocationUtil.isValidCoordinate(facility.latitude, facility.longitude)) {
                LatLng facilityLatLng = new LatLng(Double.parseDouble(facility.latitude), Double.parseDouble(facility.longitude));
                HotelItemModel facilityItem = new HotelItemModel(facilityLatLng, facility.name, facility.distanceDisplayText);
                // Discount takes precedence over cash return when both flags are set; with
                // neither, the three-argument model is used.
                if (facility.hasDiscount) {
                    facilityItem = new HotelItemModel(facilityLatLng, facility.name, facility.distanceDisplayText, HotelItemModel.HotelState.Discount);
                } else if (facility.hasCashReturn) {
                    facilityItem = new HotelItemModel(facilityLatLng, facility.name, facility.distanceDisplayText, HotelItemModel.HotelState.CashReturn);
                }
                mOverlayItems.add(facilityItem);
            }
        }

        // Order matters: the page redraws from the new list, then opens the hotel info window,
        // then fits the view to all points.
        addMarkerToMap();
        popupHotelName();
        autoZoomToSpan(mOverlayItems);
    }

    private void addMarkerToMap() {
        if (mWebView != null)
            mWebView.loadUrl("javascript:addMarker()");
    }

    /**
     * Fits the map to the bounding box of the items, or centres on the first overlay item at zoom
     * 13 when there is only one; an empty or null list leaves the view unchanged.
     */
    private void autoZoomToSpan(ArrayList<HotelItemModel> items) {
        if (items != null && items.size() > 1) {
            // The plus and minus 1024 starting bounds lie outside every valid latitude and
            // longitude, so the first item replaces all four.
            double minLon = 1024D;
            double maxLat = -1024D;
            double minLat = 1024D;
            double maxLon = -1024D;
            for (int i = 0; i < items.size(); i++) {
                LatLng latLng = items.get(i).getLatLng();
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                if (latitude > maxLat)
                    maxLat = latitude;
                if (latitude < minLat)
                    minLat = latitude;
                if (longitude > maxLon)
                    maxLon = longitude;
                if (longitude < minLon)
                    minLon = longitude;
            }

            // Items at (10, 20) and (12, 18) give zoomToSpan(10, 18, 12, 20), with minimum
            // latitude, minimum longitude, maximum latitude and maximum longitude in that order.
            zoomToSpan(minLat, minLon, maxLat, maxLon);
        } else if (items != null && items.size() == 1)
            setMapCenterAndZoom(mOverlayItems.get(0).getLatLng(), 13);
    }

    /**
     * Same box fit, but also counts extraPoint, so one item plus a non-null extra point is enough;
     * an empty list sends nothing, even when extraPoint is set.
     */
    private void autoZoomToSpan(ArrayList<HotelItemModel> items, LatLng extraPoint) {
        if (items != null && (items.size() > 1 || items.size() == 1 && extraPoint != null)) {
            double maxLon = -1024D;
            double minLon = 1024D;
            double minLat = 1024D;
            double maxLat = -1024D;
            for (int i = 0; i < items.size(); i++) {
                LatLng itemLatLng = items.get(i).getLatLng();
                double latitude = itemLatLng.latitude;
                double longitude = itemLatLng.longitude;
                if (latitude > maxLat)
                    maxLat = latitude;
                if (latitude < minLat)
                    minLat = latitude;
                if (longitude > maxLon)
                    maxLon = longitude;
                if (longitude < minLon)
                    minLon = longitude;
            }

            // The extra point only widens the box built from the items.
            if (extraPoint != null) {
                if (extraPoint.latitude > maxLat)
                    maxLat = extraPoint.latitude;
                if (extraPoint.latitude < minLat)
                    minLat = extraPoint.latitude;
                if (extraPoint.longitude > maxLon)
                    maxLon = extraPoint.longitude;
                if (extraPoint.longitude < minLon)
                    minLon = extraPoint.longitude;
            }
            zoomToSpan(minLat, minLon, maxLat, maxLon);
        }
    }

    /**
     * Must run after setContentView, and it must finish before any handler message arrives,
     * because hideAllLoadingState and resetButtonState dereference the views found here without
     * null checks.
     */
    private void bindView() {
        findViewById(R.id.hotel_detail_map_back).setOnClickListener(this);
        mWebView = (CtripWebView) findViewById(R.id.overseas_map);
        mBtnMapRoute = (Button) findViewById(R.id.hotel_map_back_navigate);
        mBtnMapRoute.setOnClickListener(navListener);
        mBottomViewGroup = (ViewGroup) findViewById(R.id.hotel_poi_bottom_view);
        mPoiTraffic = findViewById(R.id.hotel_poi_trafic_button);
        mPoiTraffic.setOnClickListener(mPoiButtonClickListener);
        mTrafficBg = (ImageView) findViewById(R.id.hotel_poi_traffic);
        mTrafficText = (TextView) findViewById(R.id.hotel_poi_traffic_text);
        mTrafficLoading = findViewById(R.id.hotel_poi_traffic_loading);

        mPoiFood = findViewById(R.id.hotel_poi_food_button);
        mPoiFood.setOnClickListener(mPoiButtonClickListener);
        mPoiFoodBg = (ImageView) findViewById(R.id.hotel_poi_food);
        mPoiFoodText = (TextView) findViewById(R.id.hotel_poi_food_text);
        mPoiFoodLoading = findViewById(R.id.hotel_poi_food_loading);

        mPoiEntertainment = findViewById(R.id.hotel_poi_entertainment_button);
        mPoiEntertainment.setOnClickListener(mPoiButtonClickListener);
        mPoiEntertainmentBg = (ImageView) findViewById(R.id.hotel_poi_entertainment);
        mPoiEntertainmentText = (TextView) findViewById(R.id.hotel_poi_entertainment_text);
        mPoiEntertainmentLoading = findViewById(R.id.hotel_poi_entertainment_loading);

        mPoiTourist = findViewById(R.id.hotel_poi_tourist_button);
        mPoiTourist.setOnClickListener(mPoiButtonClickListener);
        mPoiTouristBg = (ImageView) findViewById(R.id.hotel_poi_tourist);
        mPoiTouristText = (TextView) findViewById(R.id.hotel_poi_tourist_text);
        mPoiTouristLoading = findViewById(R.id.hotel_poi_tourist_loading);

        mPoiShop = findViewById(R.id.hotel_poi_shop_button);
        mPoiShop.setOnClickListener(mPoiButtonClickListener);
        mPoiShopBg = (ImageView) findViewById(R.id.hotel_poi_shop);
        mPoiShopText = (TextView) findViewById(R.id.hotel_poi_shop_text);
        mPoiShopLoading = findViewById(R.id.hotel_poi_shop_loading);
        mStreetViewButton = (TextView) findViewById(R.id.hotel_map_asy_back_ziti);
        mStreetViewButton.setOnClickListener(navListener);
    }

    /**
     * Clears only the page markers; callers clear mOverlayItems themselves.
     */
    private void clearMarkerOnMap() {
        if (mWebView != null)
            mWebView.loadUrl("javascript:clearMarker()");
    }

    /**
     * Fills the shared "nothing found" string resource with a fixed category label for codes 13 to
     * 17, and returns an empty string for any other code.
     */
    private String getEmptyToastInfo(int poiType) {
        String toastText = "";
        switch (poiType) {
            default:
                break;

            case 13:
                toastText = String.format(getString(R.string.hotel_poi_search_nothing), "\u4EA4\u901A");
                break;

            case 14:
                toastText = String.format(getString(R.string.hotel_poi_search_nothing), "\u9910\u996E");
                break;

            case 15:
                toastText = String.format(getString(R.string.hotel_poi_search_nothing), "\u5A31\u4E50");
                break;

            case 16:
                toastText = String.format(getString(R.string.hotel_poi_search_nothing), "\u666F\u70B9");
                break;

            case 17:
                toastText = String.format(getString(R.string.hotel_poi_search_nothing), "\u8D2D\u7269");
                break;
        }
        return toastText;
    }

    /**
     * Returns the first entry whose name equals name. Duplicate names resolve to the earliest one.
     * With no match, it returns a fresh empty model instead of null, so callers can render without
     * a null check. A null name in the list throws.
     */
    final HotelNearbyFacilityInformationViewModel getLocalMarkerModel(ArrayList<HotelNearbyFacilityInformationViewModel> facilities, String name) {
        HotelNearbyFacilityInformationViewModel emptyModel = new HotelNearbyFacilityInformationViewModel();
        HotelNearbyFacilityInformationViewModel facility;
        for (Iterator iterator = facilities.iterator(); iterator.hasNext(); ) {
            facility = (HotelNearbyFacilityInformationViewModel) iterator.next();
            if (facility.name.equals(name))
                return facility;
        }

        return emptyModel;
    }

    /**
     * Takes the first number from a semicolon-separated list, so "123;456" gives "123"; a null or
     * empty telephone gives "".
     */
    final String getTelPhone(HotelNearbyFacilityInformationViewModel facility) {
        String telephone = "";
        if (!StringUtil.isEmpty(facility.telephone)) {
            String numbers[] = facility.telephone.split(";");
            if (numbers != null && numbers.length > 0)
                telephone = numbers[0];
        }
        return telephone;
    }

    /**
     * Starts navigation with the hotel as the origin and the facility as the destination; the
     * destination coordinates go in under both the plain and the _google keys.
     */
    final void gotoNavigation(HotelNearbyFacilityInformationViewModel facility) {
        Bundle bundle = new Bundle();
        bundle.putString("mGeoLatStr", facility.latitude);
        bundle.putString("mGeoLongStr", facility.longitude);
        bundle.putString("mGeoLatStr_google", facility.latitude);
        bundle.putString("mGeoLongStr_google", facility.longitude);
        Log.d("tag", (new StringBuilder()).append("destinationCoordinateBundlelatitude").append(facility.latitude).append("longitude").append(facility.longitude).append("name:").append(facility.address).toString());
        // The origin is passed as longitude first, then latitude, with the hotel address as its
        // label and the facility name as the destination label.
        MapNavigator.getInstance(this).navigate(mMapPoiCacheBean.longitude, mMapPoiCacheBean.latitude, mMapPoiCacheBean.hotelAddress, bundle, facility.name, MapNavigator.DEFAULT_NAVIGATION_TYPE);
    }

    /**
     * The URL reaches the H5 page through the bean's selectedUrl field, so it is stored before the
     * bean is handed to the opener.
     */
    final void gotoProductH5Url(HotelNearbyFacilityInformationViewModel facility) {
        String url = facility.productDetailUrl;
        mMapPoiCacheBean.selectedUrl = url;
        HotelCommonUtil.openInlandH5Page(this, mMapPoiCacheBean, H5HotelURL.eH5HotelURLType.H5HotelUrlType_NearbyFacilityProduct);
    }

    /**
     * Opens street view with an implicit VIEW intent whose custom MIME type is limited to this
     * app's package, so only this app's own activities can receive it.
     */
    final void gotoStreetView() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setType("ctrip/soso_street_view");
        intent.setPackage(getPackageName());
        intent.putExtra("soso_street_url", mSSoStreetUrl);
        startActivity(intent);
    }

    final void hideAllLoadingState() {
        // The street-view button is visible only once a non-empty URL has arrived with a
        // successful query.
        mStreetViewButton.setVisibility(TextUtils.isEmpty(mSSoStreetUrl) ? View.GONE : View.VISIBLE);
        mPoiShopLoading.setVisibility(View.GONE);
        mPoiTouristLoading.setVisibility(View.GONE);
        mTrafficLoading.setVisibility(View.GONE);
        mPoiFoodLoading.setVisibility(View.GONE);
        mPoiEntertainmentLoading.setVisibility(View.GONE);
        // Redraws the current category each time the spinners are cleared, which is why every
        // handler message ends with a marker refresh.
        addMarker(nCurrPoiType);
    }

    /**
     * Deselects the category and leaves only the hotel marker, recentred on the hotel when its
     * coordinates are valid.
     */
    final void hideAllPoi() {
        nCurrPoiType = -1;
        mOverlayItems.clear();
        clearMarkerOnMap();
        autoZoomToSpan(mOverlayItems, new LatLng(mLatitude, mLongitude));
        addHotelMarked();
        addMarkerToMap();
        popupHotelName();
        // With invalid hotel coordinates the list stays empty and no recentring is sent.
        if (!mOverlayItems.isEmpty())
            inValudateMap(mOverlayItems.get(0).getLatLng());
    }

    /**
     * Clears any pending slide-in animation first, so its end callback cannot make the bar visible
     * again.
     */
    final void hideBottomBar() {
        mBottomViewGroup.clearAnimation();
        mBottomViewGroup.setAnimation(null);
        mBottomViewGroup.setVisibility(View.GONE);
    }

    /**
     * Recentres without a zoom argument, unlike setMapCenterAndZoom.
     */
    private void inValudateMap(LatLng latLng) {
        if (mWebView != null)
            mWebView.loadUrl((new StringBuilder()).append("javascript:setMapCenterZoom(").append(latLng.latitude).append(",").append(latLng.longitude).append(")").toString());
    }

    /**
     * Called from the page's onMapLoaded on the UI thread; it draws the hotel at zoom 13 and only
     * then starts the facility query, so the query cannot begin before the map exists.
     */
    final void initMapData() {
        mOverlayItems.clear();
        addHotelMarked();
        addMarkerToMap();
        if (mOverlayItems != null && mOverlayItems.isEmpty() == false) {
            setMapCenterAndZoom(mOverlayItems.get(0).getLatLng(), 13);
            popupHotelName();
        }
        sendPoiSearchService();
    }

    private void initialData() {
        Intent intent = getIntent();
        mLatitude = StringUtil.toDouble(intent.getStringExtra("mGeoLatStr"));
        mLongitude = StringUtil.toDouble(intent.getStringExtra("mGeoLongStr"));
        mHotelName = intent.getStringExtra("hotelName");
        mMapPoiCacheBean = new HotelMapPoiCacheBean();
        mMapPoiCacheBean.cityId = intent.getIntExtra("hotel_city_id", 0);
        mMapPoiCacheBean.hotelId = intent.getIntExtra("hotel_id", 0);
        mMapPoiCacheBean.hotelAddress = intent.getStringExtra("hotelAddress");
        mMapPoiCacheBean.hotelPageType = (HotelMapPoiCacheBean.HotelPageType) intent.getSerializableExtra("pageName");
        mMapPoiCacheBean.hotelDataType = intent.getIntExtra("hotel_business_type", 2);
    }

    /**
     * Slides the detail bar in for model and wires its close, product, map and phone controls; it
     * also looks up the text views that updateBottomBar writes, so it must run before
     * updateBottomBar.
     */
    final void popBottomPoiWindow(final HotelNearbyFacilityInformationViewModel model) {
        // An empty click listener makes the bar clickable, so taps on it are consumed there and do
        // not reach the map underneath.
        mBottomViewGroup.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        // The 500 ms slide keeps the bar GONE while it starts and sets it VISIBLE when it ends.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_bottom_in);
        animation.setDuration(500L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                mBottomViewGroup.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                mBottomViewGroup.setVisibility(View.GONE);
            }
        });
        mBottomViewGroup.startAnimation(animation);
        mAddressTitle = (TextView) findViewById(R.id.hotel_poi_detail_address_title);
        mScoreText = (TextView) findViewById(R.id.overseahotel_map_score_text);
        mDistanceTraffic = (TextView) findViewById(R.id.hotel_poi_detail_traffic);
        mBusissTimeText = (TextView) findViewById(R.id.hotel_poi_detail_busiesstime_text);
        final View distanceLine = findViewById(R.id.hotel_poi_detail_address_ludhline);
        ImageView imageView = (ImageView) mBottomViewGroup.findViewById(R.id.ctrip_map_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBottomBar();
            }
        });

        mProductLayout = (RelativeLayout) mBottomViewGroup.findViewById(R.id.hotel_poi_product_layout);
        mProductIntroductionText = (TextView) mBottomViewGroup.findViewById(R.id.hotel_poi_introduction_product_text);
        TextView productHLine = (TextView) mBottomViewGroup.findViewById(R.id.hotel_map_bottom_products_hline);
        productHLine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                gotoProductH5Url(model);
            }
        });
        TextView btnMap = (TextView) mBottomViewGroup.findViewById(R.id.oversea_hotel_map_button);
        final TextView tel = (TextView) mBottomViewGroup.findViewById(R.id.hotel_map_phone);
        btnMap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                gotoNavigation(model);
            }
        });
        // The phone row and its divider are shown only when the facility has a usable first
        // number.
        final String telPhone = getTelPhone(model);
        if (!TextUtils.isEmpty(telPhone)) {
            distanceLine.setVisibility(View.VISIBLE);
            tel.setVisibility(View.VISIBLE);
            tel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Opens a one-entry sheet with the number; choosing entry 0 calls the number
                    // captured in telPhone.
                    ActionSheetDialog.show(
                            OverseaHotelDetailMapActivity.this,
                            null,
                            new String[]{getTelPhone(model)},
                            null,
                            new IndexSelectListener() {
                                @Override
                                public void onSelect(int index) {
                                    // index == 0 为弹出电话一项
                                    if (index == 0) {
                                        ErrorDialogHelper.callPhone(telPhone, true,
                                                OverseaHotelDetailMapActivity.this);

                                    }
                                }
                            });
                }
            });
        } else {
            tel.setVisibility(View.GONE);
            distanceLine.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the page to open the info window of its first marker, which is the hotel when the hotel
     * coordinates are valid.
     */
    private void popupHotelName() {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:firstShowInfoWindow()");
            Log.d("tag", (new StringBuilder()).append("popHotelName:").toString());
        }
    }

    /**
     * Returns all five category buttons to their unselected look, with the label and spinner
     * hidden, and hides the detail bar; updateBtnState then highlights only the new choice.
     */
    private void resetButtonState() {
        mBottomViewGroup.setVisibility(View.GONE);
        mTrafficBg.setImageResource(R.drawable.traffic_normal);
        mTrafficText.setVisibility(View.GONE);
        mTrafficLoading.setVisibility(View.GONE);
        mPoiFoodBg.setImageResource(R.drawable.food_normal);
        mPoiFoodText.setVisibility(View.GONE);
        mPoiFoodLoading.setVisibility(View.GONE);
        mPoiEntertainmentBg.setImageResource(R.drawable.hotel_poi_entertainment_normal);
        mPoiEntertainmentText.setVisibility(View.GONE);
        mPoiEntertainmentLoading.setVisibility(View.GONE);
        mPoiTouristBg.setImageResource(R.drawable.hotel_sight_normal);
        mPoiTouristText.setVisibility(View.GONE);
        mPoiTouristLoading.setVisibility(View.GONE);
        mPoiShopBg.setImageResource(R.drawable.hotel_shop_normal);
        mPoiShopText.setVisibility(View.GONE);
        mPoiShopLoading.setVisibility(View.GONE);
    }

    /**
     * Shows a progress dialog with the location_info_dialog tag while a fix is requested; if
     * location is disabled, a toast is shown and nothing is requested.
     */
    final void sendGPSService() {
        if (LocationUtil.isLocationEnabled(this)) {
            LogUtil.d((new StringBuilder()).append("morgan,show process dialog").toString());
            showProcessDialog("", getString(R.string.navigation_location_loading), "location_info_dialog", false, true, false);
            // mCtLocationManager is set in onCreate, so this call depends on onCreate having run.
            mCtLocationManager.startLocating(new OverseaHotelDetailMapLocationListener(this));
        } else {
            ToastUtil.show(getString(R.string.location_info_no_provider));
        }
    }

    /**
     * Marks the query as running, sends it for the hotel coordinates as strings, and routes both
     * outcomes to mHandler, so state changes happen on the main thread.
     */
    private void sendPoiSearchService() {
        mPoiState = POI_STATE_START_QUERY;
        HotelMapPoiSender sender = HotelMapPoiSender.getInstance();
        SenderResultModel senderResult = sender.sendAroundNearHotelbySearch(mMapPoiCacheBean, String.valueOf(mLatitude), String.valueOf(mLongitude));
        // The new request's token is passed to cancelOtherSession under the
        // HOTEL_POI_SEARCH_SERVICE tag.
        cancelOtherSession("HOTEL_POI_SEARCH_SERVICE", senderResult.getToken());
        ActionCallback callback = new ActionCallback() {
            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                // POI_STATE_QUERY_SUCCESS has the value 2, the same as MSG_POI_DATA_QUERY_SUCCESS,
                // so the handler records success and picks up the street-view URL.
                mHandler.sendEmptyMessage(POI_STATE_QUERY_SUCCESS);
            }

            @Override
            public void onFailed(String tag, ResponseModel responseModel, boolean isFromCache) {
                mHandler.sendEmptyMessage(MSG_DATA_ARRIVED_Failed);
            }

        };
        ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        builder.setCallback(callback);
        ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel exchangeModel = builder.build();
        BusinessDialogHelper.sendBusinessModel(exchangeModel, null, this);
    }

    /**
     * Example: latLng (1.5, 103.8) with zoom 13 loads
     * javascript:setMapCenterAndZoom(1.5,103.8,13).
     */
    private void setMapCenterAndZoom(LatLng latLng, int zoom) {
        if (mWebView != null)
            mWebView.loadUrl((new StringBuilder()).append("javascript:setMapCenterAndZoom(").append(latLng.latitude).append(",").append(latLng.longitude).append(",").append(zoom).append(")").toString());
    }

    /**
     * Routes from the given device location, with a fixed label, to the hotel, whose coordinates
     * go in under both the plain and the _google keys.
     */
    final void showNavigationPopMenu(LocationInfo location) {
        Bundle bundle = new Bundle();
        bundle.putString("mGeoLatStr", String.valueOf(mLatitude));
        bundle.putString("mGeoLongStr", String.valueOf(mLongitude));
        bundle.putString("mGeoLatStr_google", String.valueOf(mLatitude));
        bundle.putString("mGeoLongStr_google", String.valueOf(mLongitude));
        // Like gotoNavigation, the origin is given longitude first; the hotel address is used as
        // the destination label.
        MapNavigator.getInstance(this).navigate(String.valueOf(location.longitude), String.valueOf(location.latitude), "\u5F53\u524D\u4F4D\u7F6E", bundle, mMapPoiCacheBean.hotelAddress, MapNavigator.DEFAULT_NAVIGATION_TYPE);
    }

    /**
     * Builds a PROGRESS dialog; cancelable controls the back key, cancelByTouchOutside controls
     * outside taps, and cancelBusiness is passed to the builder's business-cancel setting.
     */
    private void showProcessDialog(String title, String content, String tag, boolean cancelable,
                                   boolean cancelBusiness, boolean cancelByTouchOutside) {
        ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(cancelable);
        builder.setSpaceable(cancelByTouchOutside);
        builder.setBussinessCancleable(cancelBusiness);
        CtripDialogExchangeModel dialogModel = builder.creat();
        DialogHelper2.showDialog(getSupportFragmentManager(), dialogModel, null, this);
    }

    /**
     * Fills the detail bar from facility; each field is cleared or hidden first, so nothing from
     * the previously shown facility is left behind.
     */
    final void updateBottomBar(final HotelNearbyFacilityInformationViewModel facility) {
        if (!TextUtils.isEmpty(facility.name))
            mAddressTitle.setText(facility.name);
        mScoreText.setText("");
        if (!TextUtils.isEmpty(facility.rating)) {
            SpannableStringBuilder ratingText = new SpannableStringBuilder();
            ratingText.append(facility.rating);
            ratingText.append(" \u5206");
            // For a rating of "4.5" the text has 5 characters, so the span covers index 4 to 5.
            int i = ratingText.length();
            TextAppearanceSpan span = new TextAppearanceSpan(this, R.style.no_change);
            // Styles only the last character of the rating text.
            ratingText.setSpan(span, i - 1, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mScoreText.setText(ratingText);
        }
        mDistanceTraffic.setText("");
        // The prefix is always present, so distanceText is never empty and the check below always
        // passes.
        String distanceText = (new StringBuilder()).append("\u8DDD\u79BB").append(facility.distanceDisplayText).toString();
        if (!TextUtils.isEmpty(distanceText))
            mDistanceTraffic.setText(distanceText);
        mBusissTimeText.setText("");
        // The opening-hours line is hidden when there is no openTime.
        if (!TextUtils.isEmpty(facility.openTime)) {
            mBusissTimeText.setVisibility(View.VISIBLE);
            mBusissTimeText.setText((new StringBuilder()).append("\u8425\u4E1A\u65F6\u95F4\uFF1A").append(facility.openTime).toString());
        } else {
            mBusissTimeText.setVisibility(View.GONE);
        }
        // The product area is shown only with a description, and it is clickable only when a
        // detail URL exists; otherwise its listener is removed.
        if (!TextUtils.isEmpty(facility.hotelDescription)) {
            final TextView productHLine = (TextView) mProductLayout.findViewById(R.id.hotel_map_bottom_products_hline);
            mProductLayout.setVisibility(View.VISIBLE);
            mProductIntroductionText.setText(facility.hotelDescription);
            if (!TextUtils.isEmpty(facility.productDetailUrl)) {
                productHLine.setVisibility(View.VISIBLE);
                mProductLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        gotoProductH5Url(facility);
                    }
                });
            } else {
                productHLine.setVisibility(View.GONE);
                mProductLayout.setOnClickListener(null);
            }
        } else {
            mProductLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tap on category poiType. Tapping the current category again hides all POIs, but
     * only after a successful query; traffic (13) also qualifies when hotelDataType is 3.
     */
    final void updateBtnState(int poiType) {
        // Resetting first means a toggle-off leaves every button unselected.
        resetButtonState();
        if (nCurrPoiType == poiType && (mPoiState == POI_STATE_QUERY_SUCCESS || hotelDataType == 3 && poiType == 13)) {
            android.os.Message message = mHandler.obtainMessage();
            message.what = GOOGLE_MAP_HIDE_MARK_ACTION;
            message.arg1 = poiType;
            mHandler.sendMessage(message);
            return;
        }
        // A valid new choice is remembered before the query state is checked, so a query still in
        // flight will draw it when the handler redraws.
        nCurrPoiType = poiType;
        View view;
        TextView labelView;
        switch (poiType) {
            case 13:
                mTrafficBg.setImageResource(R.drawable.traffic_select);
                labelView = mTrafficText;
                view = mTrafficLoading;
                break;
            case 14:
                mPoiFoodBg.setImageResource(R.drawable.food_select);
                labelView = mPoiFoodText;
                view = mPoiFoodLoading;
                break;
            case 15:
                mPoiEntertainmentBg.setImageResource(R.drawable.hotel_poi_entertainment_select);
                labelView = mPoiEntertainmentText;
                view = mPoiEntertainmentLoading;
                break;
            case 16:
                mPoiTouristBg.setImageResource(R.drawable.hotel_sight_selected);
                labelView = mPoiTouristText;
                view = mPoiTouristLoading;
                break;
            case 17:
                mPoiShopBg.setImageResource(R.drawable.hotel_shop_select);
                labelView = mPoiShopText;
                view = mPoiShopLoading;
                break;
            default:
                return;
        }
        // State 0 or 1 shows this category's spinner and waits for the query result.
        labelView.setVisibility(View.VISIBLE);
        if (mPoiState == POI_STATE_INIT_MAP || mPoiState == POI_STATE_START_QUERY) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
        // After a successful query, markers are drawn through the handler, not directly.
        if (mPoiState == POI_STATE_QUERY_SUCCESS) {
            android.os.Message addMarkMessage = mHandler.obtainMessage();
            addMarkMessage.what = GOOGLE_MAP_ADD_MARK_ACTION;
            addMarkMessage.arg1 = poiType;
            mHandler.sendMessage(addMarkMessage);
            return;
        }
        // After a failed query, a retry is started when the network is up; otherwise a dialog
        // tagged net_not_connected_dialog offers settings, handled in onPositiveBtnClick.
        if (mPoiState == POI_STATE_QUERY_FAILED) {
            boolean networkAvailable = NetworkUtil2.isNetworkAvailable();
            if (networkAvailable) {
                sendPoiSearchService();
                return;
            } else {
                showExecuteInfoDialog(getResources().getString(R.string.network_not_useable), getResources().getString(R.string.network_not_useable_notice), "net_not_connected_dialog", false, false, getResources().getString(R.string.Setting), getResources().getString(R.string.Cancel));
            }
        }
    }

    /**
     * Argument order matches autoZoomToSpan: minimum latitude, minimum longitude, maximum
     * latitude, maximum longitude.
     */
    private void zoomToSpan(double minLat, double minLon, double maxLat, double maxLon) {
        if (mWebView != null)
            mWebView.loadUrl((new StringBuilder()).append("javascript:zoomToSpan(").append(minLat).append(",").append(minLon).append(",").append(maxLat).append(",").append(maxLon).append(")").toString());
    }

    /**
     * The back control ignores rapid repeat taps and then behaves like a hardware back key press.
     */
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick())
            return;
        CtripActionLogUtil.logCode("c_back");
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * The base-class fields are set before super.onCreate; the layout must be set before bindView
     * looks up its views.
     */
    protected void onCreate(Bundle bundle) {
        PageCode = "hotel_oversea_detailmap";
        mNeedTabBar = true;
        super.onCreate(bundle);
        mCtLocationManager = LocationManager2.getInstance(this);
        setContentView(R.layout.activity_oversea_hotel_detail_map);
        initialData();
        bindView();
    }

    /**
     * Sets the flag after the base teardown, and mHandler drops any message handled after it.
     */
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
    }

    /**
     * Only the startup no-network dialog finishes the page; cancelling the retry dialog just
     * closes it.
     */
    public void onNegtiveBtnClick(String tag) {
        if ("dialog_no_network".equals(tag))
            finishCurrentActivity();
    }

    /**
     * Either network dialog opens the wireless settings screen on its positive button.
     */
    public void onPositiveBtnClick(String tag) {
        if ("dialog_no_network".equals(tag) || NET_NOT_CONNECTED_DIALOG.equals(tag)) {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    /**
     * Without network, the blocking dialog is shown on every resume and the map is not loaded;
     * once a resume has network, the map HTML and bridges are installed, at most once.
     */
    public void onResume() {
        super.onResume();
        if (!NetworkUtil2.isNetworkAvailable()) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "dialog_no_network");
            builder.setDialogTitle(getString(R.string.network_not_useable));
            builder.setDialogContext(getString(R.string.network_not_useable_notice));
            builder.setPostiveText(getString(R.string.Setting));
            builder.setNegativeText(getString(R.string.Cancel));
            builder.setSpaceable(false);
            builder.setBackable(false);
            DialogHelper2.showDialog(getSupportFragmentManager(), builder.creat(), null, this);
        } else {
            if (mJSMapHelper == null)
                mJSMapHelper = GoogleMapHtmlBuilder.getInstance();
            if (mWebView != null && !mIsJSAdded) {
                mWebView.addJavascriptInterface(JsConsole.getInstance(), "console");
                mWebView.addJavascriptInterface(new MapDataDAO(this), "mapDAO");
                // The page is built by GoogleMapHtmlBuilder and loaded with an empty base URL; the
                // page later calls onMapLoaded through the mapDAO bridge.
                mWebView.loadDataWithBaseURL("", mJSMapHelper.buildHtml(), "text/html", "utf-8", "");
                mIsJSAdded = true;
            }
        }
    }

    /**
     * Shows a single-button dialog; cancelable maps to the back key and cancelByTouchOutside maps
     * to outside taps.
     */
    protected void showErrorInfo(String tag, String title, String content,
                                 String buttonText, boolean cancelByTouchOutside, boolean cancelable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setDialogContext(content);
        builder.setTag(tag);
        builder.setDialogTitle(title);
        builder.setBackable(cancelable);
        builder.setSpaceable(cancelByTouchOutside);
        builder.setSingleText(buttonText);
        CtripDialogExchangeModel dialogModel = builder.creat();
        DialogHelper2.showDialog(getSupportFragmentManager(), dialogModel, null, this);
    }

    /**
     * Shows a two-button dialog; an empty button text leaves that button's text unset on the
     * builder.
     */
    protected void showExecuteInfoDialog(String title, String content, String tag, boolean cancelByTouchOutside,
                                         boolean cancelable, String positiveText, String negativeText) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        builder.setTag(tag);
        builder.setDialogTitle(title);
        builder.setDialogContext(content);
        builder.setBackable(cancelable);
        if (!TextUtils.isEmpty(positiveText))
            builder.setPostiveText(positiveText);
        if (!TextUtils.isEmpty(negativeText))
            builder.setNegativeText(negativeText);
        DialogHelper2.showDialog(getSupportFragmentManager(), builder.creat(), null, this);
    }

    /**
     * Stateless singleton exposed to the page as "console"; each message is written to the debug
     * log with a fixed prefix.
     */
    public static final class JsConsole {
        private static final JsConsole INSTANCE = new JsConsole();

        public static JsConsole getInstance() {
            return INSTANCE;
        }

        @JavascriptInterface
        public void log(String message) {
            LogUtil.d((new StringBuilder()).append("js_console_detail=").append(message).toString());
        }

        private JsConsole() {
        }
    }

    /**
     * Bridge exposed to the page as "mapDAO"; its methods run on the WebView's background thread,
     * not the UI thread, so UI work is sent back through runOnUiThread or mHandler.
     */
    public static final class MapDataDAO {
        final OverseaHotelDetailMapActivity activity;

        /**
         * Lets the page know how many markers to request; a null list counts as 0.
         */
        @JavascriptInterface
        public int getDataSize() {
            return activity.mOverlayItems == null ? 0 : activity.mOverlayItems.size();
        }

        /**
         * Any failure, such as an index outside the list, returns 0.0 in place of a coordinate.
         */
        @JavascriptInterface
        public double getItemLat(int index) {
            double latitude = 0.0D;
            // The unboxing of Double.valueOf yields the same value as the field.
            try {
                latitude = Double.valueOf(activity.mOverlayItems.get(index).getLatLng().latitude);
            } catch (Exception exception) {
            }
            return latitude;
        }

        @JavascriptInterface
        public double getItemLon(int index) {
            double longitude = 0.0D;
            try {
                longitude = Double.valueOf(activity.mOverlayItems.get(index).getLatLng().longitude);
            } catch (Exception exception) {
            }
            return longitude;
        }

        /**
         * Builds the info-window HTML with the HTML-escaped name and distance in separate spans,
         * so a name like "A&B" becomes "A&amp;B"; unlike the coordinate getters, an out-of-range
         * index throws here.
         */
        @JavascriptInterface
        public String getItemName(int index) {
            StringBuffer html = new StringBuffer();
            HotelItemModel item = activity.mOverlayItems.get(index);
            html.append("<div>");
            html.append("<span>");
            String name = item.getName();
            if (!TextUtils.isEmpty(name))
                html.append(TextUtils.htmlEncode(name));
            html.append("</span>");
            html.append("<br/>");
            html.append("<span>");
            if (!TextUtils.isEmpty(item.getDistanceText()))
                html.append(TextUtils.htmlEncode(item.getDistanceText()));
            html.append("</span>");
            html.append("<br/>");
            html.append("</div>");
            return html.toString();
        }

        /**
         * Maps the marker's state to a bundled asset path; a null state, an unmatched state or any
         * exception falls back to the normal icon.
         */
        @JavascriptInterface
        public String getMarkerIcon(int index) {
            try {
                HotelItemModel.HotelState state = activity.mOverlayItems.get(index).getHotelState();
                if (state != null)
                    switch (state) {
                        case Soldout:
                            return "file:///android_asset/map_smal_full.png";
                        case Discount:
                            return "file:///android_asset/ico_map_shopping_zhe.png";
                        case CashReturn:
                            return "file:///android_asset/ico_map_shopping_fan.png";
                        case Normal:
                            return "file:///android_asset/map_smal_normal.png";
                    }
            } catch (Exception exception) {
                Log.d("tag", (new StringBuilder()).append("getMarkerIcon exception  e").append(exception.toString()).toString());
            }
            return "file:///android_asset/map_smal_normal.png";
        }

        @JavascriptInterface
        public void onMapCenterChanged(double latitude, double longitude) {
        }

        @JavascriptInterface
        public void onMapLoadFailed() {
            Log.d("morgan", (new StringBuilder()).append("onMapLoadFailed").toString());
        }

        /**
         * The page calls this when the map is ready; initMapData touches views and the WebView, so
         * it is moved to the UI thread.
         */
        @JavascriptInterface
        public void onMapLoaded() {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.initMapData();
                }
            });
        }

        @JavascriptInterface
        public void onMapZoomChanged(int zoom) {
        }

        /**
         * Index 0 is the hotel marker and opens no detail bar; any other index is matched by name
         * against the list of the current category.
         */
        @JavascriptInterface
        public void onMarkerClicked(int index) {
            if (index != 0 && activity.mWebView != null) {
                String name = activity.mOverlayItems.get(index).getName();
                Log.d("tag", (new StringBuilder()).append("webViewjsPoiMarkerName").append(name).toString());
                HotelNearbyFacilityInformationViewModel facility = new HotelNearbyFacilityInformationViewModel();
                // With no category selected or an empty list, the fresh empty model is kept, so
                // the bar opens with blank fields.
                switch (activity.nCurrPoiType) {
                    default:
                        break;

                    case 13:
                        if (activity.mMapPoiCacheBean.trafficList.size() > 0)
                            facility = activity.getLocalMarkerModel(activity.mMapPoiCacheBean.trafficList, name);
                        break;
                    case 14:
                        if (activity.mMapPoiCacheBean.restaurantList.size() > 0)
                            facility = activity.getLocalMarkerModel(activity.mMapPoiCacheBean.restaurantList, name);
                        break;
                    case 15:
                        if (activity.mMapPoiCacheBean.entertainmentList.size() > 0)
                            facility = activity.getLocalMarkerModel(activity.mMapPoiCacheBean.entertainmentList, name);
                        break;
                    case 16:
                        if (activity.mMapPoiCacheBean.scenicList.size() > 0)
                            facility = activity.getLocalMarkerModel(activity.mMapPoiCacheBean.scenicList, name);
                        break;
                    case 17:
                        if (activity.mMapPoiCacheBean.shoppingList.size() > 0)
                            facility = activity.getLocalMarkerModel(activity.mMapPoiCacheBean.shoppingList, name);
                        break;
                }
                // The chosen model is copied to a final local so the posted Runnable can capture
                // it.
                final HotelNearbyFacilityInformationViewModel markerModel = facility;
                // Both UI steps run on the main thread in this order, because popBottomPoiWindow
                // looks up the views that updateBottomBar fills.
                activity.mHandler.post(new Runnable() {
                    public void run() {
                        activity.popBottomPoiWindow(markerModel);
                        activity.updateBottomBar(markerModel);
                    }
                });
            }
        }

        @JavascriptInterface
        public void searchOnScreenMapBy(double latitude, double longitude, double radiusMetres) {
        }

        /**
         * Holds the activity for the WebView's lifetime, since onResume passes in the live
         * instance.
         */
        public MapDataDAO(OverseaHotelDetailMapActivity activity) {
            this.activity = activity;
        }
    }
}
