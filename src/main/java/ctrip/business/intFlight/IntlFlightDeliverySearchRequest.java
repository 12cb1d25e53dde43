/*
 * Sends a required service version, an optional city ID and a list of routing entries. The
 * constructor sets realServiceCode to the code IntlFlightDeliverySearchResponse also uses. clone()
 * takes the base-class copy and then reassigns routingList from BeanListCloner.cloneBeans.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.RoutingInDeliveryModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntlFlightDeliverySearchRequest  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntlFlightDeliverySearchRequest clone()
	{
		// This stays null, and null is returned, only when super.clone() throws. A failure in
		// cloneBeans is logged, and the copy is returned with routingList as super.clone() left
		// it.
		IntlFlightDeliverySearchRequest newThis = null;
		try
			{
			newThis = (IntlFlightDeliverySearchRequest)super.clone();

			newThis.routingList = BeanListCloner.cloneBeans(this.routingList);

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntlFlightDeliverySearchRequest()
	{
		realServiceCode = "11000301";
	}

	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sendTicketCityId = 0;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "RoutingInDelivery", type = SerializeType.List)
	public ArrayList<RoutingInDeliveryModel> routingList = new ArrayList<RoutingInDeliveryModel>();
}
