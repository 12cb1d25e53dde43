/*
 * Bean carrying two prompt messages for a flight, one for departure and one for arrival, each
 * annotated as a Dynamic String with length 0. The constructor sets the same realServiceCode as
 * FlightFullVarItemExModel. clone() is a shallow copy, which suffices for two String fields.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightDetailPromptModel extends CtripBusinessBean implements Cloneable
{
	public FlightDetailPromptModel()
	{
		realServiceCode = "90100101";
	}
	@Override
	public FlightDetailPromptModel clone() 
	{
		FlightDetailPromptModel flightDetailPromptModel=null;
		try 
		{
			flightDetailPromptModel=(FlightDetailPromptModel) super.clone();
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return flightDetailPromptModel;
	} 
	
	@SerializeField(index = 0,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String departMsg = "";//出发提示信息

	@SerializeField(index = 1,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String arriveMsg = "";//到达提示信息
}
