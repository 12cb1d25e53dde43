/*
 * Sends a required service version and two optional integer indexes, shoppingIndex and
 * policyIndex, all typed Default with serverType Int32 and length 4. The constructor sets
 * realServiceCode to the code IntlFlightClassCheckResponse also uses, and clone() returns the
 * base-class copy, or null once a thrown exception is logged.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class IntlFlightClassCheckRequest  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntlFlightClassCheckRequest clone()
	{
		IntlFlightClassCheckRequest newThis = null;
		try
			{
			newThis = (IntlFlightClassCheckRequest)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntlFlightClassCheckRequest()
	{
		realServiceCode = "11000401";
	}

	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int shoppingIndex = 0;
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int policyIndex = 0;
}
