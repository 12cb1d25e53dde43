package ctrip.sender.flight.global.sender;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * Callback for the invoice and delivery save. It writes nothing to the bean and only reports
 * success or failure.
 */
class IntlFlightOrderDetailSender$11 extends SenderCallBack {
	IntlFlightOrderDetailSender$11(IntlFlightOrderDetailSender intlflightorderdetailsender) {
		super();
		sender = intlflightorderdetailsender;
	}

	@Override
	public boolean senderFail(SenderTask sendertask, int i) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask sendertask, int i) {
		return true;
	}

	final IntlFlightOrderDetailSender sender;
}
