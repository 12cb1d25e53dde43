/*
 * Request bean for the quick-order information query, carrying only a service version and a
 * setting key. It shares realServiceCode with FlightSpeedySearchResponse, and clone is a plain
 * shallow copy because both fields are ints.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 快速下单交互信息查询
 */
public class FlightSpeedySearchRequest extends CtripBusinessBean implements Cloneable {
	
	public FlightSpeedySearchRequest() {
		realServiceCode = "10500301";
	}
	
	@Override
	public FlightSpeedySearchRequest clone() {
		FlightSpeedySearchRequest cloneObj = null;
		try
		{
			cloneObj = (FlightSpeedySearchRequest)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	@SerializeField(index = 0, type = SerializeType.Default, require = true, length = 4, serverType = "Int32", format = "")
	public int serviceVersion = 0;
	
	/**
	 * The setting key is optional here, while serviceVersion is required; it defaults to 0.
	 */
	@SerializeField(index = 1, type = SerializeType.Default, require = false, length = 4, serverType = "Int32", format = "")
	public int speedySettingKey = 0;

}
