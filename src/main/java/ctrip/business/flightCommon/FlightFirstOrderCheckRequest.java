/*
 * Builds a check for whether a device has placed its first order, carrying a required service
 * version and an optional device token.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightFirstOrderCheckRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * 服务版本
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Int4,
		  serverType = "")
	public int serviceVersion = 0;

	/**
	 * deviceToken is optional and defaults to the empty string rather than null.
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String deviceToken;

	public FlightFirstOrderCheckRequest() {
		realServiceCode = "13002001";
		serviceVersion = 0;
		deviceToken = "";
	}

	@Override
	public FlightFirstOrderCheckRequest clone() {
		FlightFirstOrderCheckRequest cloneObject = null;
		try {
			// Only an int and a String are held, so super.clone() gives a full copy; null is
			// returned on failure.
			cloneObject = (FlightFirstOrderCheckRequest) super.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
