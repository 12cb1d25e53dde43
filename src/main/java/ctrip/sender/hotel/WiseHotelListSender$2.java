package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.sender.Sender;

/**
 * Checks before loading the next page. It needs a previous successful response, because the next
 * request is cloned from it.
 */
class WiseHotelListSender$2 implements Sender.CheckValueInterface {
	WiseHotelListSender$2(WiseHotelListSender wisehotellistsender, WiseHotelListCacheBean wisehotellistcachebean) {
		this.sender = wisehotellistsender;
		this.cacheBean = wisehotellistcachebean;
	}

	@Override
	public boolean checkValue(String methodname, StringBuilder errorInfoBuilder) {
		// This stops sendGetWiseHotelListMore from calling clone() on a null request.
		if (this.cacheBean.lastSuccessRequest == null) {
			errorInfoBuilder.append("lastSuccessRequest can't be null!");
			return false;
		}
		return true;
	}

	final WiseHotelListSender sender;
	final WiseHotelListCacheBean cacheBean;
}
