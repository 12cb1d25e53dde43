/*
 * Request bean for voice search, created with service code 15004901. It holds two required fields:
 * a service version at index 0 and the raw JSON text at index 1, both defaulting to 0 and "".
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelVoiceSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务版本
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 0)  
	public int serviceVersion = 0;

	/**
	 * 原始Json
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "String", index = 1)  
	public String sourceJsonData = "";

	public HotelVoiceSearchRequest() {
		super();
		this.realServiceCode = "15004901";
	}

	@Override
	public HotelVoiceSearchRequest clone() {
		HotelVoiceSearchRequest retBean = null;
		try {
			// An int and an immutable String are the only fields, so nothing is reassigned after
			// super.clone.
			retBean = (HotelVoiceSearchRequest) super.clone();
		} catch (Exception e) {
			// On failure the exception is logged and null is returned instead.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
