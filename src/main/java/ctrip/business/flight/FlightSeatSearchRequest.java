/*
 * Carries only a required service version for a seat search, with the service code set by the
 * constructor. Since the sole field is an int, clone() is a plain super.clone() that logs any
 * failure and then returns null.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSeatSearchRequest extends CtripBusinessBean implements Cloneable {
	public FlightSeatSearchRequest(){
		realServiceCode = "10001001";
	}
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, length = 0, serverType = "Int32")
	public int serviceVersion = 0;
	
	@Override
	public FlightSeatSearchRequest clone(){
		FlightSeatSearchRequest obj = null;
		try {
			obj = (FlightSeatSearchRequest)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		 return obj;
	}
}
