/*
 * Builds info-window content for markers on the hotel list map, reading clusterOverlay and
 * isMapInitial from the owning WiseHotelListMapActivity. Each call inflates a new view that shows
 * the marker title and always hides the remark icon. The triangle is shown only when
 * clusterOverlay maps the marker to a hotel.
 */
package ctrip.android.view.hotel.wise;

import ctrip.android.view.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

class WiseHotelListInfoWindowAdapter implements AMap.InfoWindowAdapter {
	
	final WiseHotelListMapActivity mapActivity;
	
	WiseHotelListInfoWindowAdapter(WiseHotelListMapActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null makes the map library put getInfoContents inside its default window
		// frame.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
        View infoWindow = LayoutInflater.from(mapActivity)
                .inflate(R.layout.hotel_wise_detailmapview_item, null);
        TextView tvHotelName = (TextView) infoWindow.findViewById(R.id.tv_hotel_name);
        ImageView ivHotelMark = (ImageView) infoWindow.findViewById(R.id.iv_hotel_remark);
        ImageView ivHotelTriangle = (ImageView) infoWindow.findViewById(R.id.iv_triangle);
        ivHotelMark.setVisibility(View.GONE);
        tvHotelName.setText(marker.getTitle());
        WiseHotelInfoViewModel clickedItem = null;
        // With no cluster overlay yet, clickedItem stays null and the marker is treated as having
        // no hotel.
        if (mapActivity.clusterOverlay != null)
        	clickedItem = mapActivity.clusterOverlay.findHotelByMarker(marker);
        
        // For a marker with no matching hotel the triangle is hidden, and the activity's
        // isMapInitial flag is cleared if it is still set.
        if (clickedItem == null) {
        	ivHotelMark.setVisibility(View.GONE);
        	ivHotelTriangle.setVisibility(View.GONE);
        	if (mapActivity.isMapInitial){
        		/* 判断是否在地图初始化成功后 第一次执行marker visiable*/
        		mapActivity.isMapInitial = false;
        	}
        } else {
        	ivHotelTriangle.setVisibility(View.VISIBLE);
        }
        
        return infoWindow;
	}
	
}
