/*
 * Wraps a single annotated description string, which starts empty, together with a fixed
 * realServiceCode.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightStringModel extends CtripBusinessBean implements
		 Cloneable {
	@SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String description = "";

	public FlightStringModel() {
		super();
		realServiceCode = "10400202";
	}

	@Override
	public FlightStringModel clone() {
		FlightStringModel o = null;
		try {
			o = (FlightStringModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
