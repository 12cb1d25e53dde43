package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.sender.Sender;

/**
 * 酒店预定房量核查 roomQuantity-预订房间数量，roomModel-酒店的房间模型，
 */
class HotelOrderSender$3 implements Sender.CheckValueInterface {
    /**
     * Checks parameters for the room availability query. It stops at the first problem found. A
     * zero or negative quantity is rejected, and the cache bean itself is assumed non-null.
     */
    final HotelOrderSender sender;
    final HotelRoomInfoViewModel roomModel;
    final int roomQuantity;
    final HotelOrderCacheBean cacheBean;

    HotelOrderSender$3(HotelOrderSender sender,
                       HotelRoomInfoViewModel roomModel, int i,
                       HotelOrderCacheBean hotelOrderCacheBean) {
        this.sender = sender;
        this.roomModel = roomModel;
        roomQuantity = i;
        cacheBean = hotelOrderCacheBean;
    }

    @Override
    public boolean checkValue(String activityForServiceKey,
                              StringBuilder errorCauseTemp) {
        boolean blnResult = false;
        if (null == roomModel) {
            errorCauseTemp.append("roomModel can't be null!");
        } else if (null == roomModel.roomBasicInfo) {
            errorCauseTemp
                    .append("roomModel.roomBasicInfo can't be null!");
        } else if (roomQuantity <= 0) {
            errorCauseTemp
                    .append("roomQuantity can't be <= 0!");
        } else if (cacheBean.checkInDate == null
                || cacheBean.checkOutDate == null) {
            errorCauseTemp
                    .append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
        } else {
            blnResult = true;
        }
        return blnResult;
    }
}
