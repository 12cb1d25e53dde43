package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

/**
 * Check that always passes.
 */
class FlightOrderDetailSender$16 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender this$0;

	FlightOrderDetailSender$16( FlightOrderDetailSender this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		return true;
	}
}
