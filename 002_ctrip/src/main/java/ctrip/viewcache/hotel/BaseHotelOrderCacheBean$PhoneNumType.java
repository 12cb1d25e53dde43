package ctrip.viewcache.hotel;

/**
 * The order bean's constructor defaults to phoneNumTypeInland.
 */
public enum BaseHotelOrderCacheBean$PhoneNumType {
    phoneNumTypeInland,
    phoneNumTypeOutInland
}
