/*
 * Validation hook for a FlightDetailBaseSender request that accepts every call: checkValue always
 * returns true and leaves errMessage empty.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

class FlightDetailBaseSender$11 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$11(FlightDetailBaseSender flightdetailbasesender) {
        sender = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
