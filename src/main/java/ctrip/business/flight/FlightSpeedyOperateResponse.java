/*
 * Response bean for the quick-order operation, reporting a boolean outcome and a message under the
 * same realServiceCode as FlightSpeedyOperateRequest. clone is a shallow copy, which is enough for
 * a boolean and a String.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 快速下单操作
 */
public class FlightSpeedyOperateResponse extends CtripBusinessBean implements Cloneable {

	public FlightSpeedyOperateResponse() {
		realServiceCode = "10500101";
	}

	@Override
	public FlightSpeedyOperateResponse clone() {
		FlightSpeedyOperateResponse cloneObj = null;
		try
		{
			cloneObj = (FlightSpeedyOperateResponse)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	/**
	 * The outcome is a boolean with length 1 and serverType Boolean, where the seat-submission
	 * responses use an int code; it stays false until assigned.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, require = false, length = 1, serverType = "Boolean", format = "")
	public boolean result = false;
	
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = false, length = 0, serverType = "String", format = "")
	public String resultMessage = "";

}
