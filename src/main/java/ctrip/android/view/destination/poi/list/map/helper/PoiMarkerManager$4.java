/*
 * Marker click handler for the POI map. It keeps at most the last tapped marker's info window
 * open. Outside map mode with the filter panel hidden, a tap opens the POI detail. Otherwise the
 * tap toggles the marker's info window and records its overlay in tempOverlay.
 */
package ctrip.android.view.destination.poi.list.map.helper;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.android.view.destination.util.ClickTracker;

/**
 * on marker click
 */
class PoiMarkerManager$4 implements AMap.OnMarkerClickListener {

    PoiMarkerManager$4(PoiMarkerManager poiMarkerManager) {
        helper = poiMarkerManager;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Close the previously tapped marker's window when a different marker is tapped.
        if (helper.tempOverlay != null && helper.tempOverlay.marker != null && !helper.tempOverlay.marker.equals(marker)) {
            helper.tempOverlay.marker.hideInfoWindow();
        }
        DestinationOverLay poi = (DestinationOverLay) marker.getObject();
        if (!helper.activity.mapMode && !helper.activity.isFilterPanelShown()) {
            if (poi != null) {
                ClickTracker.track("c_map_around_point");
                helper.openPoiDetail(poi);
            }
        } else {
            // This may store null if the marker carries no overlay object.
            helper.tempOverlay = poi;
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            } else {
                marker.showInfoWindow();
            }
        }
        // Returning true marks the click as handled, so the map's default marker behaviour does
        // not also run.
        return true;
    }

    final PoiMarkerManager helper;
}
