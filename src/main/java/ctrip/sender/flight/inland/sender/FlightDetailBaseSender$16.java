package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

/**
 * Check hook that accepts all values without inspecting them.
 */
class FlightDetailBaseSender$16 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender this$0;

    FlightDetailBaseSender$16(FlightDetailBaseSender flightdetailbasesender) {
        this$0 = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
