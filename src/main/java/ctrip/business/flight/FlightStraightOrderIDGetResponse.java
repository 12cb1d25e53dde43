/*
 * Response bean that returns the order ID produced by FlightStraightOrderIDGetRequest, sharing its
 * realServiceCode. clone is a shallow copy, which is enough for a single int.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取电商OrderID
 */
public class FlightStraightOrderIDGetResponse extends CtripBusinessBean implements Cloneable {

	public FlightStraightOrderIDGetResponse() {
		realServiceCode = "10200201";
	}

	@Override
	public FlightStraightOrderIDGetResponse clone() {
		FlightStraightOrderIDGetResponse cloneObj = null;
		try
		{
			cloneObj = (FlightStraightOrderIDGetResponse)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	/**
	 * The ID is an int of declared length 10 and stays 0 until assigned.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, require = false, length = 10, serverType = "Int32", format = "")
	public int orderID = 0;

}
