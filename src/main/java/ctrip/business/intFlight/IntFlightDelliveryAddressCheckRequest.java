/*
 * Carries a required service version and city name. The constructor sets the inherited
 * realServiceCode to the code shared with IntFlightDelliveryAddressCheckResponse, and clone()
 * returns the base-class copy, or null when copying throws and the exception is logged.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class IntFlightDelliveryAddressCheckRequest  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntFlightDelliveryAddressCheckRequest clone()
	{
		IntFlightDelliveryAddressCheckRequest newThis = null;
		try
			{
			newThis = (IntFlightDelliveryAddressCheckRequest)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntFlightDelliveryAddressCheckRequest()
	{
		realServiceCode = "11001001";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";
}
