/*
 * Receives clicks on markers carrying a TravelMapItem, routed by PoiMarkerManager.
 */
package ctrip.android.view.schedule.map;

import com.amap.api.maps2d.model.Marker;

public interface TravelMarkerClickListener
{

    public abstract void onTravelItemClick(Marker marker);
}
