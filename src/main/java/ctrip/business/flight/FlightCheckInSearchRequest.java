/*
 * Request bean for service code 10001901 that sends an interface version, an order ID and an
 * optional token; FlightCheckInSearchResponse carries the same code for the reply. Every field is
 * a primitive or a String, so clone() needs nothing beyond super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCheckInSearchRequest extends CtripBusinessBean implements Cloneable{

	//接口版本号
	@SerializeField(format = "",index = 0,length = 0,require = true,serverType = "",type = SerializeType.Int4)
	public int serviceVersion=0;
	//订单号
	@SerializeField(format = "",index = 1,length = 0,require = true,serverType = "",type = SerializeType.Int20)
	public long orderID=0L;
	//Token
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String token="";


	public FlightCheckInSearchRequest() {
		realServiceCode = "10001901";
	}

	@Override
	public FlightCheckInSearchRequest clone(){
		FlightCheckInSearchRequest clonedModel = null ;
		try {
			clonedModel=(FlightCheckInSearchRequest) super.clone();
		} catch (Exception e) {
			// On failure the error is only logged and null is returned, so callers must check the
			// result.
			ExceptionLogger.logException("Exception",e);
		}
		return clonedModel;
	}

}
