package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightOrderCancelResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;

// 国内机票订单详情
class FlightOrderDetailSender$15 extends SenderCallBack {
	final  FlightOrderDetailSender this$0;
	final FlightOrderDetailCacheBean val$cacheBean4Detail;

	FlightOrderDetailSender$15( FlightOrderDetailSender this$0, FlightOrderDetailCacheBean val$cacheBean4Detail) {
		this.this$0 = this$0;
		this.val$cacheBean4Detail = val$cacheBean4Detail;
	}

	@Override
	public boolean senderFail(SenderTask sender, int index) {
		// Failure still records the result and cancel status, but the cancel flags are left
		// unchanged. The response bean must be present.
		ResponseEntity responseEntity = sender.getResponseEntityArr()[index];
        FlightOrderCancelResponse response = (FlightOrderCancelResponse) responseEntity.getResponseBean();

        // A result of 0 means the cancel succeeded.
        val$cacheBean4Detail.cancelOrderSuccess = response.result == 0;
        val$cacheBean4Detail.cancelOrderSuccessMessage = response.resultMessage;
        val$cacheBean4Detail.orderCancelStatus = response.cancelStatus;
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask sender, int index) {
		ResponseEntity responseEntity = sender.getResponseEntityArr()[index];
        FlightOrderCancelResponse response = (FlightOrderCancelResponse) responseEntity.getResponseBean();

        val$cacheBean4Detail.cancelOrderSuccess = response.result == 0;
        val$cacheBean4Detail.cancelOrderSuccessMessage = response.resultMessage;
        // After a successful call, both cancel options are hidden whatever the result code.
        val$cacheBean4Detail.canICanelOrder = false;
        val$cacheBean4Detail.canIshowCancelButton = false;
        val$cacheBean4Detail.orderCancelStatus = response.cancelStatus;
        return true;
	}
}
