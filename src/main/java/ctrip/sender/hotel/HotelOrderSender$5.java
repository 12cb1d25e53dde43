package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelCouponItemViewModel;
import ctrip.sender.Sender;

/**
 * 校验优惠券并设置用券信息
 */
class HotelOrderSender$5 implements Sender.CheckValueInterface {
    /**
     * Checks parameters for coupon validation. couponsViewModel is checked before the coupon,
     * because the request is built from both. Either one being null stops the send.
     */
    final HotelOrderSender sender;
    final HotelOrderCacheBean cacheBean;
    final HotelCouponItemViewModel couponItem;

    HotelOrderSender$5(HotelOrderSender sender,
                       HotelOrderCacheBean hotelOrderCacheBean,
                       HotelCouponItemViewModel hotelCouponItemViewModel) {
        this.sender = sender;
        cacheBean = hotelOrderCacheBean;
        couponItem = hotelCouponItemViewModel;
    }

    @Override
    public boolean checkValue(String activityForServiceKey,
                              StringBuilder errorCauseTemp) {
        boolean blnResult = false;
        if (null == cacheBean.couponsViewModel) {
            errorCauseTemp
                    .append("couponsViewModel can't be emptyOrNull");
        } else if (null == couponItem) {
            errorCauseTemp
                    .append("selectCouponItemFinal can't be emptyOrNull");
        } else {
            blnResult = true;
        }
        return blnResult;
    }
}
