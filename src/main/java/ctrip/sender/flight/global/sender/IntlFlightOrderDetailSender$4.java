package ctrip.sender.flight.global.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightChangePaymentWayResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;

class IntlFlightOrderDetailSender$4 extends SenderCallBack {
	IntlFlightOrderDetailSender$4(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean) {
		super();
		sender = intlflightorderdetailsender;
		bean = intlflightorderdetailcachebean;
	}

	@Override
	public boolean senderFail(SenderTask sendertask, int i) {
		// On failure the response entity or its bean may be missing. The result fields are updated
		// only if both exist; otherwise the old values stay.
		ResponseEntity responseentity = sendertask.getResponseEntityArr()[i];
		if (responseentity != null) {
			FlightChangePaymentWayResponse flightchangepaymentwayresponse = (FlightChangePaymentWayResponse)responseentity.getResponseBean();
			if (flightchangepaymentwayresponse != null) {
				bean.changePaymentResult = flightchangepaymentwayresponse.result;
				bean.changePayMentResultStr = flightchangepaymentwayresponse.resultMessage;
			}
		}
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask sendertask, int i) {
		FlightChangePaymentWayResponse flightchangepaymentwayresponse = (FlightChangePaymentWayResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
		// On success the new external number replaces the one sent in the request.
		bean.paymentViewModel.externalNo = flightchangepaymentwayresponse.resultValue;
		bean.paymentViewModel.guid = flightchangepaymentwayresponse.gUID;
		// Bit 1 of the response flag turns on the pay risk flag. For example, flag 3 gives true
		// and flag 2 gives false.
		bean.paymentViewModel.isOpenPayRiskFlag = (1L & flightchangepaymentwayresponse.flag) == 1L;
		bean.changePaymentResult = flightchangepaymentwayresponse.result;
		bean.changePayMentResultStr = flightchangepaymentwayresponse.resultMessage;
		return true;
	}

	final IntlFlightOrderDetailSender sender;
	final IntlFlightOrderDetailCacheBean bean;
}
