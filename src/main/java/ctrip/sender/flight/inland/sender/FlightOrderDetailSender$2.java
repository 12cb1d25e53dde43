/*
 * Stores whether the chosen delivery city ships free of charge. A result of 1 sets isSendForFree.
 * Any other result, or a failed request, clears it, so the flag cannot stay true after a failed
 * check.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;

// 国内机票订单详情
class FlightOrderDetailSender$2 extends SenderCallBack {
	final  FlightOrderDetailSender sender;
	final FlightOrderDetailCacheBean cacheBean;

	FlightOrderDetailSender$2( FlightOrderDetailSender sender, FlightOrderDetailCacheBean cacheBean) {
		this.sender = sender;
		this.cacheBean = cacheBean;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
        cacheBean.isSendForFree = false;
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
        IntFlightDelliveryAddressCheckResponse response = (IntFlightDelliveryAddressCheckResponse) responseEntity.getResponseBean();
        // For example, a result of 1 gives true, while 0 or 2 gives false.
        cacheBean.isSendForFree = response.result == 1 ? true : false;
		return true;
	}
}
