package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender;

/**
 * Check for the invoice and delivery save. It always passes.
 */
class IntlFlightOrderDetailSender$10 implements Sender.CheckValueInterface {
	IntlFlightOrderDetailSender$10(IntlFlightOrderDetailSender intlflightorderdetailsender) {
		sender = intlflightorderdetailsender;
	}

	@Override
	public boolean checkValue(String s, StringBuilder stringbuilder) {
		return true;
	}

	final IntlFlightOrderDetailSender sender;
}
