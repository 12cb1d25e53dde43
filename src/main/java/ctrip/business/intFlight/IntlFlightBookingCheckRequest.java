/*
 * Carries four required fields at indexes 0 to 3: service version, trip type enum, product ID and
 * policy ID. The constructor sets the inherited realServiceCode to match
 * IntlFlightBookingCheckResponse, and clone() returns the base-class copy, or null after logging
 * an exception.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class IntlFlightBookingCheckRequest  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntlFlightBookingCheckRequest clone()
	{
		IntlFlightBookingCheckRequest newThis = null;
		try
			{
			newThis = (IntlFlightBookingCheckRequest)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntlFlightBookingCheckRequest()
	{
		realServiceCode = "11001101";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	 * This field starts as FlightTripTypeEnum.NULL; the format attribute lists codes 1, 2 and 4,
	 * with no 3.
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 1, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String productID = "";
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String policyID = "";
}
