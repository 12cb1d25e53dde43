/*
 * Handles the change-payment-way response for an unpaid order. On success it stores the new guid,
 * the external payment number and the payment-risk bit in the cached payment view model, along
 * with the result code and message. On failure it keeps only the result code and message, and only
 * when a response bean exists.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightChangePaymentWayResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;

// 国内机票订单详情
class FlightOrderDetailSender$4 extends SenderCallBack {
	final  FlightOrderDetailSender sender;
	final FlightOrderDetailCacheBean cacheBeanOfFlight;

	FlightOrderDetailSender$4( FlightOrderDetailSender sender, FlightOrderDetailCacheBean cacheBeanOfFlight) {
		this.sender = sender;
		this.cacheBeanOfFlight = cacheBeanOfFlight;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		ResponseEntity responseEntity = task
				.getResponseEntityArr()[index];

		if (responseEntity != null) {
			FlightChangePaymentWayResponse response = (FlightChangePaymentWayResponse) responseEntity
					.getResponseBean();
			if (response != null) {
				cacheBeanOfFlight.changePaymentResult = response.result;
				cacheBeanOfFlight.changePayMentResultStr = response.resultMessage;
			}
		}
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
		FlightChangePaymentWayResponse response = (FlightChangePaymentWayResponse) responseEntity
				.getResponseBean();
		// paymentViewModel must already exist here; the order-detail callback creates it on every
		// successful detail load.
		cacheBeanOfFlight.paymentViewModel.guid = response.gUID;
		cacheBeanOfFlight.paymentViewModel.externalNo = response.resultValue;
		// Bit 1 of response.flag sets the risk flag; for example, flag 3 gives true and flag 2
		// gives false.
		cacheBeanOfFlight.paymentViewModel.isOpenPayRiskFlag = (response.flag & 1) == 1;
		cacheBeanOfFlight.changePaymentResult = response.result;
		cacheBeanOfFlight.changePayMentResultStr = response.resultMessage;
		return true;
	}
}
