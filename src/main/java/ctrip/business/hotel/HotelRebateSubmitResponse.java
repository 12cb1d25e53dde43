/*
 * Reports the outcome of a cashback application: resultCode is an Int4 code where 0 means success,
 * 1 that the order already applied, 2 that the application failed, and 3 that the order number
 * does not match the UID; resultMessage is optional text.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 
 * 酒店申请返现
 */
public class HotelRebateSubmitResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * 结果
	 */
	@SerializeField(format = "0 = 申请成功;1 = 该订单已经申请返现;2 = 申请返现失败;3 = 订单号和UID不符，无法申请", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int resultCode = 0;

	/**
	 * 结果描述
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";

	public HotelRebateSubmitResponse()
	{
		super();
		// Matches the code of HotelRebateSubmitRequest.
		this.realServiceCode = "15004801";
	}

	@Override
	public HotelRebateSubmitResponse clone()
	{
		HotelRebateSubmitResponse object = null;
		try
		{
			// The fields are one int and one String, so super.clone() needs no follow-up; a
			// failure is logged and null returned.
			object = (HotelRebateSubmitResponse)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
	
}
