/*
 * Validation hook that defers to the owning sender: checkValue returns
 * sender.returnCheckValue(errMessage), which can write its reasons into errMessage.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

class FlightDetailBaseSender$2 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$2(FlightDetailBaseSender flightdetailbasesender) {
        sender = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return sender.returnCheckValue(errMessage);
    }
}
