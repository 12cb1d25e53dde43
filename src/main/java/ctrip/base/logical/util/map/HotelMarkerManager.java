/*
 * Draws one AMap marker per hotel as a custom view with a type badge, name, price and a star. Each
 * view is built through MarkerViewBuilder with a HotelOverlayViewFactory that reads this manager's
 * context. setHotels re-keys hotels by id and calls refreshMarkers, which removes old markers,
 * adds new ones to the markers map and installs a click listener. findHotelByMarker scans that map
 * to turn a tapped marker back into its hotel for the HotelSelectListener. The type, name and
 * price rules match HotelInfoMarkerManager's static helpers, kept here as private copies.
 */
package ctrip.base.logical.util.map;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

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

public class HotelMarkerManager {
    private AMap map;
    /**
     * Package-visible so HotelOverlayViewFactory can inflate marker views with it.
     */
    Context context;
    private Map<Integer, HotelMapItem> hotelItems; // 酒店ID和ViewModel/经纬度的对应关系
    private Map<Integer, Marker> markers; // 酒店ID和Marker的对应关系
    private SoftReference mapRef;
    HotelSelectListener listener;
    /**
     * Bit 12 of hotelStatusBitMap, value 4096, tested by hasFlagSet.
     */
    private final int flagMask = 1 << 0xC; // (1 << 12)
    private int hotelCount;

    public HotelMarkerManager(Context context, AMap map) {
        mapRef = new SoftReference(this.map);
        hotelItems = new HashMap<Integer, HotelMapItem>();
        markers = new HashMap<Integer, Marker>();
        listener = null;
        this.context = context;
        // setHotels runs while map is still null, so its refreshMarkers returns at once. The
        // refreshMarkers call after the assignment is what installs the click listener.
        setHotels(new ArrayList<HotelMapItem>());
        this.map = map;
        refreshMarkers();
    }

    /**
     * Linear scan by equals; returns null for a marker this manager did not add.
     */
    private WiseHotelInfoViewModel findHotelByMarker(Marker tag) {
        Iterator iter = markers.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Marker> entry = (Map.Entry<Integer, Marker>) iter
                    .next();
            if (entry.getValue().equals(tag)) {
                return hotelItems.get(entry.getKey()).getModel();
            }
        }
        return null;
    }

    /**
     * Empty when there is no price model or the value is zero; otherwise the currency symbol plus
     * the display price.
     */
    private String formatPrice(WiseHotelInfoViewModel hotel) {
        String price = "";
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
     * Short name first, else full name, cut to 12 characters plus "..." when isEnString returns 1,
     * otherwise to 6.
     */
    private String formatHotelName(WiseHotelInfoViewModel hotel) {
        String hotelName = hotel.hotelBasicInfo.hotelShortName;
        if (StringUtil.isEmpty(hotelName)) {
            hotelName = hotel.hotelBasicInfo.hotelName;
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
     * FullRoom outranks RelateGroupon, which outranks a non-empty remark; the remark only splits
     * the full-room case into its discount and normal variants.
     */
    private int getMarkerType(WiseHotelInfoViewModel hotel) {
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

    private void refreshMarkers() {
        if (map == null || this.hotelItems == null) {
            return;
        }
        clearMarkers(); // 再添加前先清空
        for (Map.Entry<Integer, HotelMapItem> item : this.hotelItems.entrySet()) {
            HotelMapItem mapItem = item.getValue();

            int type = getMarkerType(mapItem.getModel());
            String hotelName = formatHotelName(mapItem.getModel());
            String price = formatPrice(mapItem.getModel());

            LatLng position = mapItem.getPosition();
            boolean favorite = hasFlagSet(mapItem.getModel());

            // Each hotel gets a freshly built view icon; a new factory is made per marker and
            // carries this manager so it can reach context.
            HotelMarkerIcon markerIcon = new MarkerViewBuilder().setType(type)
                    .setName(hotelName).setPrice(price).setFavorite(favorite)
                    .setViewProvider(new HotelOverlayViewFactory(this)).build();

            MarkerOptions marker = new MarkerOptions().position(position).icon(
                    markerIcon.getIcon());
            Marker marketTag = map.addMarker(marker);
            markers.put(mapItem.getHotelId(), marketTag);
        }

        // 点击的Marker对应某个酒店时回调listener
        this.map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Consumes the tap only when a listener is set and the marker maps to a hotel;
                // returning false leaves the tap to the map's default handling.
                if (listener != null && findHotelByMarker(marker) != null) {
                    listener.onSelect(findHotelByMarker(marker));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Removes each stored marker from the map, then drops the references.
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
     * True only when bit 12 is set. Example: bitmap 4098 (4096 + 2) gives true, 2 gives false, and
     * a null hotel gives false.
     */
    private boolean hasFlagSet(WiseHotelInfoViewModel hotel) {
        return hotel != null && (hotel.hotelStatusBitMap & flagMask) == flagMask;
    }

    // 清空覆盖物、酒店数据、地图的引用
    public void clear() {
        // map.clear removes every overlay on the map, so markers is just emptied afterward; the
        // listener stays set.
        if (map != null) {
            map.clear();
        }
        mapRef.clear();
        markers.clear();
        hotelItems.clear();
    }

    public void setListener(HotelSelectListener l) {
        this.listener = l;
    }

    /**
     * A null list is ignored, null items are skipped and a repeated id keeps its last item;
     * markers are rebuilt right away.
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
            refreshMarkers();
        }
    }

    /**
     * Removes only this manager's markers and drops the hotel data, unlike clear, which wipes the
     * whole map.
     */
    public void reset() {
        clearMarkers();
        hotelItems.clear();
        mapRef.clear();
    }
}
