/*
 * Asks for the details of one international flight order, identified by an int order ID, a long
 * order ID and a token, together with a service version.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class IntlFlightOrderDetailSearchRequest extends CtripBusinessBean implements
Cloneable {

	public IntlFlightOrderDetailSearchRequest()
	{
		super();
		realServiceCode = "11000701";
	}

	/**
	 * serviceVersion and orderID use SerializeType.Default with fixed lengths 4 and 10.
	 * longOrderID, the only required field, uses Int20.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderID = 0;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long longOrderID = 0;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String token = "";
	
	
	@Override
	public IntlFlightOrderDetailSearchRequest clone(){
		IntlFlightOrderDetailSearchRequest returnEntity = null;
		try {
			returnEntity = (IntlFlightOrderDetailSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
			return null;
		}
		return returnEntity;
	}

}
