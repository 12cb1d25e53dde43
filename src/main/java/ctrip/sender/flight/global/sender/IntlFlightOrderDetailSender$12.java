package ctrip.sender.flight.global.sender;

import ctrip.sender.Sender;

/**
 * Check for the dispatch fee request. It always passes, whatever the city name.
 */
class IntlFlightOrderDetailSender$12 implements Sender.CheckValueInterface {
	IntlFlightOrderDetailSender$12(IntlFlightOrderDetailSender intlflightorderdetailsender) {
		sender = intlflightorderdetailsender;
	}

	@Override
	public boolean checkValue(String s, StringBuilder stringbuilder) {
		return true;
	}

	final IntlFlightOrderDetailSender sender;
}
