package ctrip.sender.flight.global.sender;

import ctrip.business.flightCommon.FlightOrderCancelResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;

class IntlFlightOrderDetailSender$7 extends SenderCallBack {
	IntlFlightOrderDetailSender$7(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean) {
		super();
		sender = intlflightorderdetailsender;
		bean = intlflightorderdetailcachebean;
	}

	@Override
	public boolean senderFail(SenderTask sendertask, int i) {
		// The response bean is read without a null check, so a failure with no response bean
		// throws.
		FlightOrderCancelResponse flightordercancelresponse = (FlightOrderCancelResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
		bean.cancelOrderSuccessMessage = flightordercancelresponse.resultMessage;
		// Result 0 counts as cancelled even on the failure path.
		bean.cancelOrderSuccess = flightordercancelresponse.result == 0;
		bean.orderCancelStatus = flightordercancelresponse.cancelStatus;
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask sendertask, int i) {
		FlightOrderCancelResponse flightordercancelresponse = (FlightOrderCancelResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
		// After a successful call the cancel action and button are both turned off, whatever
		// result the server returned.
		bean.canICanelOrder = false;
		bean.cancelOrderSuccessMessage = flightordercancelresponse.resultMessage;
		bean.canIshowCancelButton = false;
		bean.cancelOrderSuccess = flightordercancelresponse.result == 0;
		bean.orderCancelStatus = flightordercancelresponse.cancelStatus;
		return true;
	}

	final IntlFlightOrderDetailSender sender;
	final IntlFlightOrderDetailCacheBean bean;
}
