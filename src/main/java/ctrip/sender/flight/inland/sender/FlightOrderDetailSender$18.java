/*
 * Validation hook for the free-delivery city check; it accepts every call and never appends a
 * message.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.sender.Sender;

class FlightOrderDetailSender$18 implements Sender.CheckValueInterface {
	final  FlightOrderDetailSender sender;

	FlightOrderDetailSender$18( FlightOrderDetailSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean checkValue(String sendMethodName, StringBuilder sbMessage) {
		return true;
	}
}
