/*
 * Bean for the Piao part of an order in MyCtripOrderEntityModel, holding only a required usage
 * time in yyyy-MM-dd HH:mm:ss form. Apart from the class name, its fields match
 * MyCtripCarOrderItemModel. clone() is a shallow copy that returns null on failure.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class MyCtripPiaoOrderItemModel extends CtripBusinessBean implements Cloneable
{
	public MyCtripPiaoOrderItemModel()
	{
		realServiceCode = "90300102";
	}
	@Override
	public MyCtripPiaoOrderItemModel clone() 
	{
		MyCtripPiaoOrderItemModel myCtripPiaoOrderItemModel=null;
		try 
		{
			myCtripPiaoOrderItemModel=(MyCtripPiaoOrderItemModel) super.clone();
			
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return myCtripPiaoOrderItemModel;
	} 

	@SerializeField(index = 0,length = 0,format = "yyyy-MM-dd HH:mm:ss",require = true,serverType = "DateTime",type = SerializeType.DateTime)
	public String usageDate = "";
}
