/*
 * Carries a refund-or-change search query: an int order id, requestType (1 for refund, 2 for
 * change, per its format), flag (0 for domestic, 1 for international) and an extension string.
 * None of these fields is marked required. The V2 request holds the same fields but with a long
 * order id and its own service code.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 退改签搜索 请求消息
 *
 */
public class FlightTicketRefundChangeSearchRequest extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 订单号
	*/
	@SerializeField(format="", index=0, length=0, require=false, serverType="",type=SerializeType.Int10)
	public int orderId = 0;
	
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
	
	public FlightTicketRefundChangeSearchRequest()
	{
		// The same code is set by FlightTicketRefundChangeSearchResponse.
		realServiceCode = "10400901";
	}
	
	@Override
	public FlightTicketRefundChangeSearchRequest clone() {
		FlightTicketRefundChangeSearchRequest response = null;
		try {
			// A shallow copy is complete here, because the fields are ints and a String.
			response = (FlightTicketRefundChangeSearchRequest)super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		// Null if super.clone threw; the exception is only logged.
		return response;
	}
	
}
