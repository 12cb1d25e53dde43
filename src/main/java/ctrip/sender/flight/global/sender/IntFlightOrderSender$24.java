/*
 * Lets a check succeed only if errMessage has no characters; a non-empty buffer gives false,
 * whatever threadName is passed.
 */
package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class IntFlightOrderSender$24 implements Sender.CheckValueInterface {
	final IntFlightOrderSender sender;

	@Override
	public boolean checkValue(String threadName, StringBuilder errMessage) {
		if (errMessage.length() <= 0) {
			return true;
		}
		return false;
	}

	IntFlightOrderSender$24(IntFlightOrderSender sender) {
		this.sender = sender;
	}
}
