/*
 * Holds a share message made of a title, content text and a field named uRL. clone returns a copy,
 * or null when cloning throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightShareMessageModel extends CtripBusinessBean implements
		Cloneable {

	public FlightShareMessageModel() {
		this.realServiceCode = "10200501";
	}

	/**
	 * All three fields are optional and start as empty strings, so an unfilled message holds empty
	 * text rather than nulls.
	 */
	@SerializeField(index = 0, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String title = "";

	@SerializeField(index = 1, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String content = "";

	@SerializeField(index = 2, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String uRL = "";

	@Override
	public FlightShareMessageModel clone() {
		FlightShareMessageModel obj = null;
		try {
			// On failure the exception is logged and null goes back to the caller.
			obj = (FlightShareMessageModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException(
					"Exception", e);
		}
		return obj;
	}

}
