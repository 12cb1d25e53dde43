/*
 * Carries two text fields, a seat summary and a seat detail. clone returns a copy, or null if
 * cloning throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSeatEntityModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * The constructor fixes realServiceCode for this bean, and both text fields default to empty
	 * strings.
	 */
	public FlightSeatEntityModel() {
		this.realServiceCode = "10200301";
	}

	@SerializeField(index = 0, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String seatSummary = "";

	@SerializeField(index = 1, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String seatDetail = "";

	@Override
	public FlightSeatEntityModel clone() {
		FlightSeatEntityModel obj = null;
		try {
			// Both fields are Strings, so the object from super.clone needs no further copying.
			obj = (FlightSeatEntityModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException(
					"Exception", e);
		}
		return obj;
	}

}
