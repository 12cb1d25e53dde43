package ctrip.sender.hotel;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.sender.Sender;

/**
 * 提交订单前的参数校验
 */
class HotelOrderSender$1 implements Sender.CheckValueInterface {
    /**
     * Checks parameters before an order is submitted. The first four checks stop at the first
     * problem; the last three are all collected, so several messages can be joined in
     * errorCauseTemp.
     */
    final HotelOrderSender sender;
    final HotelOrderCacheBean cacheBean;

    HotelOrderSender$1(HotelOrderSender sender,
                       HotelOrderCacheBean hotelOrderCacheBean) {
        this.sender = sender;
        cacheBean = hotelOrderCacheBean;
    }

    @Override
    public boolean checkValue(String activityForServiceKey,
                              StringBuilder errorCauseTemp) {
        boolean blnResult = false;
        if (null == cacheBean.selectRoomModel) {
            errorCauseTemp
                    .append("cacheBean.selectRoomModel can't be null!");
        } else if (null == cacheBean.selectRoomModel.roomBasicInfo) {
            errorCauseTemp
                    .append("cacheBean.selectRoomModel.roomBasicInfo can't be null!");
        } else if (null == cacheBean.roomPriceList
                || cacheBean.roomPriceList.size() <= 0) {
            errorCauseTemp
                    .append("cacheBean.roomPriceList can't be null!");
        } else if (null == cacheBean.checkInDate
                || null == cacheBean.checkOutDate) {
            errorCauseTemp
                    .append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
        } else {
            if (cacheBean.roomQuantity <= 0) {
                errorCauseTemp
                        .append("cacheBean.roomQuantity can't be 0!");
            }
            if (null == cacheBean.passengesNameList
                    || cacheBean.passengesNameList.size() <= 0) {
                errorCauseTemp
                        .append("cacheBean.passengesNameList can't be Empty!");
            }
            // Only the phone is checked, although the message mentions the contact name.
            if (StringUtil.emptyOrNull(cacheBean.contactPhone)) {
                errorCauseTemp
                        .append("contactName or contactPhone can't be Empty!");
            }
            // valid only when no error has been collected
            if (errorCauseTemp.length() <= 0) {
                blnResult = true;
            }
        }
        return blnResult;
    }
}
