package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Value check that always passes for the international refund submit.
 */
class FlightOrderOperationSender$10 implements CheckValueInterface {
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$10(FlightOrderOperationSender flightOrderOperationSender) {
        this.sender = flightOrderOperationSender;
    }

    public boolean checkValue(String methodName, StringBuilder errorBuffer) {
        return true;
    }
}
