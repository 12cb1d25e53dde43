package ctrip.sender.flight.global.sender;

import ctrip.business.intFlight.IntFlightDelliveryAddressCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;

class IntlFlightOrderDetailSender$2 extends SenderCallBack {
	IntlFlightOrderDetailSender$2(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean) {
		super();
		sender = intlflightorderdetailsender;
		bean = intlflightorderdetailcachebean;
	}

	@Override
	public boolean senderFail(SenderTask sendertask, int i) {
		// Any failure is treated as "not free", so a stale true value from an earlier call cannot
		// remain.
		bean.isSendForFree = false;
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask sendertask, int i) {
		IntFlightDelliveryAddressCheckResponse intflightdelliveryaddresscheckresponse = (IntFlightDelliveryAddressCheckResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
		// Only result 1 means free delivery; every other value, including 0, gives false.
		bean.isSendForFree = intflightdelliveryaddresscheckresponse.result == 1;
		return true;
	}

	final IntlFlightOrderDetailSender sender;
	final IntlFlightOrderDetailCacheBean bean;
}
