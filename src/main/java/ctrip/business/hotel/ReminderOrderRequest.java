/*
 * Request bean asking for a reminder on one order, identified by orderID, together with a
 * serviceVersion number. It is tied to service code 15003401, which ReminderOrderResponse shares.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ReminderOrderRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(index = 0, format = "", length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;

	public ReminderOrderRequest() {
		this.realServiceCode = "15003401";
	}

	/**
	 * Both fields are primitives, so super.clone() alone copies everything; on failure the error
	 * is logged and null is returned.
	 */
	public ReminderOrderRequest clone() {
		ReminderOrderRequest bean = null;
		try {
			bean = (ReminderOrderRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
