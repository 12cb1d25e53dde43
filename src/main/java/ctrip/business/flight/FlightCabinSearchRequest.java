/*
 * Request for service code 10401101, paired with FlightCabinSearchResponse. It names a flight
 * number, a required list of flight detail items, a flag and a free-form extension string. clone
 * makes a shallow copy, then assigns the copy the result of BeanListCloner.cloneBeans for the
 * detail list, so the field no longer refers to the list that super.clone copied.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightDetailItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightCabinSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * Default type with a fixed length of 8, unlike the Dynamic extension string further down.
	 */
	@SerializeField(format = "", index = 0, length = 8, require = true, serverType = "String", type = SerializeType.Default)
	public String flightNo = "";

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightDetailItem", type = SerializeType.List)
	public ArrayList<FlightDetailItemModel> flightDetailItemList = new ArrayList<FlightDetailItemModel>();

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public FlightCabinSearchRequest() {
		super();
		realServiceCode = "10401101";
	}

	@Override
	public FlightCabinSearchRequest clone() {
		FlightCabinSearchRequest cloned = null;
		try {
			cloned = (FlightCabinSearchRequest) super.clone();
			cloned.flightDetailItemList = BeanListCloner.cloneBeans(this.flightDetailItemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
