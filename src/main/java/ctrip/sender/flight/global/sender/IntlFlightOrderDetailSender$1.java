package ctrip.sender.flight.global.sender;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

/**
 * Check for the order detail request. It stops the send when the order id string is null or empty.
 */
class IntlFlightOrderDetailSender$1 implements Sender.CheckValueInterface {
	IntlFlightOrderDetailSender$1(IntlFlightOrderDetailSender intlflightorderdetailsender, String s) {
		sender = intlflightorderdetailsender;
		orderId = s;
	}

	@Override
	public boolean checkValue(String s, StringBuilder stringbuilder) {
		if (StringUtil.emptyOrNull(orderId)) {
			stringbuilder.append("orderId cat't be emptyOrNull");
			return false;
		} else {
			return true;
		}
	}

	final IntlFlightOrderDetailSender sender;
	final String orderId;
}
