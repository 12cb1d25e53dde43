package ctrip.sender.flight.inland.sender;

import ctrip.business.flight.FlightGroupListSearchRequest;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Pre-send check for loading more combined trips: the request must not be null.
 */
class FlightListGoSender$1 implements CheckValueInterface {
    FlightListGoSender$1(FlightListGoSender sender, FlightGroupListSearchRequest flightGroupListSearchRequest) {
        super();
        this.sender = sender;
        this.val$flightGroupListSearchRequest = flightGroupListSearchRequest;
    }

    private final FlightListGoSender sender;
    private final FlightGroupListSearchRequest val$flightGroupListSearchRequest;

    @Override
    public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
        boolean result = true;
        if (val$flightGroupListSearchRequest == null) {
            result = false;
            errorMessage.append(" flightGroupListSearchRequest can't be emptyOrNull !");
        }
        return result;
    }
}
