/*
 * Reply for service code 10001801 with the same shape as FlightAuthCodeSearchResponse: an int
 * result and an optional message. Per its format, the result is 0 for success and 1 for failure.
 * Its fields are immutable, so clone needs only the shallow copy, and it logs and returns null if
 * that fails.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCheckInCancelSubmitResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "0 = 成功; 1 = 失败;", index = 0, length = 0, require = true, type = SerializeType.Int4)
	public int result = 0;

	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String resultMessage = "";

	public FlightCheckInCancelSubmitResponse() {
		super();
		realServiceCode = "10001801";
	}

	@Override
	public FlightCheckInCancelSubmitResponse clone() {
		FlightCheckInCancelSubmitResponse cloned = null;
		try {
			cloned = (FlightCheckInCancelSubmitResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
