/*
 * Request bean for the zone and metro search, created with service code 15005201. It holds a
 * required service version and city ID, and an optional district ID that stays 0 unless set.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelZoneMetroSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务版本
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 0)  
	public int serviceVersion = 0;

	/**
	 * 城市ID
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 1)  
	public int cityId = 0;

	/**
	 * 区域ID
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.Int10, serverType = "", index = 2)  
	public int districtID = 0;

	public HotelZoneMetroSearchRequest() {
		super();
		// The response bean for this search uses the same code.
		this.realServiceCode = "15005201";
	}

	@Override
	public HotelZoneMetroSearchRequest clone() {
		HotelZoneMetroSearchRequest retBean = null;
		try {
			// All three fields are ints, so nothing needs to be reassigned after super.clone.
			retBean = (HotelZoneMetroSearchRequest) super.clone();
		} catch (Exception e) {
			// The exception is logged and the method returns null.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
