/*
 * Sets up the map in initView, places markers in initData and wires clicks in initListeners. The
 * last two use the map field that initView fills, and they skip their map work when it stays null
 * because the fragment or its map is missing. Markers come from the SimpleMapItemInfo entries in
 * the intent, with each title and subtitle used as the marker's title and snippet.
 */
package ctrip.base.logical.util.map;

import android.os.Parcelable;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.unicom.R;

import java.util.ArrayList;

/**
 * A map with a marker for each place handed over in "PARAM_ITEMS_LIST" (SimpleMapItemInfo), its
 * title and subtitle shown when the marker is tapped; the camera fits all of them.
 */
public class SimpleMapActivity extends CtripBaseMapActivity {

    @Override
    public void initView() {
        setContentView(R.layout.simple_map_layout);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.simple_map);
        if (mapFragment != null) {
            map = mapFragment.getMap();
        }
    }

    @Override
    public void initData() {
        Parcelable[] list = getIntent().getParcelableArrayExtra("PARAM_ITEMS_LIST");
        // With no item list or no map, the map is left untouched.
        if (list == null || map == null) {
            return;
        }
        ArrayList<LatLng> positions = new ArrayList<LatLng>();
        for (Parcelable parcelable : list) {
            SimpleMapItemInfo info = (SimpleMapItemInfo) parcelable;
            // Null entries are skipped and add no position.
            if (info == null) {
                continue;
            }
            LatLng position = new LatLng(info.latitude, info.longitude);
            map.addMarker(new MarkerOptions().position(position).title(info.title).snippet(info.subtitle));
            positions.add(position);
        }
        // One place is centered at zoom 15; two or more are fitted by bounds built from every
        // position; an empty list leaves the camera where it was.
        if (positions.size() == 1) {
            zoomTo(positions.get(0), 15);
        } else if (positions.size() > 1) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng position : positions) {
                boundsBuilder.include(position);
            }
            moveCameraToBounds(boundsBuilder.build());
        }
    }

    @Override
    public void initListeners() {
        findViewById(R.id.simple_map_back).setOnClickListener(backClickListener);
        if (map != null) {
            map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    marker.showInfoWindow();
                    // Returning true marks the click as handled, which is why the info window is
                    // opened explicitly on the line above.
                    return true;
                }
            });
        }
    }
}
