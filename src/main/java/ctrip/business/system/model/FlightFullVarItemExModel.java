/*
 * Bean holding three extra airport details for a flight: boarding gate, check-in counter and
 * baggage carousel. All three are Strings annotated as Dynamic with length 0 at indexes 0 to 2, so
 * clone() needs only the shallow copy from super.clone(). Any exception there is logged and null
 * is returned. The constructor sets the same realServiceCode as FlightDetailPromptModel.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightFullVarItemExModel extends CtripBusinessBean implements Cloneable
{
	public FlightFullVarItemExModel()
	{
		realServiceCode = "90100101";
	}
	@Override
	public FlightFullVarItemExModel clone() 
	{
		FlightFullVarItemExModel flightFullVarItemExModel=null;
		try 
		{
			flightFullVarItemExModel=(FlightFullVarItemExModel) super.clone();
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return flightFullVarItemExModel;
	} 
	
	@SerializeField(index = 0,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String boardingGate = "";//登机口

	@SerializeField(index = 1,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String checkInCounter = "";//值机柜台

	@SerializeField(index = 2,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String baggageTurntable = "";//行李转盘
}
