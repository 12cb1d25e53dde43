/*
 * Gives a value check that always succeeds: checkValue returns true regardless of thread name or
 * the contents of errMessage.
 */
package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class IntFlightOrderSender$5 implements Sender.CheckValueInterface {
	final IntFlightOrderSender sender;

	@Override
	public boolean checkValue(String threadName, StringBuilder errMessage) {
		return true;
	}

	IntFlightOrderSender$5(IntFlightOrderSender sender) {
		this.sender = sender;
	}

}
