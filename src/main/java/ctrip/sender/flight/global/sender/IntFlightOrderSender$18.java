/*
 * Accepts only when the error builder is still empty: an empty builder returns true, and any
 * earlier text such as one appended by another check returns false.
 */
package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class IntFlightOrderSender$18 implements Sender.CheckValueInterface {
    final IntFlightOrderSender sender;

    IntFlightOrderSender$18( IntFlightOrderSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String threadName,  StringBuilder errMessage) {
        boolean isValid = true;
        if (errMessage.length() > 0) {
            isValid = false;
        }
        return isValid;
    }
}
