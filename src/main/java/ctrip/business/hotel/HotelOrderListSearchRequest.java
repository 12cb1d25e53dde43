/*
 * Describes a hotel order list query sent to the server: the service version, an order category
 * from the power-of-two codes in flag's format string (1 domestic, 2 惠选, 4 only reviewable, 8
 * international), a status filter where 0 means all orders, and the page number.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 
 * 酒店订单List查询
 */
public class HotelOrderListSearchRequest extends CtripBusinessBean implements Cloneable
{
	/**
	 * 服务版本
 	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;

	/**
	 * 订单分类:1=国内酒店;2=惠选酒店;4=只获得可点评;8=国际酒店
	 */
	@SerializeField(format = "1 = 国内酒店;2 = 惠选酒店;4 = 只获得可点评;8 = 国际酒店", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * 分类: 0:全部订单; 1:确认中; 2:已确认; 4:已成交; 8:已取消
	 */
	@SerializeField(format = "0 = 全部订单;1 = 确认中;2 = 已确认;4 = 已成交;8 = 已取消", index = 2, length = 16, require = true, serverType = "Int32", type = SerializeType.Default)
	public int orderStatus = 0;

	/**
	 * 分页
 	 */
	@SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int pageNumber = 0;

	public HotelOrderListSearchRequest()
	{
		super();
		// Shares the code 15101301 with HotelOrderListSearchResponse.
		this.realServiceCode = "15101301";
	}

	@Override
	public HotelOrderListSearchRequest clone()
	{
		HotelOrderListSearchRequest object = null;
		try
		{
			// Every field is an int, so super.clone() alone completes the copy; a failure is
			// logged and null returned.
			object = (HotelOrderListSearchRequest)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
	
}
