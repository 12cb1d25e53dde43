/*
 * Receives two optional lists: delivery type items and pay-only items. clone() takes the
 * base-class copy and reassigns each list from BeanListCloner.cloneBeans, delivery types first.
 * The constructor sets realServiceCode to the request class's code.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightOnlyPaymentItemModel;
import ctrip.business.intFlight.model.IntlFlightDeliveryTypeItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntlFlightDeliverySearchResponse  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntlFlightDeliverySearchResponse clone()
	{
		IntlFlightDeliverySearchResponse newThis = null;
		try
			{
			newThis = (IntlFlightDeliverySearchResponse)super.clone();

			newThis.deliveryTypeList = BeanListCloner.cloneBeans(this.deliveryTypeList);
			// This line runs only if the first cloneBeans call returned. If that call throws,
			// onlyPaymentList keeps whatever super.clone() gave the copy, and the copy is still
			// returned after logging.
			newThis.onlyPaymentList = BeanListCloner.cloneBeans(this.onlyPaymentList);

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntlFlightDeliverySearchResponse()
	{
		realServiceCode = "11000301";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "IntlFlightDeliveryTypeItem", type = SerializeType.List)
	public ArrayList<IntlFlightDeliveryTypeItemModel> deliveryTypeList = new ArrayList<IntlFlightDeliveryTypeItemModel>();
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightOnlyPaymentItem", type = SerializeType.List)
	public ArrayList<FlightOnlyPaymentItemModel> onlyPaymentList = new ArrayList<FlightOnlyPaymentItemModel>();
}
