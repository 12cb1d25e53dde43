/*
 * Validation hook for a FlightDetailBaseSender request that accepts every call: checkValue always
 * returns true and never writes to errMessage.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

class FlightDetailBaseSender$1 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$1(FlightDetailBaseSender flightdetailbasesender) {
        sender = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
