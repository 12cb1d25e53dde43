package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Value check that always passes for the intl refund/change search.
 */
class FlightOrderOperationSender$8 implements CheckValueInterface {
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$8(FlightOrderOperationSender flightOrderOperationSender) {
        this.sender = flightOrderOperationSender;
    }

    public boolean checkValue(String methodName, StringBuilder errorBuffer) {
        return true;
    }
}
