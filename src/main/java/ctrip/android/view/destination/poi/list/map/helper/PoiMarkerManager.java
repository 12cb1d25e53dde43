/*
 * Drives an AMap map: it installs camera, click, marker and info-window listeners, searches places
 * around the camera, and keeps one overlay list per category whose markers it creates and
 * destroys. When the map loads, the camera goes to the activity's handed-over places or to the
 * cached location. Each finished camera move then calls searchWithFilters, which packs the ticked
 * categories into bits for loadPois. A reply counts only while the camera still has the request's
 * center and radius; it is split by poiType and merged into the lists, which drop off-screen
 * entries and add missing markers. cameraMode and selectedOverlay are shared with the listeners.
 */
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
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Marker管理类
 *
 * @see PoiListGaodeMapActivity
 */
@SuppressLint("InflateParams")
public class PoiMarkerManager {

    /**
     * The place whose marker was tapped last, or whose info window was built last.
     */
    DestinationOverLay tempOverlay;

    /**
     * The pending delayed search after a camera move made by code. It is null when no search is
     * pending, and the camera listener cancels any old timer before making a new one, so at most
     * one is scheduled.
     */
    Timer refreshTimer;

    /**
     * One list per category, each holding the overlays kept on the map together with their
     * markers. mergeOverlays prunes and extends these lists, and setCategoryVisible swaps one for
     * an empty list.
     */
    ArrayList<DestinationOverLay> transportOverlays;
    ArrayList<DestinationOverLay> sightOverlays;
    ArrayList<DestinationOverLay> restaurantOverlays;
    ArrayList<DestinationOverLay> shoppingOverlays;
    ArrayList<DestinationOverLay> hotelOverlays;
    ArrayList<DestinationOverLay> funnyOverlays;

    private AMap aMap;
    PoiListGaodeMapActivity activity;

    /**
     * Markers placed by addSearchMarker. They are kept apart from the category lists, so merging
     * or hiding a category does not touch them.
     */
    private ArrayList<Marker> searchMarkers;

    /**
     * The place whose info window is open. A second tap on its marker opens its detail page, and a
     * map click clears it.
     */
    private DestinationOverLay selectedOverlay = null;

    /**
     * The icon-mode flag at the last marker rebuild in setCategoryVisible. It starts false, which
     * matches the text markers that addMarkers builds when icon mode is off.
     */
    private boolean lastFilterState = false;

    /**
     * 0 before any camera handling; 1 after addSearchMarker moved the camera; 2 once moves should
     * search at once; 3 after updateOverlays fitted several places. Modes 1 and 3 make the next
     * finished move search through a one-second timer.
     */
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

        // One inflater is shared by every marker and info window this manager builds.
        inflater = LayoutInflater.from(this.activity);
        aMap = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMap();
        // If getMap returns null, none of the listeners below are installed.
        if (aMap != null) {
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    // Posted to the UI thread because this work moves the camera, changes views
                    // and adds markers.
                    PoiMarkerManager.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            restoreCameraMode();
                            if (CityModelHelper.isLocationCacheAvailable())
                            {
                                // Marks the cached located point with a fixed drawable and an
                                // empty snippet, without moving the camera.
                                addSearchMarker(new String[] {
                                    String.valueOf(CityModelHelper.getCachedLatitude()), String.valueOf(CityModelHelper.getCachedLongitude())
                                }, 0x7f02070d, "", false);
                            }
                        }
                    });
                }
            });

            //地图拖动和缩放监听
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // A fixed map never searches when the camera moves.
                    if (PoiMarkerManager.this.activity.fixedPoiMode) return;
                    // For example, the first move after load finds 0 and searches at once as mode
                    // 2. After updateOverlays fits bounds (mode 3), the move it caused waits 1000
                    // ms, and the mode goes back to 2, so later moves search at once.
                    if (cameraMode == 0) {
                        //手动加载数据
                        cameraMode = 2;
                    }

                    if (cameraMode == 2) {
                        searchWithFilters();

                    } else {
                        // Cancelling the previous timer keeps only the latest delayed search.
                        if (refreshTimer != null) {
                            refreshTimer.cancel();
                        }
                        refreshTimer = new Timer();

                        cameraMode = 2;
                        refreshTimer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                // This runs on the timer thread. It clears the timer field first,
                                // then passes the search to the UI thread, because
                                // searchWithFilters reads the map and the activity's views.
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
                        // Clearing the selection means the next tap on that marker selects it
                        // again instead of opening its detail.
                        selectedOverlay = null;
                    }
                }
            });

            //Marker点击监听
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Only markers carrying a DestinationOverLay, set in addMarkers, are handled;
                    // search markers carry none and are only consumed.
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
                    // Returning true for every marker marks the tap as handled, so the map does
                    // none of its default marker-click handling.
                    return true;
                }
            });

            // The place card in the marker's info window; a tap on it opens the place.
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null makes the map fall back to getInfoContents inside its default
                    // window frame.
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    final DestinationOverLay poi = (DestinationOverLay) marker.getObject();
                    if (poi != null) {
                        // The card is built anew each time the window is drawn, in the active
                        // style unless the place is the main one.
                        MarkerViewHolder holder = PoiMarkerFactory.createMarkerViewHolder(inflater, poi, true);
                        View contentView = holder.rootView;
                        contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!poi.isMainPoi) {
                                    ClickTracker.track("c_map_around_card");
                                    openPoiDetail(poi);
                                }
                            }
                        });
                        tempOverlay = poi;
                        return contentView;
                    } else {
                        return null;
                    }
                }
            });
        }
    }

    LayoutInflater inflater;

    /**
     * Puts the camera where the map starts: on its handed-over places, which it marks, else on the
     * located point. A fixed map stays on its places; otherwise the places around the camera are
     * searched.
     */
    final void restoreCameraMode() {
        boolean hasPlaces = activity.poiOverlays.size() > 0;
        if (hasPlaces) {
            // updateOverlays also removes places with invalid coordinates from
            // activity.poiOverlays and sets cameraMode.
            updateOverlays(activity.poiOverlays);
        } else if (CityModelHelper.isLocationCacheAvailable()) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CityModelHelper.getCachedLatitude(),
                    CityModelHelper.getCachedLongitude()), 14));
        }
        // A fixed map that has places shows only those places; in every other case the area around
        // the camera is searched.
        if (!hasPlaces || !activity.fixedPoiMode) {
            searchWithFilters();
        }
    }

    private void loadPois(final int options) {
        // The loading label is shown first and hidden on every path: no network, the reply checks,
        // or the early return.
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
                // The radius is in meters from the center to the screen's top edge; range is sent
                // in kilometers with a floor. For example, 800 m gives 0.8, which is below 1, so
                // 1.2 is sent; 2500 m gives 2.5.
                final float radius = getRadiusMeters();
                double range = radius / 1000;
                if (range < 1) range = 1.2;

                // radius and searchPoint capture the radius and center at request time; replies are
                // checked against them.
                ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(new PoiSearchForMapEvent(new SearchCallback<List<DistrictPoiSearchForMapResultModel>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(ResponseModel apimodelerror) {
                        if (Checker.needBreak(activity)) {
                            return;
                        }
                        activity.loadingTextView.setVisibility(View.GONE);
                        String coordinate[] = getCenterCoordinate();
                        // The toast shows only while the camera keeps the request's center and
                        // radius, so failures of searches that a later move replaced stay silent.
                        if (coordinate != null && getRadiusMeters() == radius && searchPoint[0].equals(coordinate[0]) && searchPoint[1].equals(coordinate[1]))
                        {
                            Toast.makeText(activity, "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(List<DistrictPoiSearchForMapResultModel> resultList, int i) {
                        ArrayList sightList;
                        ArrayList restaurantList;
                        ArrayList shoppingList;
                        ArrayList hotelList;
                        ArrayList funnyList;
                        ArrayList transportList;
                        if (Checker.needBreak(activity)) {
                            return;
                        }
                        activity.loadingTextView.setVisibility(View.GONE);
                        String coordinate[] = getCenterCoordinate();
                        // A reply to a search whose center or radius no longer matches the camera
                        // is dropped, because merging prunes against the visible region of the
                        // moment.
                        if (coordinate == null || getRadiusMeters() != radius || !searchPoint[0].equals(coordinate[0]) || !searchPoint[1].equals(coordinate[1])) {
                            return;
                        }
                        // A null or empty list shows a toast and leaves every category list as it
                        // was.
                        if (resultList == null || resultList.size() == 0) {
                            Toast.makeText(activity, "\u5f53\u524d\u8303\u56f4\u5185\u6ca1\u6709\u7ed3\u679c", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        sightList = new ArrayList();
                        restaurantList = new ArrayList();
                        shoppingList = new ArrayList();
                        hotelList = new ArrayList();
                        funnyList = new ArrayList();
                        transportList = new ArrayList();
                        Iterator iterator = resultList.iterator();
                        while (iterator.hasNext()) {
                            DistrictPoiSearchForMapResultModel result = (DistrictPoiSearchForMapResultModel) iterator.next();
                            // Server poiType codes map to categories: 8 hotel, 3 restaurant, 1
                            // shopping, 0 sight, 2 funny, and 4 to 7 transport. Any other code is
                            // dropped.
                            switch (result.poiType) {
                                case 8:
                                    hotelList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.HOTEL));
                                    break;
                                case 3:
                                    restaurantList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.RESTAURANT));
                                    break;
                                case 1:
                                    shoppingList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.SHOPPING));
                                    break;
                                case 0:
                                    sightList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.SIGHT));
                                    break;
                                case 2:
                                    funnyList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.FUNNY));
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    transportList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.TRANSPORT));
                                    break;
                            }
                        }
                        // Transport overlays are always merged; the other categories only when their
                        // box is ticked, so hidden categories are not updated.
                        mergeOverlays(transportOverlays, transportList);
                        if (activity.sightChecked) {
                            mergeOverlays(sightOverlays, sightList);
                        }
                        if (activity.restaurantChecked) {
                            mergeOverlays(restaurantOverlays, restaurantList);
                        }
                        if (activity.hotelChecked) {
                            mergeOverlays(hotelOverlays, hotelList);
                        }
                        if (activity.shoppingChecked) {
                            mergeOverlays(shoppingOverlays, shoppingList);
                        }
                        if (activity.funnyChecked) {
                            mergeOverlays(funnyOverlays, funnyList);
                        }
                        return;
                    }
                }), options, searchPoint[0], searchPoint[1], String.valueOf(range), 0, "");
            }
        }
    }

    /**
     * 打开Poi详情，酒店打开酒店详情
     */
    private void openPoiDetail(DestinationOverLay lay) {
        ClickTracker.logClick("map_poi");
        // Hotels open through HotelDetailRequester. Every other type opens PoiDetailActivity with
        // the place's id, name and poi type.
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

        // Scans the caller's list in place. Entries with invalid coordinates are removed (i--
        // revisits the shifted slot), and hasWorthMultiMapSearch becomes true once any valid point
        // differs from the first valid one.
        boolean hasWorthMultiMapSearch = false;
        double tempLat = -1;
        double tempLng = -1;
        for (int i = 0; i < overlays.size(); i++) {
            DestinationOverLay o = overlays.get(i);
            double lat = StringUtil.toDouble(o.latitude);
            double lng = StringUtil.toDouble(o.longitude);
            if (!CityModelHelper.isAvailableCoordinate(lat, lng)) {
                overlays.remove(i);//除去无效坐标
                i--;
                continue;
            }
            // tempLat still at -1 means no valid point has been seen yet, so this point becomes
            // the reference.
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
        // For example, two places at different spots fit the camera to their bounds with 1 px
        // padding and set mode 3. Two at the same spot, or a single place, center the camera at
        // zoom 14 and set mode 2. An empty list leaves the camera where it is.
        if (overlays.size() > 1) {
            if (hasWorthMultiMapSearch) {
                //更新zoom
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (DestinationOverLay l : overlays) {
                    builder.include(l.getLatLng());
                }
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

        // Removes every marker from the map before the places are drawn again.
        aMap.clear();

        if (activity.fixedPoiMode && activity.poiOverlays.size() > 0) {
            // In fixed mode the first place becomes the selection, and its info window opens once
            // addMarkers has given it a marker.
            selectedOverlay = activity.poiOverlays.get(0);

            addMarkers(activity.poiOverlays);

            if (selectedOverlay != null && selectedOverlay.marker != null)
                selectedOverlay.marker.showInfoWindow();
        }
        if (!activity.fixedPoiMode && activity.poiOverlays.size() > 0) {

            // Outside fixed mode the places are appended to the current category's live list, so
            // later merges keep or prune them with the rest. Without a current category, nothing
            // is drawn.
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
        // Pruning uses the region visible at merge time. An old entry outside it, or without a
        // position, loses its marker and leaves the list unless it is the main place. If the map
        // gives no bounds, nothing is pruned.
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
                // contains relies on DestinationOverLay.equals, so a place that is already kept is
                // not added twice and keeps its marker.
                if (!oldOverlays.contains(overlay)) { // 是否已经存在
                    // In fixed mode, the selected place of the current category is never added to
                    // the list again.
                    if (!(activity.fixedPoiMode
                            && activity.currentMapType.equals(overlay.mapType)
                            && selectedOverlay != null
                            && selectedOverlay.equals(overlay))) {
                        oldOverlays.add(overlay); // 添加点
                    }

                }
            }
        }

        // addMarkers only creates markers for entries that have none, so entries that were kept
        // are not redrawn.
        addMarkers(oldOverlays); // 生成标记点
    }

    /**
     * 移除Markers
     */
    private void removeMarkers(ArrayList<DestinationOverLay> overlays) {
        // Destroys the markers but keeps the entries, with marker set to null so that addMarkers
        // can build them again.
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
     * Built with String.valueOf, so loadPois can compare centers by string equality.
     */
    final String[] getCenterCoordinate() {
        CameraPosition cp = aMap.getCameraPosition();
        LatLng pos = cp.target;
        String[] point = {String.valueOf(pos.latitude),
                String.valueOf(pos.longitude)};
        return point;
    }

    /**
     * The distance in meters from the camera target to the screen point (w/2, 0), the middle of
     * the top edge. It returns 0 when there is no map or the projection throws.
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
        // Entries that already have a marker are skipped. Fixed mode always uses icon markers;
        // otherwise isIconMode picks between icon and text. setObject links each marker back to
        // its place for the click and info-window listeners.
        for (int i = 0; i < overlays.size(); i++) {

            final DestinationOverLay tempOverlay = overlays.get(i);

            if (tempOverlay.marker != null) { // 如果已经存在，跳过本点

            } else {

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
        // Each search marker is hidden and shown again after the category markers are added.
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

        // For example, sight and hotel ticked give 1 + 16 = 17. With nothing ticked, no request is
        // sent and the markers stay as they are.
        if (options != 0) {
            loadPois(options);
        }
    }

    /**
     * Returns the live list for activity.currentMapType, not a copy, so what a caller adds changes
     * the kept overlays. It returns null for any type outside the six categories.
     */
    private ArrayList<DestinationOverLay> getCategoryList(){
        ArrayList<DestinationOverLay> temp = null;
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
        // The timer task also calls this before its search runs, so refreshTimer is null again
        // once the delayed search starts.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Hiding a category destroys its markers and swaps in an empty list. Showing one requests only
     * that category's bit and closes any open info window. TRANSPORT matches neither switch.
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
        // Outside fixed mode, a change of icon mode since the last call rebuilds the current
        // category's markers in the new style.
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
        // Nothing happens without a map, with fewer than two strings, or with coordinates that
        // CityModelHelper rejects.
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
        // The new marker is added first. Then the first older search marker with an equal non-null
        // title is destroyed and dropped, so at most one marker per title is kept.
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
        // With animation the camera moves to the point at the current zoom, and mode 1 makes the
        // search triggered by that move wait for the timer.
        if (withAnim) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(searchLatLng, aMap.getCameraPosition().zoom));
            cameraMode = 1;
        }
    }

    /**
     * on map click
     */
    static class NoOpMapClickListener implements AMap.OnMapClickListener {

        /**
         * Keeps the manager in helper; onMapClick ignores every click.
         */
        NoOpMapClickListener(PoiMarkerManager poiMarkerManager) {
            helper = poiMarkerManager;
        }

        @Override
        public void onMapClick(LatLng latlng) {
        }

        final PoiMarkerManager helper;
    }
}
