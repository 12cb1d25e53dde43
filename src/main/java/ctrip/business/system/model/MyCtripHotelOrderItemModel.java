/*
 * Bean for the hotel part of an order, held in MyCtripOrderEntityModel.myCtripHotelOrderItemList:
 * hotel id, stay dates, address, room type, and night and room counts. Every field is marked
 * required. The fields are Strings and ints, so clone() is a shallow copy; an exception from
 * super.clone() is logged and null returned.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class MyCtripHotelOrderItemModel extends CtripBusinessBean implements Cloneable
{
	public MyCtripHotelOrderItemModel()
	{
		realServiceCode = "90300102";
	}
	@Override
	public MyCtripHotelOrderItemModel clone() 
	{
		MyCtripHotelOrderItemModel myCtripHotelOrderItemModel=null;
		try 
		{
			myCtripHotelOrderItemModel=(MyCtripHotelOrderItemModel) super.clone();
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return myCtripHotelOrderItemModel;
	} 

	@SerializeField(index = 0,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String hotelID = "";

	/**
	 * Dates use yyyy-MM-dd with SerializeType.Date, not the DateTime form used by the flight and
	 * car items.
	 */
	@SerializeField(index = 1,length = 0,format = "yyyy-MM-dd",require = true,serverType = "Date",type = SerializeType.Date)
	public String checkInDate = "";

	@SerializeField(index = 2,length = 0,format = "yyyy-MM-dd",require = true,serverType = "Date",type = SerializeType.Date)
	public String checkOutDate = "";

	@SerializeField(index = 3,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String address = "";

	@SerializeField(index = 4,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String roomType = "";

	/**
	 * Counts are ints tagged SerializeType.Int4 and stay 0 until set.
	 */
	@SerializeField(index = 5,length = 0,format = "",require = true,serverType = "Int32",type = SerializeType.Int4)
	public int nightAmount = 0;

	@SerializeField(index = 6,length = 0,format = "",require = true,serverType = "Int32",type = SerializeType.Int4)
	public int roomAmount = 0;

}
