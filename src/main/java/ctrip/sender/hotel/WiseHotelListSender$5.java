package ctrip.sender.hotel;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.sender.Sender;

/**
 * Checks before a voice search. It requires a cache bean and non-empty JSON data.
 */
class WiseHotelListSender$5  implements Sender.CheckValueInterface {
	WiseHotelListSender$5(WiseHotelListSender wisehotellistsender, WiseHotelListCacheBean wisehotellistcachebean, String s) {
		this.sender = wisehotellistsender;
		this.cacheBean = wisehotellistcachebean;
		this.jsonData = s;
	}

	@Override
	public boolean checkValue(String methodname, StringBuilder errorInfoBuilder) {
		// The cache bean is tested first, because after the check the voice flags are written to
		// it.
		if (this.cacheBean == null) {
			errorInfoBuilder.append("cacheBean can't be null!");
			return false;
		} else if (StringUtil.emptyOrNull(this.jsonData)) {
			errorInfoBuilder.append("jsondata can't be null or empty!");
			return false;
		}
		return true;
	}

	final WiseHotelListSender sender;
	final WiseHotelListCacheBean cacheBean;
	final String jsonData;
}
