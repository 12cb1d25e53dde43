package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightChangePaymentWayResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;

// 国内机票订单详情
class FlightOrderDetailSender$4 extends SenderCallBack {
	final  FlightOrderDetailSender this$0;
	final FlightOrderDetailCacheBean val$cacheBeanOfFlight;

	FlightOrderDetailSender$4( FlightOrderDetailSender this$0, FlightOrderDetailCacheBean val$cacheBeanOfFlight) {
		this.this$0 = this$0;
		this.val$cacheBeanOfFlight = val$cacheBeanOfFlight;
	}

	@Override
	public boolean senderFail(SenderTask sender, int index) {
		ResponseEntity responseEntity = sender
				.getResponseEntityArr()[index];

		// A missing entity or bean on failure leaves the previous result fields untouched.
		if (responseEntity != null) {
			FlightChangePaymentWayResponse response = (FlightChangePaymentWayResponse) responseEntity
					.getResponseBean();
			if (response != null) {
				val$cacheBeanOfFlight.changePaymentResult = response.result;
				val$cacheBeanOfFlight.changePayMentResultStr = response.resultMessage;
			}
		}
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask sender, int index) {
		ResponseEntity responseEntity = sender.getResponseEntityArr()[index];
		FlightChangePaymentWayResponse response = (FlightChangePaymentWayResponse) responseEntity
				.getResponseBean();
		// paymentViewModel must be non-null. The returned resultValue replaces externalNo.
		val$cacheBeanOfFlight.paymentViewModel.guid = response.gUID;
		val$cacheBeanOfFlight.paymentViewModel.externalNo = response.resultValue;
		// Bit 1 of the response flag turns on the pay risk flag.
		val$cacheBeanOfFlight.paymentViewModel.isOpenPayRiskFlag = (response.flag & 1) == 1;
		val$cacheBeanOfFlight.changePaymentResult = response.result;
		val$cacheBeanOfFlight.changePayMentResultStr = response.resultMessage;
		return true;
	}
}
