package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Performs no validation, so the rule request always gets past the check.
 */
class HotelCommentListSender$5 implements Sender.CheckValueInterface {
    final HotelCommentListSender sender;

    @Override
    public boolean checkValue(String methodName, StringBuilder errorMessage) {
        boolean valid = true;
        return valid;
    }

    HotelCommentListSender$5(HotelCommentListSender sender) {
        this.sender = sender;
    }
}
