/*
 * Bean for the car part of an order, the element type of myCtripCarOrderItemList in
 * MyCtripOrderEntityModel, holding only the usage time. clone() is a shallow copy that logs the
 * error and returns null on failure.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class MyCtripCarOrderItemModel extends CtripBusinessBean implements Cloneable
{
	public MyCtripCarOrderItemModel()
	{
		realServiceCode = "90300102";
	}
	@Override
	public MyCtripCarOrderItemModel clone() 
	{
		MyCtripCarOrderItemModel myCtripCarOrderItemModel=null;
		try 
		{
			myCtripCarOrderItemModel=(MyCtripCarOrderItemModel) super.clone();
			
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return myCtripCarOrderItemModel;
	} 

	/**
	 * A required field; the yyyy-MM-dd HH:mm:ss pattern fills 19 characters, while length stays 0.
	 */
	@SerializeField(index = 0,length = 0,format = "yyyy-MM-dd HH:mm:ss",require = true,serverType = "DateTime",type = SerializeType.DateTime)
	public String usageDate = "";//用车时间
}
