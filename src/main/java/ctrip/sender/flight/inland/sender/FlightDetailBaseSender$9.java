/*
 * A validation hook that accepts every call, ignoring the thread name and the error builder, so it
 * never reports an error.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

class FlightDetailBaseSender$9 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$9(FlightDetailBaseSender flightDetailBaseSender) {
        this.sender = flightDetailBaseSender;
    }

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
