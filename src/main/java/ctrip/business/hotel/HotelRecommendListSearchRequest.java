/*
 * Describes a request for recommended hotels in one city for a stay from checkInDate to
 * checkOutDate, each an eight-character yyyyMMdd string to match its length of 8. Optional filters
 * narrow the result: star, districtID and the flag filter. hotelCount asks for a number of hotels,
 * and orderName and orderType are two sort settings. Only serviceVersion, cityID and the two dates
 * are marked required, and every optional int defaults to 0.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 
 * 酒店推荐列表查询
 */
public class HotelRecommendListSearchRequest extends CtripBusinessBean implements Cloneable
{
	/**
	 * 服务版本
 	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;

	/**
	 * 城市
 	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int cityID = 0;

	/**
	 * 入住日期(yyyyMMdd)
 	 */
	@SerializeField(format = "yyyyMMdd", index = 2, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String checkInDate = "";

	/**
	 * 离店日期(yyyyMMdd)
 	 */
	@SerializeField(format = "yyyyMMdd", index = 3, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String checkOutDate = "";

	/**
	 * 星级
 	 */
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int star = 0;

	/**
	 * 返回酒店数量
 	 */
	@SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int hotelCount = 0;

	/**
	 * 排序类型
	 */
	@SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderName = 0;

	/**
	 * 排序依据
	 */
	@SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderType = 0;

	/**
	 * 酒店过滤项
	 */
	@SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * 区域
 	 */
	@SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtID = 0;

	/**
	 * Builds the request with every filter at 0, so callers must set the required fields before
	 * sending.
	 */
	public HotelRecommendListSearchRequest()
	{
		super();
		// Differs from the order query codes used above, 15101301 for the list and 15101401 for
		// the detail.
		this.realServiceCode = "15100301";
	}

	@Override
	public HotelRecommendListSearchRequest clone()
	{
		HotelRecommendListSearchRequest object = null;
		try
		{
			// Every field is an int or a String, so super.clone() copies all of them; failures are
			// logged and null is returned.
			object = (HotelRecommendListSearchRequest)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
	
}
