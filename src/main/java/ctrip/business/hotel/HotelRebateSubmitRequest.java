/*
 * Asks the server to apply for cashback on a single order, identified by orderID, a long sent as
 * Int20; the bean has no other fields.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 
 * 酒店申请返现
 */
public class HotelRebateSubmitRequest extends CtripBusinessBean implements Cloneable
{
	/**
	 * 订单号
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0L;

	public HotelRebateSubmitRequest()
	{
		super();
		// Shared with HotelRebateSubmitResponse, whose resultCode reports the outcome.
		this.realServiceCode = "15004801";
	}

	@Override
	public HotelRebateSubmitRequest clone()
	{
		HotelRebateSubmitRequest object = null;
		try
		{
			// With a single long field, super.clone() makes the whole copy; on failure the
			// exception is logged and null returned.
			object = (HotelRebateSubmitRequest)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
	
}
