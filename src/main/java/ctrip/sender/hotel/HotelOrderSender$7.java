package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * 发票配送费合并核查前的参数判断
 */
class HotelOrderSender$7 implements Sender.CheckValueInterface {
    /**
     * Check for the invoice delivery fee merge request. It performs no validation and always
     * passes.
     */
    final HotelOrderSender sender;

    HotelOrderSender$7(HotelOrderSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String activityForServiceKey, StringBuilder errorCauseTemp) {
        return true;
    }
}
