/*
 * Supplies the info window for AMap markers on the hotel map. getInfoWindow returns null, so the
 * map keeps its default frame and uses getInfoContents. That method shows the marker title and
 * looks up the marker's hotel through the activity's resolver. A hotel that is found gets the
 * arrow and, for some marker types, a marketing icon.
 */
package ctrip.android.view.hotel.inland;

import ctrip.android.view.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import ctrip.base.logical.util.map.HotelInfoMarkerManager;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

class HotelMapInfoWindowAdapter implements AMap.InfoWindowAdapter {
    final HotelListMapActivity mapActivity;

    HotelMapInfoWindowAdapter(HotelListMapActivity hotelListMapActivity) {
        this.mapActivity = hotelListMapActivity;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated on every call and is not reused.
        View infoWindowView = LayoutInflater.from(this.mapActivity).inflate(R.layout.hotel_map_info_window, null);
        TextView textView = (TextView) infoWindowView.findViewById(R.id.hotel_map_infowaindow_tvtitle);
        ImageView marketTypeIcon = (ImageView) infoWindowView.findViewById(R.id.hotel_map_infowindow_marketingIcon);
        ImageView arrowIcon = (ImageView) infoWindowView.findViewById(R.id.hotel_infowindow_arrow_icon);
        textView.setText(marker.getTitle());
        WiseHotelInfoViewModel hotelModel = null;
        // A missing resolver is handled the same way as a marker with no hotel.
        if (this.mapActivity.markerResolver != null) {
            hotelModel = this.mapActivity.markerResolver.findHotelByMarker(marker);
        }
        if (hotelModel == null) {
            marketTypeIcon.setVisibility(View.GONE);
            arrowIcon.setVisibility(View.GONE);
            // When no hotel matches, the activity's infoWindowShown flag is cleared.
            if (this.mapActivity.infoWindowShown) {
                this.mapActivity.infoWindowShown = false;
            }
        } else {
            // Marker type 2 and type 4 each pick their own marketing drawable. Any other value
            // hides the icon.
            int marketingTypeValue = HotelInfoMarkerManager.getMarkerType(hotelModel);
            if (marketingTypeValue == 2) {
                marketTypeIcon.setImageResource(R.drawable.hotel_map_icon_marketing);
                marketTypeIcon.setVisibility(View.VISIBLE);
            } else if (marketingTypeValue == 4) {
                marketTypeIcon.setImageResource(R.drawable.hotel_map_icon_marketing_hui);
                marketTypeIcon.setVisibility(View.VISIBLE);
            } else {
                marketTypeIcon.setVisibility(View.GONE);
            }
            // The arrow is shown for every marker whose hotel was found, whatever its marketing
            // type.
            arrowIcon.setVisibility(View.VISIBLE);
        }
        return infoWindowView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
