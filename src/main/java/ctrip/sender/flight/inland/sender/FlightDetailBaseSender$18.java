package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

/**
 * Check hook that always passes.
 */
class FlightDetailBaseSender$18 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender this$0;

    FlightDetailBaseSender$18(FlightDetailBaseSender flightdetailbasesender) {
        this$0 = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
