/*
 * Returns two required fields: an integer result, 0 or 1 per its format attribute, and a checkNo
 * string. IntFlightBookingQueryRequest takes a required field of the same name as checkNo. The
 * constructor sets realServiceCode to the request's code, and clone() returns the base-class copy,
 * or null after logging.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class IntlFlightBookingCheckResponse  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntlFlightBookingCheckResponse clone()
	{
		IntlFlightBookingCheckResponse newThis = null;
		try
			{
			newThis = (IntlFlightBookingCheckResponse)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntlFlightBookingCheckResponse()
	{
		realServiceCode = "11001101";
	}

	@SerializeField(format = "0 = 成功;1 = 失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String checkNo = "";
}
