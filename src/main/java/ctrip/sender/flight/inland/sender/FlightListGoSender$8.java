package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Always passes; the detail request has no pre-send conditions.
 */
class FlightListGoSender$8 implements CheckValueInterface {
    FlightListGoSender$8(FlightListGoSender sender) {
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
