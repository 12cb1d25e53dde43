package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Performs no validation, so sendGetHotelCommentList always gets past the check.
 */
class HotelCommentListSender$1 implements Sender.CheckValueInterface {
    final HotelCommentListSender sender;

    HotelCommentListSender$1(HotelCommentListSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String methodName, StringBuilder errorMessage) {
        boolean valid = true;
        return valid;
    }
}
