package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender;

/**
 * Check for the delivery status query. Only 0 is rejected; negative ids pass.
 */
class IntlFlightOrderDetailSender$8 implements Sender.CheckValueInterface {
	IntlFlightOrderDetailSender$8(IntlFlightOrderDetailSender intlflightorderdetailsender, long l) {
		sender = intlflightorderdetailsender;
		orderId = l;
	}

	@Override
	public boolean checkValue(String s, StringBuilder stringbuilder) {
		if (orderId == 0L) {
			stringbuilder.append("orderId can't be  0!");
			return false;
		} else {
			return true;
		}
	}

	final IntlFlightOrderDetailSender sender;
	final long orderId;
}
