/*
 * Reply for service code 10401101 holding a list of cabin details, plus the same flag and
 * extension fields the request sends. clone copies the bean, then swaps the list for the result of
 * BeanListCloner.cloneBeans. The flag and extension are primitive and string values and need
 * nothing more.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCabinDetailModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightCabinSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * Not required; the empty list it starts with is what a reply without cabin details leaves in
	 * place.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightCabinDetail", type = SerializeType.List)
	public ArrayList<FlightCabinDetailModel> flightCabinDetailList = new ArrayList<FlightCabinDetailModel>();

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	public FlightCabinSearchResponse() {
		super();
		realServiceCode = "10401101";
	}

	@Override
	public FlightCabinSearchResponse clone() {
		FlightCabinSearchResponse cloned = null;
		try {
			cloned = (FlightCabinSearchResponse) super.clone();
			cloned.flightCabinDetailList = BeanListCloner.cloneBeans(this.flightCabinDetailList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
