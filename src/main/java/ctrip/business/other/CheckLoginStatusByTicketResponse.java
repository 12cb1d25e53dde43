/*
 * Response bean returning a uID, an int result and a result message for realServiceCode
 * "95008101", matching CheckLoginStatusByTicketRequest. Fields start as empty strings and 0, so an
 * unfilled response reads as those defaults rather than null. clone() is a bare super.clone().
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CheckLoginStatusByTicketResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, type = SerializeType.Dynamic, serverType = "String", require = true, length = 0)
	public String uID = "";

	@SerializeField(format = "", index = 1, type = SerializeType.Int4, serverType = "Int32", require = true, length = 0)
	public int result = 0;

	@SerializeField(format = "", index = 2, type = SerializeType.Dynamic, serverType = "String", require = true, length = 0)
	public String resultMessage = "";

	public CheckLoginStatusByTicketResponse() {
		super();
		this.realServiceCode = "95008101";
	}

	@Override
	public CheckLoginStatusByTicketResponse clone() {
		CheckLoginStatusByTicketResponse cloneModel = null;
		try {
			cloneModel = (CheckLoginStatusByTicketResponse) super.clone();
		} catch (Exception e) {
			// A failed clone is only logged; callers receive null.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
