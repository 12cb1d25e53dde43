/*
 * Response bean for the time-zone lookup, holding a result code, a message and the time zone as an
 * int. It shares service code 15005801 with TimeZoneSearchRequest.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TimeZoneSearchResponse extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Per the format text, 0 means success and 1 means failure.
	 */
	@SerializeField(index = 0, format = "0 = 成功;1 = 失败", length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";
	@SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int timeZone = 0;

	public TimeZoneSearchResponse() {
		this.realServiceCode = "15005801";
	}

	/**
	 * The two ints and the immutable String need no deep copy, so super.clone() is enough; on
	 * error it logs and returns null.
	 */
	public TimeZoneSearchResponse clone() {
		TimeZoneSearchResponse bean = null;
		try {
			bean = (TimeZoneSearchResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
