package ctrip.sender.flight.inland.sender;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * Callback that stores nothing; it only reports success or failure.
 */
class FlightOrderDetailSender$17 extends SenderCallBack {
	final  FlightOrderDetailSender this$0;

	FlightOrderDetailSender$17( FlightOrderDetailSender this$0) {
		this.this$0 = this$0;
	}

	@Override
	public boolean senderFail(SenderTask sender, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask sender, int index) {
		return true;
	}
}
