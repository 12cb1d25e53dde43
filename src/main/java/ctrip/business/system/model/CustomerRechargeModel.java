/*
 * Bean for one account recharge record: referrer type, amount, bonus points, travel ticket type,
 * date and status. It uses the same realServiceCode value as CustomerTravelTicketModel. clone() is
 * a plain shallow copy, which is enough here because every field is a String or an int.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerRechargeModel extends CtripBusinessBean implements Cloneable
{
	public CustomerRechargeModel()
	{
		realServiceCode = "90200301";
	}
	@Override
	public CustomerRechargeModel clone() 
	{
		CustomerRechargeModel customerRechargeModel=null;
		try 
		{
			customerRechargeModel=(CustomerRechargeModel) super.clone();
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return customerRechargeModel;
	} 
	
	@SerializeField(index = 0,length = 32,require = false,serverType = "String",type = SerializeType.Default)
	public String referrerType = "";

	/**
	 * The amount is kept as a String, tagged SerializeType.Decimal with length 12 and no
	 * serverType, unlike its neighbours.
	 */
	@SerializeField(index = 1,length = 12,require = false,type = SerializeType.Decimal)
	public String chargeAmount = "";//充值金额

	@SerializeField(index = 2,format = "",length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int bonusPoints = 0;	
	
	@SerializeField(index = 3,length = 32,require = false,serverType = "String",type = SerializeType.Default)
	public String travelTicketType = "";
	
	/**
	 * Tagged DateTime with length 8 but no format pattern.
	 */
	@SerializeField(index = 4,length = 8,require = false,serverType = "DateTime",type = SerializeType.Default)
	public String chargeDate = "";//充值时间

	@SerializeField(index = 5,length = 16,require = false,serverType = "String",type = SerializeType.Default)
	public String chargeStatus = "";//充值状态
}
