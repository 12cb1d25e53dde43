/*
 * Replaces the gift description list in the gift cache bean with the list from a successful search
 * response. Clearing first means the bean never mixes entries from two requests. On failure the
 * previous list is left as it was.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightGiftDescriptionSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightGiftInfoCacheBean;

// 国内机票订单详情
class FlightOrderDetailSender$9 extends SenderCallBack {
	final  FlightOrderDetailSender sender;
	final FlightGiftInfoCacheBean giftInfoBean;

	FlightOrderDetailSender$9( FlightOrderDetailSender sender, FlightGiftInfoCacheBean giftInfoBean) {
		this.sender = sender;
		this.giftInfoBean = giftInfoBean;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
		FlightGiftDescriptionSearchResponse response 
						= (FlightGiftDescriptionSearchResponse) responseEntity.getResponseBean();
		giftInfoBean.giftInfoList.clear();
		giftInfoBean.giftInfoList.addAll(response.giftInfoList);
		return true;
	}
}
