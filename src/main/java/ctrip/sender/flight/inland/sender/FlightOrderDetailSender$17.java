/*
 * Callback for the invoice-and-delivery modification request. It stores nothing, only reporting
 * false on failure and true on success, and leaves the cache bean unchanged.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class FlightOrderDetailSender$17 extends SenderCallBack {
	final  FlightOrderDetailSender sender;

	FlightOrderDetailSender$17( FlightOrderDetailSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		return true;
	}
}
