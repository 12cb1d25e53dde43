package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Always passes; the delivery request has no pre-send conditions.
 */
class FlightListGoSender$9 implements CheckValueInterface {
    FlightListGoSender$9(FlightListGoSender sender) {
        super();
        this.sender = sender;
    }

    private final FlightListGoSender sender;

    @Override
    public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
        boolean result = true;
        return result;
    }
}
