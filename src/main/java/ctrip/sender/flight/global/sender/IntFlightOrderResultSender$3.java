package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Rejects order ids of 0 or less before the car recommendation request is sent.
 */
class IntFlightOrderResultSender$3 implements CheckValueInterface {
    final IntFlightOrderResultSender sender;
    final int orderId;

    IntFlightOrderResultSender$3(IntFlightOrderResultSender sender, int orderId) {
        this.sender = sender;
        this.orderId = orderId;
    }

    @Override
    public boolean checkValue(String keyName, StringBuilder sbError) {
        boolean isCathSender = true;
        if (orderId <= 0) {
            sbError.append("orderId can't  be <= 0!");
            isCathSender = false;
        }
        return isCathSender;
    }
}
