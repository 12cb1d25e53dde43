package ctrip.android.view.destination.poi.list.map.helper;

import android.view.View;

import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.android.view.destination.util.ClickTracker;

class PoiMarkerManager$5$1 implements View.OnClickListener
{

    PoiMarkerManager$5$1(PoiMarkerManager$5 poiMarkerManager$5, DestinationOverLay destinationoverlay) {
        adapter = poiMarkerManager$5;
        poi = destinationoverlay;
    }

    @Override
    public void onClick(View view) {
        // The main POI's card does not open a detail page.
        if (!poi.isMainPoi) {
            ClickTracker.track("c_map_around_card");
            adapter.helper.openPoiDetail(poi);
        }
    }

    final PoiMarkerManager$5 adapter;
    final DestinationOverLay poi;
}
