/*
 * Decides from the model's address and coordinates whether the location header shows and whether
 * the address row opens the map. A tap builds a one-item overlay list from the model's poiId, name
 * and coordinates. It then launches the POI map with the model's type, address, region flag and
 * district.
 */
package ctrip.android.view.destination.transport.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ctrip.android.view.destination.poi.list.map.PoiMapLauncher;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Binds the place's location rows of an airport, station or port detail page: the address row
 * opens the place on the map; the header over it is hidden when the place has neither an address
 * nor coordinates.
 */
public class TransportInfoBinder {

    public static void bind(final Activity activity, final TransportViewModel model,
                            RelativeLayout addressLayout, LinearLayout headerLayout) {
        // With no model the views are left as they are, including any visibility or listener set
        // earlier.
        if (model == null) {
            return;
        }
        // Both latitude and longitude must be non-empty; one alone counts as no location.
        final boolean hasLocation = !StringUtil.isEmpty(model.latitude) && !StringUtil.isEmpty(model.longitude);
        if (StringUtil.isEmpty(model.address) && !hasLocation) {
            headerLayout.setVisibility(View.GONE);
            return;
        }
        headerLayout.setVisibility(View.VISIBLE);
        // An address without coordinates shows the header but gives the row no map listener, since
        // the map needs a point.
        if (!hasLocation) {
            return;
        }
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is dropped, so the map is not launched twice.
                if (Checker.isFastDoubleClick()) {
                    return;
                }
                ClickTracker.track("c_map");
                ArrayList<DestinationOverLay> overlays = new ArrayList<DestinationOverLay>();
                DestinationOverLay overlay = new DestinationOverLay(model.poiId, model.transportName,
                        model.latitude, model.longitude, 0.0, 0.0);
                overlays.add(overlay);
                PoiMapLauncher.launch(activity, overlays, model.poiType, model.address, "",
                        model.isInChina, model.districtId);
            }
        });
    }
}
