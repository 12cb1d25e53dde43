/*
 * Holds the pre-booking reply: a flag, an extension, a success boolean and its message, tied to
 * the request by the same service code. Every field is a primitive or a string, so clone() needs
 * nothing beyond super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPreBookingResponse extends CtripBusinessBean implements Cloneable{
	public FlightPreBookingResponse(){
		realServiceCode = "10400501";
	}
	@SerializeField(index = 0, type = SerializeType.Default, require = false, length = 10, format = "", serverType = "Int32")
	public int flag = 0;
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "String")
	public String extension = "";
	@SerializeField(index = 2, type = SerializeType.Default, require = false, length = 4, format = "", serverType = "Boolean")
	public boolean result = false;
	@SerializeField(index = 3, type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "String")
	public String resultMessage = "";
	
	@Override
	public FlightPreBookingResponse clone() {
		FlightPreBookingResponse obj = null;
		try {
			obj = (FlightPreBookingResponse)super.clone();
		} catch (Exception e) {
			// On failure the error is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}

}
