/*
 * Bean for the flight part of an order, the element type of myCtripFlightOrderItemList in
 * MyCtripOrderEntityModel: trip type, cities, airports, departure and arrival times, airline and
 * flight number. Indexes 0 to 6 are marked required and the last two optional. All fields are
 * Strings, so clone() takes only the shallow copy from super.clone(); an exception is logged and
 * null returned.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class MyCtripFlightOrderItemModel extends CtripBusinessBean implements Cloneable
{
	public MyCtripFlightOrderItemModel()
	{
		realServiceCode = "90300102";
	}
	@Override
	public MyCtripFlightOrderItemModel clone() 
	{
		MyCtripFlightOrderItemModel myCtripFlightOrderItemModel=null;
		try 
		{
			myCtripFlightOrderItemModel=(MyCtripFlightOrderItemModel) super.clone();
		} 
		catch(Exception exception)
		{
			ExceptionLogger.logException("Exception", exception);
		}
		return myCtripFlightOrderItemModel;
	} 

	/**
	 * The format lists the accepted trip types, one-way, round trip and multi-leg, separated by
	 * semicolons.
	 */
	@SerializeField(index = 0,length = 0,format = "单程;往返;联程",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String tripType = "";

	@SerializeField(index = 1,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String departureCity = "";

	@SerializeField(index = 2,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String arrivalCity = "";

	@SerializeField(index = 3,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String departureAirport = "";

	@SerializeField(index = 4,length = 0,format = "",require = true,serverType = "String",type = SerializeType.Dynamic)
	public String arrivalAirport = "";

	/**
	 * Times are text in yyyy-MM-dd HH:mm:ss form, tagged SerializeType.DateTime rather than
	 * Default.
	 */
	@SerializeField(index = 5,length = 0,format = "yyyy-MM-dd HH:mm:ss",require = true,serverType = "DateTime",type = SerializeType.DateTime)
	public String departureDateTime = "";

	@SerializeField(index = 6,length = 0,format = "yyyy-MM-dd HH:mm:ss",require = true,serverType = "DateTime",type = SerializeType.DateTime)
	public String arrivalDateTime = "";

	@SerializeField(index = 7,length = 0,format = "",require = false,serverType = "String",type = SerializeType.Dynamic)
	public String airlineName = "";//航空公司

	@SerializeField(index = 8,length = 0,format = "",require = false,serverType = "String",type = SerializeType.Dynamic)
	public String flightNo = "";//航班号

}
