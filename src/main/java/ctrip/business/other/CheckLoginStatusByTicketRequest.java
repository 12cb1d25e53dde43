/*
 * Request bean that sends a service version and a ticket string under realServiceCode "95008101",
 * the same code CheckLoginStatusByTicketResponse uses. Both fields are an int and a String, so
 * clone() relies on super.clone() alone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CheckLoginStatusByTicketRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(format = "", index = 1, type = SerializeType.Dynamic, serverType = "String", require = true, length = 0)
	public String ticket = "";

	public CheckLoginStatusByTicketRequest() {
		super();
		this.realServiceCode = "95008101";
	}

	@Override
	public CheckLoginStatusByTicketRequest clone() {
		CheckLoginStatusByTicketRequest cloneModel = null;
		try {
			cloneModel = (CheckLoginStatusByTicketRequest) super.clone();
		} catch (Exception e) {
			// If super.clone() throws, the exception is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
