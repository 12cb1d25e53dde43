/*
 * Bean for one customer order entry: order type and id, titles, trip type, a list of
 * CustomerOrderEntityModel entries, passenger and contact text, and coordinates. Each public field
 * carries a SerializeField annotation giving its index (0 to 10 in declaration order), length and
 * server type. The constructor sets the inherited realServiceCode. clone() makes a shallow copy
 * and then gives the copy its own orderEntityList through BeanListCloner.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class CustomerOrderItemModel extends CtripBusinessBean implements Cloneable
{
	public CustomerOrderItemModel()
	{
		realServiceCode = "90300101";
	}
	@Override
	public CustomerOrderItemModel clone() 
	{
		// Stays null if super.clone() throws, so the caller gets null rather than an exception. If
		// cloneBeans throws instead, the shallow copy is returned, still sharing orderEntityList
		// with the original.
		CustomerOrderItemModel customerOrderItemModel=null;
		try 
		{
			customerOrderItemModel=(CustomerOrderItemModel) super.clone();
			// Without this line the copy would hold the same ArrayList object as the original, so
			// adding or removing entries on one would show in the other.
			customerOrderItemModel.orderEntityList=BeanListCloner.cloneBeans(orderEntityList);
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return customerOrderItemModel;
	} 
	
	@SerializeField(index = 0,format = "",length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int orderType = 0;

	@SerializeField(index = 1,format = "",length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int orderId = 0;//订单id

	@SerializeField(index = 2,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String orderTitle = "";

	@SerializeField(index = 3,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String orderTitleForCar = "";
	
	@SerializeField(index = 4,format = "",length = 16,require = false,serverType = "String",type = SerializeType.Default)
	public String tripType = "";//行程类型
	
	@SerializeField(index = 5,format = "",length = 0,require = false,serverType = "CustomerOrderEntity",type = SerializeType.List)
	public ArrayList<CustomerOrderEntityModel> orderEntityList = new ArrayList<CustomerOrderEntityModel>();
	
	@SerializeField(index = 6,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String passengers = "";//乘客姓名集合
	
	@SerializeField(index = 7,format = "",length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String contactName = "";//联系人姓名
	
	@SerializeField(index = 8,format = "",length = 16,require = false,serverType = "String",type = SerializeType.Default)
	public String contactMobile = "";//联系人电话
	
	/**
	 * Coordinates are held as String even though the annotation's serverType is Double.
	 */
	@SerializeField(index = 9,format = "",length = 16,require = false,serverType = "Double",type = SerializeType.Default)
	public String longitude = "";

	@SerializeField(index = 10,format = "",length = 16,require = false,serverType = "Double",type = SerializeType.Default)
	public String latitude = "";
}
