/*
 * Receives clicks on markers carrying a RecommendPoiModel, routed by PoiMarkerManager.
 */
package ctrip.android.view.schedule.map;

import com.amap.api.maps2d.model.Marker;

public interface RecommendMarkerClickListener
{

    public abstract void onRecommendPoiClick(Marker marker);
}
