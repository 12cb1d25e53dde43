/*
 * Holds the same fields as FlightTicketRefundChangeSearchRequest, except that orderId is a long
 * serialized as Int20 rather than an int serialized as Int10. requestType 1 asks for a refund and
 * 2 for a change, and flag 0 means domestic and 1 means international. Its service code matches
 * FlightTicketRefundChangeSearchV2Response.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 退改签搜索V2 请求消息
 *
 */
public class FlightTicketRefundChangeSearchV2Request extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 订单号
	*/
	@SerializeField(format="", index=0, length=0, require=false, serverType="",type=SerializeType.Int20)
	public long orderId = 0;
	
	/**
	 * 1 = 退票查询;2 = 改签查询
	*/
	@SerializeField(format="1 = 退票查询;2 = 改签查询", index=1, length=0, require=false, serverType="",type=SerializeType.Int10)
	public int requestType = 0;
	
	/**
	 * 0 = 是（国内）;1 = 否（国际）
	*/
	@SerializeField(format="0 = 是（国内）;1 = 否（国际）", index=2, length=0, require=false, serverType="",type=SerializeType.Int10)
	public int flag = 0;
	
	/**
	 * 参数1 扩展
	*/
	@SerializeField(format="", index=3, length=0, require=false, serverType="",type=SerializeType.Dynamic)
	public String extension = "";
	
	public FlightTicketRefundChangeSearchV2Request()
	{
		// This code differs from the one set by FlightTicketRefundChangeSearchRequest.
		realServiceCode = "10400902";
	}
	
	@Override
	public FlightTicketRefundChangeSearchV2Request clone() {
		FlightTicketRefundChangeSearchV2Request response = null;
		try {
			// A shallow copy is complete here: the fields are a long, ints and a String.
			response = (FlightTicketRefundChangeSearchV2Request)super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		// Null if super.clone threw; the exception is only logged.
		return response;
	}
	
}
