/*
 * Bean for one travel ticket: face value, remaining amount, status, expiry date and ticket type.
 * It sets the same realServiceCode as CustomerRechargeModel. clone() needs only the shallow copy
 * from super.clone() because all fields are Strings; an exception is logged and null returned.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerTravelTicketModel extends CtripBusinessBean implements Cloneable
{
	public CustomerTravelTicketModel()
	{
		realServiceCode = "90200301";
	}
	@Override
	public CustomerTravelTicketModel clone() 
	{
		CustomerTravelTicketModel customerTravelTicketModel=null;
		try 
		{
			customerTravelTicketModel=(CustomerTravelTicketModel) super.clone();
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return customerTravelTicketModel;
	} 
	
	/**
	 * Both money fields are Strings tagged SerializeType.Decimal with length 12, matching
	 * chargeAmount in CustomerRechargeModel.
	 */
	@SerializeField(index = 0,length = 12,require = false,type = SerializeType.Decimal)
	public String faceValue = "";//面值

	@SerializeField(index = 1,length = 12,require = false,type = SerializeType.Decimal)
	public String availableAmount = "";

	@SerializeField(index = 2,length = 16,require = false,serverType = "String",type = SerializeType.Default)
	public String ticketStatus = "";
		
	@SerializeField(index = 3,length = 8,require = false,serverType = "DateTime",type = SerializeType.Default)
	public String expireDate = "";
	
	@SerializeField(index = 4,length = 32,require = false,serverType = "String",type = SerializeType.Default)
	public String travelTicketType = "";
}
