/*
 * Callback for the ticket-urge request. It reads the response bean but stores none of its fields,
 * only reporting success or failure. Urge state on the detail screen comes from urgedStatus and
 * flag bit 2048, which the order-detail callback sets.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightTicketUrgeTimesResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

// 国内机票订单详情
class FlightOrderDetailSender$6 extends SenderCallBack {
	final  FlightOrderDetailSender sender;

	FlightOrderDetailSender$6( FlightOrderDetailSender sender) {
		this.sender = sender;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
		FlightTicketUrgeTimesResponse response
				= (FlightTicketUrgeTimesResponse) responseEntity.getResponseBean();
		if (response != null) {}
		return true;
	}
}
