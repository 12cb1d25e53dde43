/*
 * Places one AMap marker per hotel, with a fixed icon picked from the hotel's status and a title
 * made of short name plus price, and toggles the tapped marker's info window. setHotels re-keys
 * the hotel list by id, closes any open window and rebuilds every marker. addMarkers fills the
 * markers map, which findHotelByMarker later scans to turn a tapped marker back into its hotel.
 * Tapping an open info window passes that hotel to the registered HotelSelectListener. The
 * formatting and type helpers are public static, so other code can produce the same labels and
 * categories.
 */
package ctrip.base.logical.util.map;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.unicom.R;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.util.EnumUtil;
import ctrip.enumclass.HotelListV2FlagEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HotelInfoMarkerManager{
    private AMap map;
    private Map<Integer, HotelMapItem> hotelItems; // 酒店ID和ViewModel/经纬度的对应关系
    private Map<Integer, Marker> markers; // 酒店ID和Marker的对应关系
    private SoftReference mapRef;
    /**
     * Marker whose info window this class last opened; null when none is open. dismissInfoWindow
     * and clearAll read it.
     */
    Marker selectedMarker;
    HotelSelectListener listener;

    private int hotelCount;

    /**
     * The map is assigned before setHotels runs, so the empty first list already reaches
     * addMarkers, and both click listeners are installed before any hotel arrives.
     */
    public HotelInfoMarkerManager(Context context, AMap map) {
        mapRef = new SoftReference(this.map);
        hotelItems = new HashMap<Integer, HotelMapItem>();
        markers = new HashMap<Integer, Marker>();

        listener = null;

        this.map = map;
        setHotels(new ArrayList<HotelMapItem>());
    }


    /**
     * Maps a marker type to its drawable; TYPE_NORMAL and any unknown value fall back to the
     * normal icon. Example: TYPE_FULL_DISCOUNT (4) gives the gray discount icon.
     */
    private int getIconRes(int markerType) {
        int iconRes = R.drawable.s_map_normal;
        switch (markerType) {
            case HotelOverlayViewFactory.TYPE_FULL_NORMAL:// 全房普通
                iconRes = R.drawable.s_map_gray;
                break;
            case HotelOverlayViewFactory.TYPE_FULL_DISCOUNT:// 全房特惠
                iconRes = R.drawable.s_map_discout_gray;
                break;
            case HotelOverlayViewFactory.TYPE_GROUPON:
                iconRes = R.drawable.icon_map_tuan;
                break;
            case HotelOverlayViewFactory.TYPE_DISCOUNT:
                iconRes = R.drawable.s_map_discout;
                break;
            case HotelOverlayViewFactory.TYPE_NORMAL:
            default:
                iconRes = R.drawable.s_map_normal;
                break;
        }
        return iconRes;

    }

    /**
     * Returns the currency symbol plus the display price. It returns an empty string when there is
     * no price model or the numeric value is zero, so a title never shows a bare symbol or a zero
     * price.
     */
    public static String formatPrice(WiseHotelInfoViewModel hotel) {
        String price = "";
        int bitMap = hotel.hotelStatusBitMap;
        HotelTinyPriceModel priceModel = hotel.avgPrice;
        if (priceModel != null) {
            String currency = StringUtil.getCurrencySymbol(priceModel.currency);
            price = priceModel.price.getPriceValueForDisplay();
            if (priceModel.price.priceValue == 0) {
                price = "";
            }
            price = StringUtil.isEmpty(price) ? "" : currency + price;
        }
        return price;
    }

    /**
     * Prefers the short name and falls back to the full name, then truncates it. Names for which
     * PersonUtil.isEnString returns 1 keep 12 characters; all others keep 6, with "..." appended.
     * Example: a 9-character non-English name becomes its first 6 characters plus "...".
     */
    public static String formatHotelName(WiseHotelInfoViewModel hotel) {
        HotelBasicInformationModel info = hotel.hotelBasicInfo;
        String hotelName = info.hotelShortName;
        if (StringUtil.isEmpty(hotelName)) {
            hotelName = info.hotelName;
        }
        if (PersonUtil.isEnString(hotelName) == 1) {
            if (hotelName.length() > 12) {
                hotelName = hotelName.substring(0, 12) + "...";
            }
        } else {
            if (hotelName.length() > 6) {
                hotelName = hotelName.substring(0, 6) + "...";
            }
        }
        return hotelName;
    }

    /**
     * Chooses a type with fixed precedence. The FullRoom flag wins, giving the discount variant
     * when specialPriceRemark is non-empty. Next comes the RelateGroupon flag, then a non-empty
     * remark, and otherwise normal. Example: FullRoom and RelateGroupon both set with a remark
     * gives TYPE_FULL_DISCOUNT, and the groupon flag is never checked.
     */
    public static int getMarkerType(WiseHotelInfoViewModel hotel) {
        if (hotel == null)
            return HotelOverlayViewFactory.TYPE_NORMAL;
        int bitMap = hotel.hotelStatusBitMap;
        String rule = hotel.hotelAddInfo.specialPriceRemark;
        if (EnumUtil.isContainEnum(bitMap, HotelListV2FlagEnum.FullRoom)) {
            // 已经约满
            if (!StringUtil.isEmpty(rule)) {
                return HotelOverlayViewFactory.TYPE_FULL_DISCOUNT;
            }
            return HotelOverlayViewFactory.TYPE_FULL_NORMAL;
        } else if (EnumUtil.isContainEnum(bitMap,
                HotelListV2FlagEnum.RelateGroupon)) {
            // 团购
            return HotelOverlayViewFactory.TYPE_GROUPON;
        }
        if (!StringUtil.isEmpty(rule)) {
            // 特惠
            return HotelOverlayViewFactory.TYPE_DISCOUNT;
        }

        return HotelOverlayViewFactory.TYPE_NORMAL;
    }

    // 为每个酒店添加Marker，并设置Marker和InfoWindow的点击回调
    private void addMarkers() {
        if (map == null || this.hotelItems == null) {
            return;
        }
        clearMarkers(); // 再添加前先清空
        // A hotel id repeated in setHotels has only its last item here, so it gets one marker.
        for (Map.Entry<Integer, HotelMapItem> item : this.hotelItems.entrySet()) {
            HotelMapItem mapItem = item.getValue();
            WiseHotelInfoViewModel hotel = mapItem.getModel();

            String hotelName = formatHotelName(mapItem.getModel());
            String price = formatPrice(mapItem.getModel());
            LatLng position = mapItem.getPosition();

            int iconRes = getIconRes(getMarkerType(hotel));
            // Name and price are joined with no separator into the title, which the info window
            // displays.
            MarkerOptions marker = new MarkerOptions()
                    .position(position).title(hotelName + price).icon(
                            BitmapDescriptorFactory.fromResource(iconRes));

            Marker marketTag = map.addMarker(marker);
            // Keyed by hotel id, so markers and hotelItems share one key set after each rebuild.
            markers.put(mapItem.getHotelId(), marketTag);
        }
        // Both listeners are set again on every rebuild, replacing the earlier ones on this map.
        this.map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Tapping toggles the window and records which one is open; returning true
                // consumes the tap.
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                    selectedMarker = null;
                } else {
                    marker.showInfoWindow();
                    selectedMarker = marker;
                }
                return true;
            }
        });
        this.map.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick(Marker marker) {
                if (listener != null) {
                    // The hotel passed on is null if the marker is not one of this class's
                    // markers.
                    listener.onSelect(findHotelByMarker(marker));
                }
            }
        });
    }

    /**
     * Removes each stored marker from the map before emptying the references; clearing the HashMap
     * alone would leave the overlays drawn.
     */
    private void clearMarkers() {
        Iterator iter = this.markers.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Marker> entry = (Map.Entry<Integer, Marker>) iter
                    .next();
            if (entry.getValue() != null) {
                entry.getValue().remove();
            }
        }
        this.markers.clear();
    }

    /**
     * 根据Marker查找对应的酒店，找不到时返回null
     */
    public WiseHotelInfoViewModel findHotelByMarker(Marker marker) {
        // Linear scan comparing with equals, so cost grows with the number of hotels.
        Iterator iter = markers.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Marker> entry = (Map.Entry<Integer, Marker>) iter
                    .next();
            if (entry.getValue().equals(marker)) {
                return hotelItems.get(entry.getKey()).getModel();
            }
        }
        return null;
    }

    /**
     * Hides the recorded window if it is still open and forgets the marker either way, so a second
     * call does nothing.
     */
    public void dismissInfoWindow() {
        if (selectedMarker != null) {
            if (selectedMarker.isInfoWindowShown()) {
                selectedMarker.hideInfoWindow();
            }
            selectedMarker = null;
        }
    }

    public void setListener(HotelSelectListener l) {
        this.listener = l;
    }

    /**
     * A null list is ignored and keeps the current hotels and markers. Null entries are skipped,
     * and a repeated hotel id keeps its last item. The open window is closed before the rebuild
     * because its marker is about to be removed.
     */
    public void setHotels(ArrayList<HotelMapItem> hotels) {
        if (hotels != null) {
            hotelItems.clear();
            hotelCount = hotels.size();
            for (HotelMapItem h : hotels) {
                if (h == null) {
                    continue;
                }
                hotelItems.put(h.getHotelId(), h);
            }
            dismissInfoWindow();
            addMarkers();
        }
    }

    // 清空覆盖物、酒店数据、地图的引用
    public void destroy() {
        if (map != null) {
            // map.clear removes every overlay on the map, not only this class's markers, so
            // markers is just emptied afterward.
            map.clear();
        }
        mapRef.clear();
        markers.clear();
        hotelItems.clear();
        selectedMarker = null;
    }

    /**
     * Unlike destroy, removes only this class's markers and leaves other overlays on the map,
     * closing the open window first.
     */
    public void clearAll() {
        if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
            selectedMarker.hideInfoWindow();
        }
        mapRef.clear();
        selectedMarker = null;
        this.clearMarkers();
        hotelItems.clear();
    }

}
