/*
 * Holds the single required integer result, whose two codes, 0 and 1, are described in the format
 * attribute. realServiceCode matches the request class, and clone() returns the base-class copy,
 * or null after a logged failure.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class IntFlightDelliveryAddressCheckResponse  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntFlightDelliveryAddressCheckResponse clone()
	{
		IntFlightDelliveryAddressCheckResponse newThis = null;
		try
			{
			newThis = (IntFlightDelliveryAddressCheckResponse)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntFlightDelliveryAddressCheckResponse()
	{
		realServiceCode = "11001001";
	}

	@SerializeField(format = "0 = 需要收费;1 = 不需要收费", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
}
