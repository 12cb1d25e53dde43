/*
 * Holds an optional boolean result and a list of flight search response entries. clone() copies
 * the bean through the base class, then replaces the list with the result of
 * BeanListCloner.cloneBeans. The constructor sets realServiceCode to the request class's code.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightSearchResponseInfoModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntlFlightClassCheckResponse  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntlFlightClassCheckResponse clone()
	{
		// Null is returned only when super.clone() itself throws. If cloneBeans throws, the
		// exception is logged and the copy keeps the list reference that super.clone() produced.
		IntlFlightClassCheckResponse newThis = null;
		try
			{
			newThis = (IntlFlightClassCheckResponse)super.clone();

			newThis.flightSearchResponseInfoList = BeanListCloner.cloneBeans(this.flightSearchResponseInfoList);

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntlFlightClassCheckResponse()
	{
		realServiceCode = "11000401";
	}

	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightSearchResponseInfo", type = SerializeType.List)
	public ArrayList<FlightSearchResponseInfoModel> flightSearchResponseInfoList = new ArrayList<FlightSearchResponseInfoModel>();
}
