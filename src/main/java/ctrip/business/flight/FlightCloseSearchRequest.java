/*
 * Request bean for service code 10399901 that identifies a flight by number, airports, and
 * departure and arrival times. Unlike the check-in beans, its annotations use
 * SerializeType.Default with a serverType name and a length per field. The lengths are 4 for the
 * Int32 version, 8 for the flight number, 3 for each airport code and 14 for each DateTime, which
 * is held as a String.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCloseSearchRequest extends CtripBusinessBean implements Cloneable{

	@SerializeField(serverType = "Int32",index = 0,length = 4,require = true,format = "",type = SerializeType.Default)

	public int serviceVersion=0;
	@SerializeField(serverType = "String",index = 1,length = 8,require = false,type = SerializeType.Default)

	public String flightNo="";
	@SerializeField(serverType = "String",index = 2,length = 3,require = false,type = SerializeType.Default)

	public String departAirportCode="";
	@SerializeField(serverType = "String",index = 3,length = 3,require = false,type = SerializeType.Default)

	public String arriveAirportCode="";
	@SerializeField(serverType = "DateTime",index = 4,length = 14,require = false,type = SerializeType.Default)

	public String departTime="";
	@SerializeField(serverType = "DateTime",index = 5,length = 14,require = false,type = SerializeType.Default)

	public String arriveTime="";

	public FlightCloseSearchRequest() {
		realServiceCode = "10399901";
	}

	@Override
	public FlightCloseSearchRequest clone(){
		try {
			// With only a primitive and Strings, the result of super.clone() is returned directly;
			// on failure the error is logged and null is returned.
			return (FlightCloseSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return null;
	}
}
