package ctrip.sender.hotel;

import ctrip.business.hotel.HotelVoiceSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;

/**
 * Callback for the voice search. The response is handled by HotelListMainSender.
 */
class WiseHotelListSender$6 extends SenderCallBack {
	WiseHotelListSender$6(WiseHotelListSender wisehotellistsender, WiseHotelListCacheBean wisehotellistcachebean) {
		this.sender = wisehotellistsender;
		this.cacheBean = wisehotellistcachebean;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int resultTaskIndex) {
		HotelVoiceSearchResponse response = (HotelVoiceSearchResponse) task.getResponseEntityArr()[resultTaskIndex].getResponseBean();
		HotelListMainSender.handleResponseFromVoiceSearch(this.cacheBean, response);
		return true;
	}

	@Override
	public boolean senderFail(SenderTask task, int resultTaskIndex) {
		return false;
	}
	
	final WiseHotelListSender sender;
	final WiseHotelListCacheBean cacheBean;
}
