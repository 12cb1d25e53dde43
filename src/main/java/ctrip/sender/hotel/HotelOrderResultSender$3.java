package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * 查询返现送积分状态
 */
class HotelOrderResultSender$3 implements Sender.CheckValueInterface {
    /**
     * Pre-send check for the rebate status query. It performs no validation and always lets the
     * request go.
     */
    final HotelOrderResultSender sender;

    HotelOrderResultSender$3(HotelOrderResultSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String activityForServiceKey, StringBuilder errorCauseTemp) {
        return true;
    }
}
