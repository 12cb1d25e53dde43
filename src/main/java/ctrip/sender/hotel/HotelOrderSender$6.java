package ctrip.sender.hotel;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.hotel.HotelCouponValidationResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.BaseHotelOrderCacheBean.CouponCheckType;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelCouponItemViewModel;
import ctrip.viewcache.hotel.BaseHotelOrderCacheBean;

/**
 * 校验优惠券并设置用券信息
 */
class HotelOrderSender$6 extends SenderCallBack {
    /**
     * Callback for coupon validation. It stores the validated coupon info for either a plain
     * validation or a submit, depending on checkType.
     */
    final HotelOrderSender sender;
    final HotelOrderCacheBean cacheBean;
    final HotelCouponItemViewModel couponItem;
    final BaseHotelOrderCacheBean.CouponCheckType checkType;

    HotelOrderSender$6(HotelOrderSender sender,
                       HotelOrderCacheBean hotelOrderCacheBean,
                       HotelCouponItemViewModel hotelCouponItemViewModel,
                       BaseHotelOrderCacheBean.CouponCheckType couponCheckType) {
        this.sender = sender;
        cacheBean = hotelOrderCacheBean;
        couponItem = hotelCouponItemViewModel;
        checkType = couponCheckType;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
        ResponseEntity responseEntity = senderTask
                .getResponseEntityArr()[senderTaskIndex];
        HotelOrderBusinessSender.setCouponInfoForVaildCheck(
                (HotelCouponValidationResponse) responseEntity.getResponseBean(), cacheBean, couponItem,
                checkType);
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
        ResponseEntity responseEntity = senderTask
                .getResponseEntityArr()[senderTaskIndex];
        // Only result code "1" together with error 10001 resets the coupon info, passing the
        // server's error text. Any other failure leaves the coupon state as it was, and every
        // failure returns false.
        if ("1".equals(responseEntity.getResultCode())
                && responseEntity.getErrorCode() == 10001) {
            HotelOrderBusinessSender.resetCouponInfo(cacheBean,
                    responseEntity.getErrorInfo(), checkType);
        }
        return false;
    }
}
