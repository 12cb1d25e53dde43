/*
 * Validation hook for a FlightDetailBaseSender request that always passes: checkValue returns true
 * and leaves errMessage untouched.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

class FlightDetailBaseSender$18 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$18(FlightDetailBaseSender flightdetailbasesender) {
        sender = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
