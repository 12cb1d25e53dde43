/*
 * Request for hotel events in one city: a city ID, optional check-in and check-out dates, and an
 * event-type sum. It uses realServiceCode 15003001, which HotelEventQueryResponse also sets. All
 * five fields are primitives or Strings, so clone() needs nothing beyond super.clone().
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * eventType takes a sum of the format's flags 1, 2 and 4. For example, 1 + 4 = 5 asks for the
 * first and third categories together.
 */
public class HotelEventQueryRequest extends CtripBusinessBean implements
		Cloneable {

	// Fileds
	// Service Protocol Version for Mobile
	@SerializeField(index = 0, length = 0, require = true, format = "",  type = SerializeType.Int10, serverType = "")
	public int serviceVersion = 0;
	// 城市ID
	@SerializeField(index = 1, length = 0, require = true, format = "", type = SerializeType.Int10, serverType = "")
	public int cityID = 0;

	// 入店日期
	@SerializeField(index = 2, length = 0, require = false, format = "", type = SerializeType.Date, serverType = "")
	public String checkInDate = "";

	// 离店日期
	@SerializeField(index = 3, length = 0, require = false, format = "", type = SerializeType.Date, serverType = "")
	public String checkOutDate = "";

	// 活动类型，查询时传算术和
	@SerializeField(index = 4, length = 0, require = true, format = "1=精选活动;2=热门地标;4=特色", type = SerializeType.Int4, serverType = "")
	public int eventType = 0;

	// Constructors
	public HotelEventQueryRequest() {
		this.realServiceCode = "15003001";
	}

	@Override
	public HotelEventQueryRequest clone() {
		HotelEventQueryRequest myClone = null;
		try {
			myClone = (HotelEventQueryRequest) super.clone();
		} catch (Exception e) {
			// The exception is logged and null is returned, so callers must allow for a null copy.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
