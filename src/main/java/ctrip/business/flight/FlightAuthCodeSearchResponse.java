/*
 * Holds the reply to service code 10001701: an integer result and an optional message. Per its
 * format, the result is 0 for success and 1 for failure. Both fields are immutable values, so the
 * shallow clone is a full copy.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightAuthCodeSearchResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "0 = 成功; 1 = 失败;", index = 0, length = 0, require = true, type = SerializeType.Int4)
	public int result = 0;

	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String resultMessage = "";

	public FlightAuthCodeSearchResponse() {
		super();
		realServiceCode = "10001701";
	}

	@Override
	public FlightAuthCodeSearchResponse clone() {
		FlightAuthCodeSearchResponse cloned = null;
		try {
			cloned = (FlightAuthCodeSearchResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
