package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

/**
 * Check hook that accepts every value.
 */
class FlightDetailBaseSender$20 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender this$0;

    FlightDetailBaseSender$20(FlightDetailBaseSender flightdetailbasesender) {
        this$0 = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
