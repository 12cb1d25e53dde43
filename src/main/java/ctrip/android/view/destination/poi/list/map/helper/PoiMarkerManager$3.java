package ctrip.android.view.destination.poi.list.map.helper;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

/**
 * on map click
 */
class PoiMarkerManager$3 implements AMap.OnMapClickListener {

    PoiMarkerManager$3(PoiMarkerManager poiMarkerManager) {
        helper = poiMarkerManager;
    }

    /**
     * Empty on purpose, so map taps do nothing.
     */
    @Override
    public void onMapClick(LatLng latlng) {
    }

    final PoiMarkerManager helper;
}
