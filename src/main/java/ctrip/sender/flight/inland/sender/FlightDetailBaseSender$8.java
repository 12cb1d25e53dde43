/*
 * Delegates validation to the sender's returnCheckValue with the supplied error builder; the
 * thread name is not used.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

class FlightDetailBaseSender$8 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$8(FlightDetailBaseSender flightDetailBaseSender) {
        this.sender = flightDetailBaseSender;
    }

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return this.sender.returnCheckValue(errMessage);
    }
}
