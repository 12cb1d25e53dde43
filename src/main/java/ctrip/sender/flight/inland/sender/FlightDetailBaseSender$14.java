package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

/**
 * Check hook that lets every value through.
 */
class FlightDetailBaseSender$14 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender this$0;

    FlightDetailBaseSender$14(FlightDetailBaseSender flightdetailbasesender) {
        this$0 = flightdetailbasesender;
    }

    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return true;
    }
}
