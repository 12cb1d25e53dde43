package ctrip.sender.hotel;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.sender.Sender;

/**
 * Checks before a refresh. It needs a request that has been sent before, successful or not,
 * because refresh resends that object.
 */
class WiseHotelListSender$3 implements Sender.CheckValueInterface {
	WiseHotelListSender$3(WiseHotelListSender wisehotellistsender, WiseHotelListCacheBean wisehotellistcachebean) {
		this.sender = wisehotellistsender;
		this.cacheBean = wisehotellistcachebean;
	}

	@Override
	public boolean checkValue(String methodname, StringBuilder errorInfoBuilder) {
		// This stops sendGetWiseHotelListByRequest from sending a null request bean.
		if (this.cacheBean.lastRequest == null) {
			errorInfoBuilder.append("lastRequest can't be null!");
			return false;
		}
		return true;
	}

	final WiseHotelListSender sender;
	final WiseHotelListCacheBean cacheBean;
}
