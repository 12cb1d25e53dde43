/*
 * Base screen for a trip-schedule map: it turns the order list into map items, picks which city to
 * focus on, fits the map to that city's points, and searches for points of interest around the
 * selected item. onCreate either jumps to a forced item index or starts locating; the location
 * callback or a single-city shortcut then calls initTravelSchduleMapData, which fills mZoomLatLngs
 * and mCurrentTravelItemIndex before handing off to the subclass's startloadTravelSchduleMap.
 * Marker popups start POI searches whose results land in mRecommendPOICacheBean and are copied
 * into recommendPoiList before the subclass redraws its markers. Subclasses supply the map drawing
 * through the abstract methods.
 */
package ctrip.android.view.schedule.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationManager2;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.fragment.SchedulePoiDetailFragment;
import ctrip.android.view.schedule.map.AroundPoiMarkCallback;
import ctrip.android.view.schedule.map.MapCoordinateUtils;
import ctrip.android.view.schedule.map.MarkerInfoWindow;
import ctrip.android.view.schedule.map.TravelMapHelper;
import ctrip.android.view.schedule.map.TravelMapItem;
import ctrip.android.view.schedule.map.PoiPopupMenu;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.android.view.schedule.util.TraceLog;
import ctrip.base.core.util.MapNavigator;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.ImageSizeInfoModel;
import ctrip.business.basic.model.RecommendPoiModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.schedule.sender.TripRecommendPOISender;
import ctrip.viewcache.schedule.bean.RecommendPOICacheBean;

import java.util.ArrayList;
import java.util.List;

public abstract class TravelScheduleBaseMapActivity extends CtripBaseActivityV2 {
    public static final String EXTRA_FORCE_POS = "force_pos";
    /**
     * Raw icon sizes in pixels; the scaled constants below are exactly half of these, for example
     * 144 by 162 becomes 72 by 81 and 96 by 110 becomes 48 by 55.
     */
    protected static final int BigMarkerIconWidth = 144;
    protected static final int BigMarkerIconHeight = 162;
    protected static final int SmallMarkerIconWidth = 96;
    protected static final int SmallMarkerIconHeight = 110;

    //移至地图，在原图上的等比例
    protected static final int ScaledBigMarkerIconWidth = 72;
    protected static final int ScaledBigMarkerIconHeight = 81;
    protected static final int ScaledSmallMarkerIconHeight = 55;
    protected static final int ScaledSmallMarkerIconWidth = 48;

    protected static final int ArounPoiMarkerIconHeight = 36;
    protected static final int ArounPoiMarkerIconWidth = 36;

    protected static final int MaxMarkerZIndex = 999;
    protected static final int MinMarkerZIndex = 1;

    protected static final String LOCATION_INFO_DIALOG = "location_info_dialog";
    protected static final String SEND_POI_SEARCH_SERVICE = "SEND_POI_SEARCH_SERVICE";

    /**
     * Points the map is fitted to; initTravelSchduleMapData adds to it without clearing it here,
     * so points from earlier calls stay until a later duplicate trim or a subclass clears it.
     */
    protected ArrayList<LatLng> mZoomLatLngs = new ArrayList<LatLng>();
    protected LatLng mMyPosPoint;
    protected int mMapType;

    protected ArrayList<TravelOrderInformationModel> mTravelScheduleList;
    protected ArrayList<TravelMapItem> mTravelMapList;
    protected MarkerInfoWindow mAroundPoiMarkPopWindow;
    protected PoiPopupMenu mTravelMarkPopWindow;

    protected int mCurrentClickedAroundMarkPoiIndex;
    protected RecommendPOICacheBean mRecommendPOICacheBean = new RecommendPOICacheBean();
    protected ArrayList<RecommendPoiModel> recommendPoiList = new ArrayList<RecommendPoiModel>();
    /**
     * Index into mTravelMapList of the selected schedule item; POI searches and the marker popup
     * both read the item at this index.
     */
    protected int mCurrentTravelItemIndex;

    String currentMarkName;
    protected String sortTime;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected int mMaxmumX;
    protected int mMinimumX;
    protected int mMinimumY;
    protected boolean isShowPOIDetial;
    /**
     * Token of the most recent POI search, kept so that cancelPoiSearchService can cancel that
     * session when the marker popup closes.
     */
    private String lastToken;
    private ScheduleCardTypeListener mCtripLBSListener;
    private LocationManager2 locationMgr;
    /**
     * Removes the locating progress dialog by its tag; the isFinishing check skips the fragment
     * transaction once the activity is going away.
     */
    Runnable mDissmissDialog = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                FragmentUtil.removeByTag(getSupportFragmentManager(), LOCATION_INFO_DIALOG);
            }
        }
    };
    /**
     * Only the geocoded address drives the map; a bare coordinate result does nothing, so the
     * progress dialog stays up until an address or a failure arrives.
     */
    private LocationListener mLocateListener = new LocationListener() {
        @Override
        public void onCoordinateSuccess(LocationInfo info) {
        }

        @Override
        public void onGeoAddressSuccess(GeoAddress info) {
            // Posted to the main looper so the dialog is removed on the UI thread whatever thread
            // delivers this callback.
            new Handler(getMainLooper()).post(mDissmissDialog);
            String cityName = info.city;
            // Falls back to the province when the city is empty; if both are empty the index is
            // reset to 0 and the map is not initialised from this callback.
            if (TextUtils.isEmpty(cityName)) {
                cityName = info.province;
            }
            if (TextUtils.isEmpty(cityName)) {
                mCurrentTravelItemIndex = 0;
            } else {
                // 初始化目的地点以及轨迹
                initTravelSchduleMapData(cityName, false);
            }
            TraceLog.logInfo("TravelScheduleBaseMapActivity" + cityName);
        }

        @Override
        public void onLocationFail(CTLocation.CTLocationFailType type) {
            new Handler(getMainLooper()).post(mDissmissDialog);
            // When location services are off only a toast is shown and no map data is set up; any
            // other failure falls back to the first city in the trip.
            if (CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled
                    == type) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getString(R.string.travel_schedule_map_get_position_failed));
                    }
                });
            } else {
                String cityName = TravelMapHelper.getFirstCityName(mTravelMapList);
                initTravelSchduleMapData(cityName, false);
                TraceLog.logInfo("TravelScheduleBaseMapActivity locationFail");
            }
        }
    };

    /**
     * 取消正在进行poi搜索的session
     */
    final void cancelPoiSearchService() {
        if (!StringUtil.isEmpty(lastToken)) {
            cancelOtherSession(SEND_POI_SEARCH_SERVICE, lastToken);
        }
    }

    protected abstract void setMapCenter(LatLng latLng);

    protected abstract void fitMapBounds(LatLngBounds bounds);

    protected abstract void refreshAroundPoiMarkers(boolean repeat);

    protected abstract void startloadTravelSchduleMap();

    protected abstract void cleanMarkers();

    /**
     * When this returns false both fitMapBounds helpers return without moving the map.
     */
    protected abstract boolean checkMapData();

    protected abstract void clearAroundPoiMarkers();

    protected abstract void zoomMapBy(int count);

    /**
     * Compares coordinates with exact double equality, so two points that differ in the last digit
     * count as different.
     */
    private boolean findSameLatLng(List<LatLng> zoomList, LatLng latLng) {
        boolean result = false;
        for (int i = 0; i < zoomList.size(); i++) {
            LatLng llz = zoomList.get(i);
            if (latLng.latitude == llz.latitude
                    && latLng.longitude == llz.longitude) {
                result = true;
                break;
            }
        }
        return result;
    }

    // 初始化目的地轨迹
    final void initTravelSchduleMapData(String cityName, boolean notresetindex) {
        boolean isSameCity = false;
        for (int i = 0; i < mTravelMapList.size(); i++) {
            TravelMapItem mapItem = mTravelMapList.get(i);
            if (mapItem != null
                    && cityName != null
                    && mapItem.getCityName() != null
                    && (cityName.startsWith(mapItem.getCityName()) || mapItem
                    .getCityName().startsWith(cityName))) {
                isSameCity = true;
                break;
            }
        }
        if (!isSameCity) {
            cityName = TravelMapHelper.getFirstCityName(mTravelMapList);
        }

        //add Zoom LatLngs default made at first city with un-'notresetindex' rule
        boolean hasMadeAtFirstCity = false;
		for (int i = 0; i < mTravelMapList.size(); i++) {
            TravelMapItem mapItem = mTravelMapList.get(i);
            if (mapItem != null
                    && cityName != null
                    && mapItem.getCityName() != null
                    && (cityName.startsWith(mapItem.getCityName()) || mapItem
                    .getCityName().startsWith(cityName))) {
                mZoomLatLngs.add(mapItem.getLatLng());
                // Only the first matching item sets the current index, so with items [Beijing,
                // Shanghai, Shanghai] and city Shanghai the index becomes 1 while both Shanghai
                // points go into the zoom list.
                if (!hasMadeAtFirstCity && !notresetindex) {
                    mCurrentTravelItemIndex = i;
                    hasMadeAtFirstCity = true;
                }
            }
        }
        // Removes repeated points before the emptiness check, so several items at one place count
        // as a single point.
        trimSameLatLng(mZoomLatLngs);
        // When nothing matched and the selection is still the first item, the first item's point
        // is used so the map still has somewhere to go.
        if (mZoomLatLngs.isEmpty() && (mCurrentTravelItemIndex == 0)) {
            mZoomLatLngs.add(mTravelMapList.get(mCurrentTravelItemIndex).getLatLng());
        }
        startloadTravelSchduleMap();
    }

    /**
     * Computes the bounding box of the points. For example, (31, 121) and (39, 116) give a
     * southwest corner of (31, 116) and a northeast corner of (39, 121). A single point centres
     * the map instead, because its box would have no size.
     */
    protected void fitMapBounds(ArrayList<LatLng> zoomlats) {
        TraceLog.logDebug("Entry fitMapBounds");
        if (zoomlats == null || zoomlats.isEmpty()) {
            return;
        }
        if (checkMapData()) {
            double maxlat, minlat, maxlng, minlng;
            LatLng point = zoomlats.get(0);

            maxlat = point.latitude;
            minlat = point.latitude;
            maxlng = point.longitude;
            minlng = point.longitude;
            if (zoomlats.size() > 1) {
                int size = zoomlats.size();
                for (int i = 0; i < size; i++) {
                    LatLng zLanLng = zoomlats.get(i);
                    double lat = zLanLng.latitude;
                    double lng = zLanLng.longitude;
                    if (lat > maxlat) {
                        maxlat = lat;
                    }
                    if (lat < minlat) {
                        minlat = lat;
                    }
                    if (lng > maxlng) {
                        maxlng = lng;
                    }
                    if (lng < minlng) {
                        minlng = lng;
                    }
                }
                LatLng southwest = new LatLng(minlat, minlng);
                LatLng northeast = new LatLng(maxlat, maxlng);
                LatLngBounds bounds = LatLngBounds.builder().include(southwest).include(northeast).build();
                fitMapBounds(bounds);
            } else {
                LatLng result = zoomlats.get(0);
                setMapCenter(result);
            }
        }
    }

    /**
     * Same box computation as the list version, but a single point still goes through fitMapBounds
     * as a zero-size box rather than being centred.
     */
    public void fitMapBoundsWithAroundPoi(LatLng... latitudeAndLongtitude) {
        if (latitudeAndLongtitude == null || latitudeAndLongtitude.length == 0) {
            return;
        }

        if (checkMapData()) {
            double maxlat, minlat, maxlng, minlng;
            maxlat = latitudeAndLongtitude[0].latitude;
            minlat = latitudeAndLongtitude[0].latitude;
            maxlng = latitudeAndLongtitude[0].longitude;
            minlng = latitudeAndLongtitude[0].longitude;
            for (int i = 0; i < latitudeAndLongtitude.length; i++) {
                LatLng latLng = latitudeAndLongtitude[i];
                double lat = latLng.latitude;
                double lng = latLng.longitude;
                if (lat > maxlat) {
                    maxlat = lat;
                }
                if (lat < minlat) {
                    minlat = lat;
                }
                if (lng > maxlng) {
                    maxlng = lng;
                }
                if (lng < minlng) {
                    minlng = lng;
                }
            }
            LatLng southwest = new LatLng(minlat, minlng);
            LatLng northeast = new LatLng(maxlat, maxlng);
            LatLngBounds bounds = LatLngBounds.builder().include(southwest).include(northeast).build();
            fitMapBounds(bounds);

        }
    }

    /**
     * Types 1 to 4 each log their own click code; any other type logs nothing and the search still
     * goes ahead.
     */
    private void logCodeOnPopWindows(int type) {
        if (type == 1) {
            CtripActionLogUtil.logCode("c_click_scnic_daymap");
        } else if (type == 2) {
            CtripActionLogUtil.logCode("c_click_entertainment_daymap");
        } else if (type == 3) {
            CtripActionLogUtil.logCode("c_click_restaurant_daymap");
        } else if (type == 4) {
            CtripActionLogUtil.logCode("c_click_shopping_daymap");
        }
    }

    /**
     * Searches around the currently selected item for POIs of the given type. The sender writes
     * its results into mRecommendPOICacheBean, and the callbacks below then drive the popup's
     * loading and reset states.
     */
    protected void sendPoiSearchService(int type, BasicCoordinateTypeEnum poiType) {
        // Copied into a final local so the anonymous callback can read it for the loading state
        // and the empty-result message.
        final int curType = type;
        logCodeOnPopWindows(type);

        final TravelMapItem item = mTravelMapList.get(mCurrentTravelItemIndex);
        BasicCoordinateModel coordinateModel = new BasicCoordinateModel();
        coordinateModel.latitude = String.valueOf(item.getLatLng().latitude);
        coordinateModel.longitude = String.valueOf(item.getLatLng().longitude);
        coordinateModel.coordinateEType = poiType;
        ImageSizeInfoModel sizemodel = new ImageSizeInfoModel();
        SchedulePoiDetailFragment.fillImageSize(this, sizemodel);
        SenderResultModel senderResultModel = TripRecommendPOISender
                .getInstance().sendGetRecommendPOIListWithType(type, coordinateModel,
                        sortTime, sizemodel, mRecommendPOICacheBean);
        lastToken = senderResultModel.getToken();
        // Passes the new token to cancelOtherSession under the same tag that
        // cancelPoiSearchService later uses.
        cancelOtherSession(SEND_POI_SEARCH_SERVICE, lastToken);
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderResultModel).build();

        exchangeModel.addActivityEntry(new BusinessCallback() {

            @Override
            public void onBusinessFail(String token, ResponseModel responseModel,
                                          boolean fromCacheData) {
                if (mTravelMarkPopWindow != null) {
                    mTravelMarkPopWindow.resetIcons();
                }
                if (responseModel != null
                        && !StringUtil.isEmpty(responseModel.getErrorInfo())) {
                    ToastUtil.show(responseModel.getErrorInfo());
                } else {
                    ToastUtil.show("加载失败，请稍候再试");
                }
            }

            @Override
            public void onBusinessStart(SenderResultModel resultModel) {
                if (mTravelMarkPopWindow != null) {
                    mTravelMarkPopWindow.showLoadingState(curType);
                }
            }

            @Override
            public void onBusinessSuccess(String token, ResponseModel responseModel,
                                          boolean fromCacheData) {
                if (mTravelMarkPopWindow != null) {
                    mTravelMarkPopWindow.resetIcons();
                }
                // An empty list only shows a "none nearby" toast and keeps the popup open;
                // otherwise the results replace recommendPoiList, the markers are redrawn, and the
                // popup is closed.
                if (mRecommendPOICacheBean.recommendPoiList != null
                        && mRecommendPOICacheBean.recommendPoiList.size() == 0) {
                    ToastUtil.show("没有找到附近的"
                            + TravelMapHelper.getTypeName(curType));
                } else {
                    recommendPoiList.clear();
                    recommendPoiList.addAll(mRecommendPOICacheBean.recommendPoiList);
                    // Remembered so that openNearbyFragment can label the POI card with the item
                    // the search was made around.
                    currentMarkName = TravelMapHelper.getItemName(item);

                    refreshAroundPoiMarkers(true);
                    if (mTravelMarkPopWindow != null && mTravelMarkPopWindow.isShowing()) {
                        mTravelMarkPopWindow.dismiss();
                    }
                }

            }
        });

        BusinessDialogHelper.sendBusiness(exchangeModel, null, this);
    }

    /**
     * Shows a progress dialog under the same tag as the startup locating dialog, then starts
     * locating with the card listener, which is given the target item first.
     */
    private void sendGPSService(TravelMapItem item) {
        showProcessDialog("", getString(R.string.location_loading), LOCATION_INFO_DIALOG, false, true, false);
        mCtripLBSListener.setTravelMapItem(item);
        locationMgr.startLocating(mCtripLBSListener);
    }

    protected void goRoute(TravelMapItem item) {
        CtripActionLogUtil.logCode("c_click_navigate_daymap");
        sendGPSService(item);
    }

    /**
     * 从点击了，导航按钮的点弹出地图选择菜单
     */
    final void showNavigationPopMenu(TravelMapItem item) {
        if (item == null || item.getTravelModel() == null) {
            return;
        }
        Bundle bundle = ScheduleUtil.buildMapBundle(item.getTravelModel());

        if (bundle.getBoolean("CAN")) {
            int type = MapNavigator.MAP_TYPE_GAODE;
            if (bundle.getInt("MAP") == 1) {
                type = MapNavigator.MAP_TYPE_GOOGLE;
            }
            LatLng point = item.getLatLng();
            String latStr = String.valueOf(point.latitude);
            String lonStr = String.valueOf(point.longitude);
            Bundle params = new Bundle();
            params.putString("mGeoLatStr", latStr);
            params.putString("mGeoLongStr", lonStr);
            params.putString("mGeoLatStr_google", latStr);
            params.putString("mGeoLongStr_google", lonStr);
            LocationInfo location = ScheduleUtil.getCurrentLocation();
            MapNavigator.getInstance(this).showNavigation(String.valueOf(location.latitude), String.valueOf(location.longitude), "当前位置", params, "", type);
        }
    }


    /**
     * Any open popup is closed first so only one is shown at a time; closing the new menu cancels
     * its pending POI search.
     */
    protected void showMarkPopUpWindows(View v, View.OnClickListener
            onClickListener) {
        dismissAllPopUpWindows();
        mTravelMarkPopWindow = new PoiPopupMenu(getApplicationContext(), mTravelMapList.get(mCurrentTravelItemIndex));
        mTravelMarkPopWindow.showAt(v);
        if (onClickListener != null) {
            mTravelMarkPopWindow.setItemClickListener(onClickListener);
        }
        mTravelMarkPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TraceLog.logDebug("mTravelMarkPopWindow::onDismiss");
                cancelPoiSearchService();
            }
        });
    }

    /**
     * Same as showMarkPopUpWindows, but the menu is placed with a horizontal offset given by
     * width.
     */
    protected void showMarkPopUpWindowsInResizeCenter(int width, View v, View.OnClickListener
            onClickListener) {
        dismissAllPopUpWindows();
        mTravelMarkPopWindow = new PoiPopupMenu(getApplicationContext(), mTravelMapList.get(mCurrentTravelItemIndex));
        mTravelMarkPopWindow.showAtWithOffset(v, width);
        if (onClickListener != null) {
            mTravelMarkPopWindow.setItemClickListener(onClickListener);
        }
        mTravelMarkPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TraceLog.logDebug("mTravelMarkPopWindow::onDismiss");
                cancelPoiSearchService();
            }
        });
    }

    protected void dismissAllPopUpWindows() {
        dismissMarkPopWindow();
        dismissAroundPoiMarkPopWindow();
    }

    /**
     * The field is cleared only when the window was showing; a hidden window keeps its reference.
     */
    protected void dismissAroundPoiMarkPopWindow() {
        if (mAroundPoiMarkPopWindow != null
                && mAroundPoiMarkPopWindow.isShowing()) {
            mAroundPoiMarkPopWindow.dismiss();
            mAroundPoiMarkPopWindow = null;
        }
    }

    protected void dismissMarkPopWindow() {
        if (mTravelMarkPopWindow != null && mTravelMarkPopWindow.isShowing()) {
            mTravelMarkPopWindow.dismiss();
            mTravelMarkPopWindow = null;
        }
    }

    /**
     * Reads the screen size and the marker margin limits. With a 1080-pixel screen and a px_42
     * offset of 42, mMaxmumX is 1038. The intent gives the map type, the sort time used by POI
     * searches, and an optional forced item index, where -1 means none.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationMgr = LocationManager2.getInstance(this);
        DisplayMetrics dm = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
        mScreenWidth = DensityUtil.getScreenSize(dm)[0];
        mScreenHeight = DensityUtil.getScreenSize(dm)[1];

        mMinimumX = getResources().getDimensionPixelOffset(R.dimen.px_42);
        mMaxmumX = mScreenWidth - mMinimumX;
        mMinimumY = getResources().getDimensionPixelOffset(R.dimen.px_164);

        mCtripLBSListener = new ScheduleCardTypeListener(this);
        mMapType = getIntent().getIntExtra(
                "TRAVELDAY_MAP_TYPE", 0);
        sortTime = getIntent().getStringExtra(
                "TRAVELDAY_TIME");
        int forcePos = getIntent().getIntExtra(EXTRA_FORCE_POS, -1);

        mTravelScheduleList = TravelMapHelper.getOrderList();
        LocationInfo location = ScheduleUtil.getCurrentLocation();
        // The helper takes longitude first and then latitude, the reverse of the LatLng
        // constructor.
        mMyPosPoint = MapCoordinateUtils.createLatLng(location.longitude, location.latitude);
        mTravelMapList = TravelMapHelper.buildMapItems(mTravelScheduleList);
        // A forced index skips locating entirely and keeps that index, because notresetindex is
        // true.
        if (forcePos != -1) {
            mCurrentTravelItemIndex = forcePos;
            initTravelSchduleMapData(mTravelMapList.get(mCurrentTravelItemIndex).getCityName(), true);
            startloadTravelSchduleMap();
        } else {
            startLocatePosition();
        }
    }

    @Override
    public void finishCurrentActivity() {
        CtripActionLogUtil.logCode("c_back_to_schedule_from_map_daymap");
        finish();
        // No enter animation is used, and the screen slides down as it leaves.
        overridePendingTransition(0,
                R.anim.push_down_out);
    }

    /**
     * 开启定位
     */
    private void startLocatePosition() {
        // Trips within a single city need no location fix and go straight to that city.
        if (TravelMapHelper.isSingleCity(mTravelScheduleList)) {
            String cityName = TravelMapHelper.getFirstCityName(mTravelMapList);
            initTravelSchduleMapData(cityName, false);
        } else {
            TraceLog.logDebug("开始定位。。。");
            showProcessDialog("", getString(R.string.travel_schedule_locating), LOCATION_INFO_DIALOG, false, false, false);
            locationMgr.startLocating(mLocateListener);
        }
    }

    /**
     * canTouchOutSideCancel sets whether the business request can be cancelled, and isCached sets
     * the spaceable flag; the tag lets the dialog be found and removed later.
     */
    protected void showProcessDialog(String title,
                                     String content, String tag, boolean canBack, boolean canTouchOutSideCancel, boolean isCached) {
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                CtripDialogType.PROGRESS, tag);
        builder.setTag(tag);

        builder.setDialogContext(content);
        builder.setBackable(canBack);
        builder.setSpaceable(isCached);
        builder.setBussinessCancleable(canTouchOutSideCancel);

        CtripDialogExchangeModel exchangeModel = builder.creat();

        DialogHelper2.showDialog(getSupportFragmentManager(), exchangeModel,
                null, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Back is consumed here and always closes the screen with the slide-down exit and the log
        // code.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finishCurrentActivity();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }


    /**
     * Removes repeated points in place and keeps the first occurrence of each, so [A, B, A]
     * becomes [A, B].
     */
    private void trimSameLatLng(ArrayList<LatLng> zoomlat) {
        if (zoomlat == null || zoomlat.isEmpty()) {
            return;
        }
        List<LatLng> zoomList = new ArrayList<LatLng>();
        for (int i = 0; i < zoomlat.size(); i++) {
            LatLng llt = zoomlat.get(i);
            if (!findSameLatLng(zoomList, llt)) {
                zoomList.add(llt);
            }
        }
        zoomlat.clear();
        zoomlat.addAll(zoomList);
    }

    /**
     * The click is logged even when the model is null, but no card is opened then.
     */
    protected void openNearbyFragment(AroundPoiMarkCallback aroundMarkCallback, RecommendPoiModel recommendPoiModel, String cardTypeTitle) {
        CtripActionLogUtil.logCode("c_click_detail_poi_daymap");
        if (recommendPoiModel != null) {
            // This flag stays true until the card is closed or dismissed; both overrides of
            // NearbyCardFragment clear it.
            isShowPOIDetial = true;
            final SchedulePoiDetailFragment travelNearbyCardFragment = new NearbyCardFragment(aroundMarkCallback, recommendPoiModel, cardTypeTitle);
            // A default label is used when no search has yet set a marker name.
            if (StringUtil.isEmpty(currentMarkName)) {
                currentMarkName = "当前选中行程";
            }
            travelNearbyCardFragment.setMarkName(currentMarkName);


            travelNearbyCardFragment.showCard(getSupportFragmentManager().beginTransaction(), "travel_nearby_card_fragment");
        }
    }

    /** The card openNearbyFragment shows; a class of its own, so that the system can create it again. */
    public static class NearbyCardFragment extends SchedulePoiDetailFragment {
        /**
         * Public no-argument constructor, needed so the system can create the fragment again.
         */
        public NearbyCardFragment() {
        }

        NearbyCardFragment(AroundPoiMarkCallback aroundMarkCallback, RecommendPoiModel recommendPoiModel, String cardTypeTitle) {
            super(aroundMarkCallback, recommendPoiModel, cardTypeTitle);
        }

        @Override
        public void closeCard(boolean backPress) {
            super.closeCard(backPress);
            // The instanceof check is false when the fragment is no longer attached, so the flag
            // is then left unchanged.
            if (getActivity() instanceof TravelScheduleBaseMapActivity) {
                ((TravelScheduleBaseMapActivity) getActivity()).isShowPOIDetial = false;
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (getActivity() instanceof TravelScheduleBaseMapActivity) {
                ((TravelScheduleBaseMapActivity) getActivity()).isShowPOIDetial = false;
            }
        }
    }
}
