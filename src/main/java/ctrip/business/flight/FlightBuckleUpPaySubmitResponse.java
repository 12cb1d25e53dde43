/*
 * Reply for service code 10400401 with a boolean result and an optional message, unlike the int
 * result codes in the other responses. The shallow clone copies both fields fully; a failed copy
 * is logged and returns null.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBuckleUpPaySubmitResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * Default type with length 1 and serverType Boolean; false is its value until a reply sets it.
	 */
	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resultMessage = "";

	public FlightBuckleUpPaySubmitResponse() {
		super();
		realServiceCode = "10400401";
	}

	@Override
	public FlightBuckleUpPaySubmitResponse clone() {
		FlightBuckleUpPaySubmitResponse cloned = null;
		try {
			cloned = (FlightBuckleUpPaySubmitResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
