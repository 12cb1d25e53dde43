package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

/**
 * Check value hook that defers to the sender's shared return check.
 */
class FlightDetailBaseSender$8 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender this$0;

    FlightDetailBaseSender$8(FlightDetailBaseSender flightDetailBaseSender) {
        this.this$0 = flightDetailBaseSender;
    }

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return this.this$0.returnCheckValue(errMessage);
    }
}
