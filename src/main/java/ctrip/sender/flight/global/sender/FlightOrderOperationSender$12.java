package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Value check that always passes for the domestic refund lookup.
 */
class FlightOrderOperationSender$12 implements CheckValueInterface {
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$12(FlightOrderOperationSender flightOrderOperationSender) {
        this.sender = flightOrderOperationSender;
    }

    public boolean checkValue(String methodName, StringBuilder errorBuffer) {
        return true;
    }
}
