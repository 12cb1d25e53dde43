/*
 * Bean for one coupon-usage entry: order name, total amount, usage date and status text. All
 * fields are Strings, so clone() is a plain shallow copy that logs the error and returns null if
 * super.clone() throws.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerUsedModel extends CtripBusinessBean implements Cloneable
{
	public CustomerUsedModel()
	{
		realServiceCode = "90200201";
	}
	@Override
	public CustomerUsedModel clone() 
	{
		CustomerUsedModel customerUsedModel=null;
		try 
		{
			customerUsedModel=(CustomerUsedModel) super.clone();
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return customerUsedModel;
	} 
	
	@SerializeField(index = 0,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String orderName = "";

	/**
	 * Unlike the Decimal-typed amounts in the recharge and ticket models, this amount uses
	 * SerializeType.Default with serverType Decimal.
	 */
	@SerializeField(index = 1,format = "",length = 12,require = false,serverType = "Decimal",type = SerializeType.Default)
	public String totalAmount = "";//使用优惠券总金额
	
	@SerializeField(index = 2,format = "yyyyMMdd",length = 8,require = false,serverType = "DateTime",type = SerializeType.Default)
	public String usedCouponDate = "";//使用时间

	@SerializeField(index = 3,format = "",length = 16,require = false,serverType = "String",type = SerializeType.Default)
	public String status = "";//状态说明
}
