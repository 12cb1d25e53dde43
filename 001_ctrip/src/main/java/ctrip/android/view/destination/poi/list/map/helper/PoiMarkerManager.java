package ctrip.android.view.destination.poi.list.map.helper;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.view.R;
import ctrip.android.view.destination.external.HotelDetailRequester;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.map.PoiListGaodeMapActivity;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Marker管理类
 *
 * @see PoiListGaodeMapActivity
 */
@SuppressLint("InflateParams")
public class PoiMarkerManager {

    DestinationOverLay tempOverlay;

    Timer refreshTimer;

    ArrayList<DestinationOverLay> transportOverlays;
    ArrayList<DestinationOverLay> sightOverlays;
    ArrayList<DestinationOverLay> restaurantOverlays;
    ArrayList<DestinationOverLay> shoppingOverlays;
    ArrayList<DestinationOverLay> hotelOverlays;
    ArrayList<DestinationOverLay> funnyOverlays;

    private AMap aMap;
    PoiListGaodeMapActivity activity;

    private ArrayList<Marker> searchMarkers;

    private DestinationOverLay selectedOverlay = null;

    private boolean lastFilterState = false;

    int cameraMode = 0;

    /**
     * 构造函数
     */
    public PoiMarkerManager(PoiListGaodeMapActivity activity) {
        searchMarkers = new ArrayList<Marker>();
        transportOverlays = new ArrayList<DestinationOverLay>();
        hotelOverlays = new ArrayList<DestinationOverLay>();
        restaurantOverlays = new ArrayList<DestinationOverLay>();
        shoppingOverlays = new ArrayList<DestinationOverLay>();
        sightOverlays = new ArrayList<DestinationOverLay>();
        funnyOverlays = new ArrayList<DestinationOverLay>();

        this.activity = activity;

        inflater = LayoutInflater.from(this.activity);
        aMap = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMap();
        if (aMap != null) {
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    // In fixed mode with preset POIs the preset list is drawn; otherwise the first
                    // load is a filtered search around the initial camera.
                    if (PoiMarkerManager.this.activity.fixedPoiMode
                            && PoiMarkerManager.this.activity.poiOverlays.size() > 0) {
                        updateOverlays(PoiMarkerManager.this.activity.poiOverlays);
                    } else {
                        searchWithFilters();
                    }
                }
            });

            //地图拖动和缩放监听
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Fixed mode never reloads on pan or zoom, so the preset markers stay as they
                    // are.
                    if (PoiMarkerManager.this.activity.fixedPoiMode) return;
                    // cameraMode 0 means no programmatic move has happened yet, so the first
                    // finished move is treated as a user move (mode 2).
                    if (cameraMode == 0) {
                        //手动加载数据
                        cameraMode = 2;
                    }

                    // Mode 2 (user move or single-point centering) reloads at once; modes 1 and 3
                    // set by code wait one second so back-to-back programmatic moves collapse into
                    // one search.
                    if (cameraMode == 2) {
                        searchWithFilters();

                    } else {
                        // Only one pending refresh may exist; the old timer is cancelled before a
                        // new one is made.
                        if (refreshTimer != null) {
                            refreshTimer.cancel();
                        }
                        refreshTimer = new Timer();

                        cameraMode = 2;
                        refreshTimer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                // The timer thread clears itself first, then hops to the UI thread
                                // because the search touches views and the map.
                                cancelRefresh();
                                PoiMarkerManager.this.activity.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        searchWithFilters();
                                    }
                                });

                            }
                        }, 1000);
                    }

                }
            });

            //地图单击事件监听
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    //关闭infowindow
                    if (selectedOverlay != null) {
                        if (selectedOverlay.marker != null) {
                            selectedOverlay.marker.hideInfoWindow();
                        }
                        selectedOverlay = null;
                    }
                }
            });

            //Marker点击监听
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Only markers carrying a DestinationOverLay react; search markers fall
                    // through and the click is still consumed by returning true.
                    if (marker.getObject() instanceof DestinationOverLay) {
                        DestinationOverLay lay = (DestinationOverLay) marker.getObject();

                        //再次点击已选中的点时打开详情
                        if (selectedOverlay != null && selectedOverlay.equals(lay)) {
                            openPoiDetail(lay);
                            return true;
                        }

                        //关闭上一个infowindow
                        if (selectedOverlay != null && selectedOverlay.marker != null) {
                            selectedOverlay.marker.hideInfoWindow();
                        }
                        selectedOverlay = lay;
                        tempOverlay = lay;
                        marker.showInfoWindow();
                    }
                    return true;
                }
            });

            // Both callbacks return null, so the map library falls back to its default info
            // window.
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
    }

    LayoutInflater inflater;

    /**
     * options is the category bit mask built in searchWithFilters, e.g. sight plus hotel is 1 + 16
     * = 17.
     */
    private void loadPois(final int options) {
        activity.loadingTextView.setVisibility(View.VISIBLE);
        activity.loadingTextView.setText("加载中...");
        if (!NetworkUtil2.isNetworkAvailable()) {
            activity.loadingTextView.setVisibility(View.GONE);
            Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
        } else {
            final String[] searchPoint = getCenterCoordinate();
            if (searchPoint == null) {
                activity.loadingTextView.setVisibility(View.GONE);
            } else {
                final float radius = getRadiusMeters();
                // The radius is the distance from the camera centre to the top-middle of the
                // screen, in metres, turned into kilometres; anything under 1 km is raised to 1.2,
                // e.g. 600 m gives 1.2 rather than 0.6.
                double range = radius / 1000;
                if (range < 1) range = 1.2;

                PoiOverlayConverter.searchPois(options, searchPoint[0], searchPoint[1], String
                        .valueOf(range), new SearchCallback<ArrayList<DestinationOverLay>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final ArrayList<DestinationOverLay> overlays, int total) {
                        activity.loadingTextView.setVisibility(View.GONE);
                        // Results are passed as the old list with no new list, so only out-of-view
                        // pruning and marker creation apply to them.
                        mergeOverlays(overlays, null);
                    }

                    @Override
                    public void onFailure(ResponseModel model) {
                        activity.loadingTextView.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * 打开Poi详情，酒店打开酒店详情
     */
    private void openPoiDetail(DestinationOverLay lay) {
        ClickTracker.logClick("map_poi");
        // Hotels go to the hotel detail screen; every other type goes to the generic POI detail.
        if (GSMapType.HOTEL.equals(lay.mapType)) {
            new HotelDetailRequester(activity, -1, lay.itemID).openHotelDetail();
        } else {
            PoiDetailActivity.start(activity, lay.itemID, lay.itemName, lay.getPoiType());
        }
    }

    /**
     * 更新Marker覆盖物
     *
     * @param overlays 待更新的Poi列表
     */
    private void updateOverlays(ArrayList<DestinationOverLay> overlays) {

        // Becomes true once two valid points differ, which decides between fitting bounds and
        // centring on one point.
        boolean hasWorthMultiMapSearch = false;
        double tempLat = -1;
        double tempLng = -1;
        // Invalid coordinates are removed from the caller's list in place; i is stepped back so
        // the next element is not skipped.
        for (int i = 0; i < overlays.size(); i++) {
            DestinationOverLay o = overlays.get(i);
            double lat = StringUtil.toDouble(o.latitude);
            double lng = StringUtil.toDouble(o.longitude);
            if (!CityModelHelper.isAvailableCoordinate(lat, lng)) {
                overlays.remove(i);//除去无效坐标
                i--;
                continue;
            }
            // -1 marks "no point seen yet"; a real first point at latitude -1 would be read as
            // unset.
            if (tempLat == -1) {
                tempLat = lat;
                tempLng = lng;
            } else {
                if (!hasWorthMultiMapSearch) {
                    if (tempLat != lat || tempLng != lng)
                        hasWorthMultiMapSearch = true;
                }
            }
        }
        if (overlays.size() > 1) {
            if (hasWorthMultiMapSearch) {
                //更新zoom
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (DestinationOverLay l : overlays) {
                    builder.include(l.getLatLng());
                }
                // Fits every point with 1 px padding; mode 3 makes the following camera-finish
                // wait for the timer.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                        builder.build(), 1));
                cameraMode = 3;
            } else {
                //更新map center
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(overlays.get(0).getLatLng(), 14));
                cameraMode = 2;
            }
        } else if (overlays.size() == 1) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(overlays.get(0).getLatLng(), 14));
            cameraMode = 2;
        }

        // Clears every marker on the map, so all markers below are rebuilt from scratch.
        aMap.clear();

        if (activity.fixedPoiMode && activity.poiOverlays.size() > 0) {
            selectedOverlay = activity.poiOverlays.get(0);

            addMarkers(activity.poiOverlays);

            if (selectedOverlay != null && selectedOverlay.marker != null)
                selectedOverlay.marker.showInfoWindow();
        }
        // Outside fixed mode the preset POIs are appended to the current category's list, which
        // therefore keeps them across later merges.
        if (!activity.fixedPoiMode && activity.poiOverlays.size() > 0) {

            ArrayList<DestinationOverLay> list = getCategoryList();
            if(list!=null){
                list.addAll(activity.poiOverlays);
                addMarkers(list);
            }
        }
    }

    /**
     * 合并Overlay
     *
     * @param oldOverlays 旧的点收据
     * @param newOverlays 新的点数据
     */
    private void mergeOverlays(ArrayList<DestinationOverLay> oldOverlays, ArrayList<DestinationOverLay> newOverlays) {
        // Old points outside the visible region are dropped unless they are the main POI, which
        // always stays.
        LatLngBounds bounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        if (bounds != null) {
            for (int i = 0; i < oldOverlays.size(); i++) { // 需要老化的点
                DestinationOverLay tempOverlay = oldOverlays.get(i);
                LatLng latLng = tempOverlay.getLatLng();
                if ((latLng == null || !bounds.contains(latLng)) && !tempOverlay.isMainPoi) {
                    if (tempOverlay.marker != null) {
                        tempOverlay.marker.setVisible(false);
                        tempOverlay.marker.destroy();
                        tempOverlay.marker = null;
                    }
                    oldOverlays.remove(i); // 移除点
                    i--;
                }
            }
        }
        if (newOverlays != null) {
            for (DestinationOverLay overlay : newOverlays) { // 需要新增的点
                // Relies on DestinationOverLay.equals to skip duplicates already on the map.
                if (!oldOverlays.contains(overlay)) { // 是否已经存在
                    // In fixed mode the selected overlay of the current type is not added again,
                    // since it is already shown.
                    if (!(activity.fixedPoiMode
                            && activity.currentMapType.equals(overlay.mapType)
                            && selectedOverlay != null
                            && selectedOverlay.equals(overlay))) {
                        oldOverlays.add(overlay); // 添加点
                    }

                }
            }
        }

        addMarkers(oldOverlays); // 生成标记点
    }

    /**
     * 移除Markers
     */
    private void removeMarkers(ArrayList<DestinationOverLay> overlays) {
        // A null list is ignored; overlays stay in the list with their marker cleared so
        // addMarkers can rebuild them.
        if (overlays == null) return;
        for (int i = 0; i < overlays.size(); i++) {
            DestinationOverLay tempOverlay = overlays.get(i);
            if (tempOverlay.marker != null) {
                tempOverlay.marker.setVisible(false);
                tempOverlay.marker.destroy();
                tempOverlay.marker = null;

            }
        }
    }

    /**
     * Never returns null, so the null branch in loadPois is not reached by this method.
     */
    final String[] getCenterCoordinate() {
        CameraPosition cp = aMap.getCameraPosition();
        LatLng pos = cp.target;
        String[] point = {String.valueOf(pos.latitude),
                String.valueOf(pos.longitude)};
        return point;
    }

    /**
     * Returns 0 when there is no map or the projection call throws; loadPois then uses 1.2 km.
     */
    final float getRadiusMeters() {
        float radiusMeters = 0;
        if (aMap != null) {
            CameraPosition cp = aMap.getCameraPosition();
            LatLng pos = cp.target;
            DisplayMetrics dis = activity.getResources().getDisplayMetrics();
            int w = dis.widthPixels;

            try {
                radiusMeters = AMapUtils.calculateLineDistance(pos,
                        aMap.getProjection().fromScreenLocation(new
                                Point(w / 2, 0)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return radiusMeters;
    }

    /**
     * 创建标记点
     *
     * @param overlays 待标注的点集合
     */
    private void addMarkers(ArrayList<DestinationOverLay> overlays) { // 创新新的点
        for (int i = 0; i < overlays.size(); i++) {

            final DestinationOverLay tempOverlay = overlays.get(i);

            // Overlays that already have a marker are kept, so calling this repeatedly only
            // creates the missing ones.
            if (tempOverlay.marker != null) { // 如果已经存在，跳过本点

            } else {

                // Fixed mode always uses icon markers; otherwise the activity's icon mode picks
                // icon or text.
                if (activity.fixedPoiMode) {
                    MarkerOptions o = PoiMarkerFactory.buildIconMarkerOptions(inflater,
                            tempOverlay);
                    tempOverlay.marker = aMap.addMarker(o);
                    tempOverlay.marker.setObject(tempOverlay);
                } else {
                    MarkerOptions o = null;
                    if (!activity.isIconMode()) {
                        o = PoiMarkerFactory.buildTextMarkerOptions(inflater, tempOverlay);
                    } else {
                        o = PoiMarkerFactory.buildIconMarkerOptions(inflater, tempOverlay);
                    }
                    tempOverlay.marker = aMap.addMarker(o);
                    tempOverlay.marker.setObject(tempOverlay);
                }
            }

        }
        // Hiding and showing each search marker again keeps them drawn above the POI markers just
        // added.
        for (Marker marker : searchMarkers) {
            marker.setVisible(false);
            marker.setVisible(true);
        }
    }

    final void searchWithFilters() {
        // 类别位：1 SIGHT, 2 SHOPPING, 4 FUNNY, 8 RESTAURANT, 16 HOTEL
        int options = 0;
        if (activity.sightChecked) {
            options += 1;
        }
        if (activity.shoppingChecked) {
            options += 2;
        }
        if (activity.funnyChecked) {
            options += 4;
        }
        if (activity.restaurantChecked) {
            options += 8;
        }
        if (activity.hotelChecked) {
            options += 16;
        }

        // With no category checked no request is made and existing markers stay.
        if (options != 0) {
            loadPois(options);
        }
    }

    private ArrayList<DestinationOverLay> getCategoryList(){
        ArrayList<DestinationOverLay> temp = null;
        // Returns null for types without a list; callers must check before use.
        switch (activity.currentMapType){
            case SIGHT:
                temp = sightOverlays;
                break;
            case RESTAURANT:
                temp = restaurantOverlays;
                break;
            case HOTEL:
                temp = hotelOverlays;
                break;
            case SHOPPING:
                temp = shoppingOverlays;
                break;
            case FUNNY:
                temp = funnyOverlays;
                break;
            case TRANSPORT:
                temp = transportOverlays;
                break;
            default:
                break;

        }
        return temp;
    }

    /**
     * 取消刷新同屏内Poi的定时器
     */
    public void cancelRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Hiding a category destroys its markers and replaces its list; showing one issues a search
     * for just that category's bit.
     */
    public void setCategoryVisible(GSMapType mapType,boolean visible){
        if(visible == false){
            switch (mapType){
                case HOTEL:
                    removeMarkers(hotelOverlays);
                    hotelOverlays.clear();
                    hotelOverlays = null;
                    hotelOverlays = new ArrayList<DestinationOverLay>();
                    break;
                case FUNNY:
                    removeMarkers(funnyOverlays);
                    funnyOverlays.clear();
                    funnyOverlays = null;
                    funnyOverlays = new ArrayList<DestinationOverLay>();
                    break;
                case SIGHT:
                    removeMarkers(sightOverlays);
                    sightOverlays.clear();
                    sightOverlays = null;
                    sightOverlays = new ArrayList<DestinationOverLay>();
                    break;
                case RESTAURANT:
                    removeMarkers(restaurantOverlays);
                    restaurantOverlays.clear();
                    restaurantOverlays = null;
                    restaurantOverlays = new ArrayList<DestinationOverLay>();
                    break;
                case SHOPPING:
                    removeMarkers(shoppingOverlays);
                    shoppingOverlays.clear();
                    shoppingOverlays = null;
                    shoppingOverlays = new ArrayList<DestinationOverLay>();
                    break;
            }
        }else{
            switch (mapType){
                case HOTEL:
                    loadPois(16);
                    break;
                case FUNNY:
                    loadPois(4);
                    break;
                case SIGHT:
                    loadPois(1);
                    break;
                case RESTAURANT:
                    loadPois(8);
                    break;
                case SHOPPING:
                    loadPois(2);
                    break;
            }

            if(selectedOverlay!= null&&selectedOverlay.marker!=null) selectedOverlay.marker.hideInfoWindow();
        }
        ArrayList<DestinationOverLay> list = getCategoryList();
        // When the icon/text mode has changed since the last call, the current category's markers
        // are rebuilt in the new style.
        if(!activity.fixedPoiMode&&lastFilterState!=activity.isIconMode()){
            removeMarkers(list);
            addMarkers(list);
            lastFilterState = activity.isIconMode();
        }
        aMap.invalidate();
    }

    /**
     * 添加搜索结果的marker
     */
    public void addSearchMarker(String[] point, int resId, String snippet, boolean withAnim) {
        // Ignores the call when the map is missing or the point has fewer than two entries or is
        // not a valid coordinate.
        if (aMap == null || point == null || point.length < 2) return;

        double searchLat = StringUtil.toDouble(point[0]);
        double searchLng = StringUtil.toDouble(point[1]);
        if (!CityModelHelper.isAvailableCoordinate(searchLat, searchLng))
            return;

        LatLng searchLatLng = new LatLng(searchLat, searchLng);
        BitmapDescriptor descriptor = BitmapDescriptorFactory
                .fromResource(resId);
        MarkerOptions latLngPoint = new MarkerOptions().position(
                searchLatLng).icon(descriptor);
        Marker searchedMarker = aMap.addMarker(latLngPoint);
        //删除同类搜索Marker
        for (int i = 0; i < searchMarkers.size(); i++) {
            Marker m = searchMarkers.get(i);
            if (m.getTitle() != null && searchedMarker.getTitle() != null && m.getTitle().equals(searchedMarker.getTitle())) {
                m.hideInfoWindow();

                m.setVisible(false);
                m.destroy();
                searchMarkers.remove(i);
                break;
            }
        }
        searchMarkers.add(searchedMarker);
        if (withAnim) {
            // Recentres at the current zoom; mode 1 delays the reload triggered by this move.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(searchLatLng, aMap.getCameraPosition().zoom));
            cameraMode = 1;
        }
    }

}
