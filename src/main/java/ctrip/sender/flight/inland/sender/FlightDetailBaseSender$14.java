/*
 * Provides a pre-send check for a request of the outer sender that reads no sender state.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

/**
 * Check hook that lets every value through.
 */
class FlightDetailBaseSender$14 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$14(FlightDetailBaseSender flightdetailbasesender) {
        sender = flightdetailbasesender;
    }

    /**
     * Neither argument is read, so errMessage is left unchanged.
     */
    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
