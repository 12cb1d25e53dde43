package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender;

/**
 * Check for the external number request. It always passes, even when the order id is 0.
 */
class IntlFlightOrderDetailSender$3 implements Sender.CheckValueInterface {
	IntlFlightOrderDetailSender$3(IntlFlightOrderDetailSender intlflightorderdetailsender) {
		sender = intlflightorderdetailsender;
	}

	@Override
	public boolean checkValue(String s, StringBuilder stringbuilder) {
		return true;
	}

	final IntlFlightOrderDetailSender sender;
}
