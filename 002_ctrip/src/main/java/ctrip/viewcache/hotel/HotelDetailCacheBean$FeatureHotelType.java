package ctrip.viewcache.hotel;

/**
 * 民宿类型
 */
public enum HotelDetailCacheBean$FeatureHotelType {
    /**
     * Default type for ordinary hotels.
     */
    Normal,
    Inn

}
