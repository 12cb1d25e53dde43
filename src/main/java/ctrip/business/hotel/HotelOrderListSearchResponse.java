/*
 * Holds the reply to the order list query: orderTotal, an order count from the server, and
 * hotelOrderItemList, an optional list of HotelOrderItemModel entries that starts empty.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelOrderItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/** 
 * 酒店订单List查询
 */
public class HotelOrderListSearchResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * 订单总数
 	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int orderTotal = 0;

	/**
	 * 酒店订单列表
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelOrderItem", type = SerializeType.List)
	public ArrayList<HotelOrderItemModel> hotelOrderItemList = new ArrayList<HotelOrderItemModel>();

	public HotelOrderListSearchResponse()
	{
		super();
		// Same code as HotelOrderListSearchRequest.
		this.realServiceCode = "15101301";
	}

	@Override
	public HotelOrderListSearchResponse clone()
	{
		HotelOrderListSearchResponse object = null;
		try
		{
			object = (HotelOrderListSearchResponse)super.clone();
			// Only the list needs reassigning after super.clone(), since orderTotal is a
			// primitive; if this step throws, the exception is logged and the copy comes back with
			// the list as super.clone() left it.
			object.hotelOrderItemList = BeanListCloner.cloneBeans(this.hotelOrderItemList);
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
	
}
