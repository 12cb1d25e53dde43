package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender;

/**
 * Check for order cancellation. It rejects zero and negative order ids before the request is
 * built.
 */
class IntlFlightOrderDetailSender$6 implements Sender.CheckValueInterface {
	IntlFlightOrderDetailSender$6(IntlFlightOrderDetailSender intlflightorderdetailsender, long l) {
		sender = intlflightorderdetailsender;
		orderId = l;
	}

	@Override
	public boolean checkValue(String s, StringBuilder stringbuilder) {
		if (orderId <= 0L) {
			stringbuilder.append("orderId cat't be orderId <= 0");
			return false;
		} else {
			return true;
		}
	}

	final IntlFlightOrderDetailSender sender;
	final long orderId;
}
