/*
 * Camera listener for the POI map: it hides the loading view while the camera moves, and when a
 * move finishes it may schedule a filtered search. The shared refreshTimer and cameraMode fields
 * on PoiMarkerManager decide whether and when that search runs.
 */
package ctrip.android.view.destination.poi.list.map.helper;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;

import java.util.Timer;

/**
 * 地图中心点改变时POI刷新
 */
class PoiMarkerManager$2 implements AMap.OnCameraChangeListener {

    PoiMarkerManager$2(PoiMarkerManager poiMarkerManager) {
        helper = poiMarkerManager;
    }

    @Override
    public void onCameraChange(CameraPosition cameraposition) {
        helper.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraposition) {
        // Nothing happens when the activity is in map mode and the filter panel is hidden.
        if (!helper.activity.mapMode || helper.activity.isFilterPanelShown()) {
            // Outside map mode, each positive cameraMode count swallows one finished move without
            // searching; for example, a count of 2 skips the next two moves.
            if (!helper.activity.mapMode && helper.cameraMode > 0) {
                helper.cameraMode--;
            } else {
                // Debounce: cancelling any pending timer means only the last move within 600 ms
                // starts a search, so three quick pans give one search.
                if (helper.refreshTimer != null) {
                    helper.refreshTimer.cancel();
                    helper.refreshTimer = null;
                }
                helper.refreshTimer = new Timer();
                helper.refreshTimer.schedule(new PoiMarkerManager$2$1(this), 600L);
            }
        }
    }

    final PoiMarkerManager helper;
}
