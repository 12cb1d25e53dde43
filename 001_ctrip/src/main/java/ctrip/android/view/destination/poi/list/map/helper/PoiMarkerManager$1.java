package ctrip.android.view.destination.poi.list.map.helper;

import com.amap.api.maps2d.AMap;

/**
 * 地图加载完成
 */
class PoiMarkerManager$1 implements AMap.OnMapLoadedListener {

    PoiMarkerManager$1(PoiMarkerManager poiMarkerManager) {
        helper = poiMarkerManager;
    }

    @Override
    public void onMapLoaded() {
        // Map-loaded callbacks are not assumed to arrive on the UI thread, so the camera and
        // marker work is posted there.
        helper.activity.runOnUiThread(new PoiMarkerManager$1$1(this));
    }

    final PoiMarkerManager helper;
}
