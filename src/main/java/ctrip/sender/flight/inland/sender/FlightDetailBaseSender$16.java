package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

/**
 * Check hook that accepts all values without inspecting them.
 */
class FlightDetailBaseSender$16 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$16(FlightDetailBaseSender flightdetailbasesender) {
        sender = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
