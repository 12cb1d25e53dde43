package ctrip.sender.hotel;

import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;

/**
 * Callback for list searches. On success it merges the response into the cache bean using the
 * request that was actually sent at the same task index.
 */
class WiseHotelListSender$4 extends SenderCallBack {
	WiseHotelListSender$4(WiseHotelListSender wisehotellistsender, WiseHotelListCacheBean wisehotellistcachebean) {
		this.sender = wisehotellistsender;
		this.cacheBean = wisehotellistcachebean;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int resultTaskIndex) {
		HotelListSearchV2Response response = (HotelListSearchV2Response) task.getResponseEntityArr()[resultTaskIndex].getResponseBean();
		// The request is taken from the task rather than from cacheBean.lastRequest, because a
		// later send may already have replaced lastRequest.
		HotelListSearchV2Request request = (HotelListSearchV2Request) task.getRequestEntityArr()[resultTaskIndex].getRequestBean();
		sender.pushDataToCacheBeanFromResponse(this.cacheBean, request, response);
		return true;
	}

	@Override
	public boolean senderFail(SenderTask task, int resultTaskIndex) {
		// On failure the cache bean is left unchanged, and lastSuccessRequest keeps its earlier
		// value.
		return false;
	}
	
	final WiseHotelListSender sender;
	final WiseHotelListCacheBean cacheBean;
}
