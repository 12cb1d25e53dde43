/*
 * Pass-through validation hook for a FlightDetailBaseSender request; checkValue returns true for
 * every thread and never writes to errMessage.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

class FlightDetailBaseSender$12 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$12(FlightDetailBaseSender flightdetailbasesender) {
        sender = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
