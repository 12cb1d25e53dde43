/*
 * Value check that accepts every input: checkValue always returns true and never writes to
 * errMsgBuilder.
 */
package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class IntFlightOrderSender$21 implements Sender.CheckValueInterface {
    final IntFlightOrderSender sender;

    IntFlightOrderSender$21(IntFlightOrderSender sender) {
        this.sender = sender;
    }

    @Override
    public boolean checkValue(String mainString, StringBuilder errMsgBuilder) {
        return true;
    }
}
