/*
 * Value check that accepts every call, returning true without reading its arguments or the sender.
 */
package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class IntFlightOrderSender$11 implements Sender.CheckValueInterface {
    final IntFlightOrderSender sender;

    IntFlightOrderSender$11( IntFlightOrderSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String threadName,  StringBuilder errMessage) {
        return true;
    }
}
