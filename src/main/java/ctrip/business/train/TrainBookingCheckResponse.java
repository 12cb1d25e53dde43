/*
 * Carries the verdict of a booking re-check: a boolean result declared with length 1, and a
 * dynamic-length message. Both are marked not required. It shares its service code with
 * TrainBookingCheckRequest. clone gives a shallow copy, or null on failure.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainBookingCheckResponse extends CtripBusinessBean implements Cloneable {

	public TrainBookingCheckResponse() {
		super();
		realServiceCode = "25100301";
	}
	
	/**
	 * Re-check result.
	 * 复检结果。
	 */
	@SerializeField(format = "", index = 0,
	length = 1, require = false, serverType = "Boolean",
	type = SerializeType.Default)
	public boolean result = false;

	/**
	 * Re-check result message.
	 * 复检结果信息。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = false, serverType = "String",
	type = SerializeType.Dynamic)
	public String resultMessage = "";

	/**
	 * Both fields are a boolean and an immutable String, so the shallow copy needs no extra steps.
	 */
	@Override
	public TrainBookingCheckResponse clone() {
		TrainBookingCheckResponse ret = null;
		try {
			ret = (TrainBookingCheckResponse) super.clone();
		} catch (Exception e) {
            // The exception is logged, and null is returned instead of a copy.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
