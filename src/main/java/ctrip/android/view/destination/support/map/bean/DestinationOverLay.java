/*
 * Holds the data behind one map marker: id, name, prices, flags and coordinates kept as strings.
 * The coordinate strings are parsed on demand, both to build an AMap LatLng and to check their
 * range. The GSMapType is mapped to a PoiType, and two overlays count as equal when their itemIDs
 * match.
 */
package ctrip.android.view.destination.support.map.bean;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.map.helper.GSMapType;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.foundation.util.StringUtil;

/**
 * Marker A,B,C各类标注点逻辑类
 *
 */
public class DestinationOverLay {
    public int itemID = 0;
    public int globalPoiID = 0;
    public String itemName = "";

    /**
     * Coordinates stay as text and are parsed again by each call to getLatLng or
     * isAvailableCoordinate.
     */
    public String latitude = "";
    public String longitude = "";


    public double price;
    public double salePrice;
    public String newPrice;
    public boolean isMainPoi = false;
    public boolean hasCollection = false;
    public int type;
    public GSMapType mapType;
    public Marker marker;
    public boolean isOverseas = false;
    public float score;
    public boolean isInChina = true;
    private LatLng mPoiLatLng;

    public DestinationOverLay() {
        super();
    }

    public DestinationOverLay(int itemID, String itemName,
                              String latitude, String longitude,
                              double price, double salePrice) {
        super();
        this.itemID = itemID;
        this.itemName = itemName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.price = price;
        this.salePrice = salePrice;
        // Negative prices are clamped, so a price of -5 is stored as 0; zero and positive values
        // pass through unchanged.
        if (this.price < 0)
            this.price = 0;
        if (this.salePrice < 0)
            this.salePrice = 0;
    }

    @Override
    public boolean equals(Object object) {
        // A non-null argument of another type fails the cast and yields false, and so does null;
        // only itemID is compared.
        try {
            DestinationOverLay item = (DestinationOverLay) object;
            return item != null && itemID == item.itemID;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 获取LatLng对象,不存在或者无效则返回null
     */
    public LatLng getLatLng() {
        // With no cached point, the strings are parsed and a new LatLng is returned on each call,
        // or null when CityModelHelper rejects the pair.
        if (mPoiLatLng == null) {
            double mLat = StringUtil.toDouble(latitude);
            double mLng = StringUtil.toDouble(longitude);
            if (CityModelHelper.isAvailableCoordinate(mLat, mLng))
                return new LatLng(mLat, mLng);
            else
                return null;
        } else {
            return mPoiLatLng;
        }
    }

    public PoiType getPoiType() {
        PoiType type = null;
        // Only FUNNY, RESTAURANT, SHOPPING and SIGHT map across, and any other value returns null;
        // switching on a null mapType throws NullPointerException.
        switch (mapType) {
            case FUNNY:
                type = PoiType.FUNNY;
                break;
            case RESTAURANT:
                type = PoiType.RESTAURANT;
                break;
            case SHOPPING:
                type = PoiType.SHOPPING;
                break;
            case SIGHT:
                type = PoiType.SIGHT;
                break;
            default:
                break;
        }
        return type;
    }


    /*
     * 验证marker的经纬度是否合法
     */
    public boolean isAvailableCoordinate() {
        double mLat = StringUtil.toDouble(latitude);
        double mLng = StringUtil.toDouble(longitude);
        // A point is rejected when both values are 0 or -1, so (0, 0) fails while (0, 121.5)
        // passes this test. Latitude must then lie within [-90, 90] and longitude within [-180,
        // 180), so a longitude of 180 fails.
        if ((mLat != 0 && mLat != -1) || (mLng != 0 && mLng != -1)) {
            if (mLat >= -90 && mLat <= 90) {
                return mLng >= -180 && mLng < 180;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
