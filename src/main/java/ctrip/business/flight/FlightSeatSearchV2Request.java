/*
 * Seat search request holding only a required service version. It differs from
 * FlightSeatSearchRequest only in its service code and in leaving serverType off serviceVersion.
 * clone() is a plain super.clone() that logs failures and returns null when one occurs.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSeatSearchV2Request extends CtripBusinessBean implements Cloneable {
	public FlightSeatSearchV2Request(){
		realServiceCode = "10001002";
	}
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, length = 0)
	public int serviceVersion = 0;
	
	@Override
	public FlightSeatSearchV2Request clone(){
		FlightSeatSearchV2Request obj = null;
		try {
			obj = (FlightSeatSearchV2Request)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		 return obj;
	}
}
