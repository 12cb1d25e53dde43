/*
 * Check-value hook that defers validation to the enclosing sender's returnCheckValue, which
 * receives errMessage; threadName is not used.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

class FlightDetailBaseSender$27 implements Sender.CheckValueInterface {
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$27(FlightDetailBaseSender sender) {
        this.sender = sender;
    }

    @Override  // ctrip.sender.Sender.CheckValueInterface
    public boolean checkValue(String threadName, StringBuilder errMessage) {
        return this.sender.returnCheckValue(errMessage);
    }
}
