/*
 * Builds a request for temporary order information, carrying a required service version and order
 * ID.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightGetTempOrderInfoRequest extends CtripBusinessBean implements Cloneable {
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
	 * orderID is a long serialized as Int20 and required; its default of 0 names no real order, so
	 * callers must set it.
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Int20,
		  serverType = "")
	public long orderID = 0;

	public FlightGetTempOrderInfoRequest() {
		realServiceCode = "13001601";
		serviceVersion = 0;
		orderID = 0;
	}

	@Override
	public FlightGetTempOrderInfoRequest clone() {
		FlightGetTempOrderInfoRequest cloneObject = null;
		try {
			// Only primitives are held, so super.clone() gives a full copy; failure is logged and
			// null is returned.
			cloneObject = (FlightGetTempOrderInfoRequest) super.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
