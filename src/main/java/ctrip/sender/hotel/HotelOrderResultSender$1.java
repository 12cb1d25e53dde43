package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * 获取其他酒店推荐产品
 */
class HotelOrderResultSender$1 implements Sender.CheckValueInterface {
    /**
     * Pre-send check for the recommended hotel request. It accepts every input and never writes to
     * errorCauseTemp.
     */
    final HotelOrderResultSender sender;

    HotelOrderResultSender$1(HotelOrderResultSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String activityForServiceKey, StringBuilder errorCauseTemp) {
        boolean blnResult = true;
        return blnResult;
    }
}
