package ctrip.viewcache.hotel;

/**
 * Distinguishes a coupon validity check from a check done on submission.
 */
public enum BaseHotelOrderCacheBean$CouponCheckType {
    CouponValid,
    CouponSubmit
}
