/*
 * Records the outcome of an order cancellation in the detail cache bean. On success, a result of 0
 * marks the cancellation successful, and the server message and cancel status are stored. Both
 * cancel flags are then cleared, so the screen stops offering cancellation until a detail reload
 * recomputes them from the order flag.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightOrderCancelResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;

// 国内机票订单详情
class FlightOrderDetailSender$15 extends SenderCallBack {
	final  FlightOrderDetailSender sender;
	final FlightOrderDetailCacheBean cacheBean4Detail;

	FlightOrderDetailSender$15( FlightOrderDetailSender sender, FlightOrderDetailCacheBean cacheBean4Detail) {
		this.sender = sender;
		this.cacheBean4Detail = cacheBean4Detail;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		// Failure still records the result and cancel status, but the cancel flags are left
		// unchanged. A failure with no response bean (no network, a timeout) records nothing.
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
        FlightOrderCancelResponse response = (FlightOrderCancelResponse) responseEntity.getResponseBean();

        if (response != null) {
            cacheBean4Detail.cancelOrderSuccess = response.result == 0;
            cacheBean4Detail.cancelOrderSuccessMessage = response.resultMessage;
            cacheBean4Detail.orderCancelStatus = response.cancelStatus;
        }
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
        FlightOrderCancelResponse response = (FlightOrderCancelResponse) responseEntity.getResponseBean();

        // Success of the request differs from success of the cancellation. A non-zero result still
        // arrives here and sets cancelOrderSuccess to false, yet both cancel flags are cleared
        // regardless.
        cacheBean4Detail.cancelOrderSuccess = response.result == 0;
        cacheBean4Detail.cancelOrderSuccessMessage = response.resultMessage;
        cacheBean4Detail.canICanelOrder = false;
        cacheBean4Detail.canIshowCancelButton = false;
        cacheBean4Detail.orderCancelStatus = response.cancelStatus;
        return true;
	}
}
