package ctrip.android.view.destination.poi.list.map.helper;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import ctrip.android.view.destination.support.map.bean.DestinationOverLay;

/**
 * info window
 */
class PoiMarkerManager$5 implements AMap.InfoWindowAdapter {

    PoiMarkerManager$5(PoiMarkerManager poiMarkerManager) {
        helper = poiMarkerManager;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the map use getInfoContents inside its default window frame.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        DestinationOverLay poi = (DestinationOverLay) marker.getObject();
        if (poi != null) {
            // Builds a new view each time the window is shown, so the click listener is bound to
            // this marker's overlay.
            PoiMarkerViewHolder holder = PoiMarkerFactory.createMarkerViewHolder(helper.inflater, poi, true);
            View contentView = holder.view;
            contentView.setOnClickListener(new PoiMarkerManager$5$1(this, poi));
            helper.tempOverlay = poi;

            return contentView;
        } else {
            return null;
        }
    }

    final PoiMarkerManager helper;
}
