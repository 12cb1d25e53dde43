/*
 * Carries the parameters of a paged disporting list search as annotated public fields. The
 * constructor sets the same realServiceCode as DistrictDisportingListSearchResponse, which pairs
 * this request with that reply. Every field is a primitive or a String, so clone needs only the
 * superclass copy and has no nested objects to replace.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictDisportingListSearchRequest extends CtripBusinessBean implements Cloneable
{
	public DistrictDisportingListSearchRequest()
	{
		realServiceCode = "22006001";
	}
	
	/**
	 * pageIndex and searchType are the only fields marked require = true; every other field is
	 * optional and keeps its default unless it is set.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default) 
	public int pageIndex = 0; //页码
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String keyWord = ""; //关键字
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int districtId = 0; //行政区id
	/**
	 * Latitude and longitude use the same six-place Decimal pattern and length 12 as the
	 * coordinates in the detail response.
	 */
	@SerializeField(format = "#0.000000", index = 3, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String latitude = ""; //纬度
	@SerializeField(format = "#0.000000", index = 4, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String longitude = ""; //经度
	@SerializeField(format = "", index = 5, length = 4, require = true, serverType = "Int32", type = SerializeType.Default) 
	public int searchType = 0; //搜索区域类型
	@SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int sortType = 0; //排序方式
	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int resourceCount = 0; //资源数
	/**
	 * distance is held as a String, while its annotation gives serverType Double with the Default
	 * kind instead of SerializeType.Decimal.
	 */
	@SerializeField(format = "", index = 8, length = 12, require = false, serverType = "Double", type = SerializeType.Default) 
	public String distance = ""; //距离
	@SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int exceptResourceId = 0;
	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int flag = 0;
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String extension = ""; //扩展字段
	/**
	 * The boolean filters onlyOnSale, canOnlinePayment, canTodayEnter, onlyGoodDisporting,
	 * onlyGroup and onlySightHotel all default to false.
	 */
	@SerializeField(format = "", index = 12, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean onlyOnSale = false;
	@SerializeField(format = "", index = 13, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean canOnlinePayment = false;
	@SerializeField(format = "", index = 14, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int lowPrice = 0;
	@SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int maxPrice = 0;
	@SerializeField(format = "", index = 16, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean canTodayEnter = false;
	@SerializeField(format = "", index = 17, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int themeId = 0;
	@SerializeField(format = "", index = 18, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int level = 0; //景点等级
	/**
	 * The screen sizes and deviceName describe the calling device; the sizes are Int32 values with
	 * length 4.
	 */
	@SerializeField(format = "", index = 19, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int screenHeight = 0; //屏幕高度
	@SerializeField(format = "", index = 20, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int screenWidth = 0; //屏幕宽度
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String deviceName = ""; //手机型号
	@SerializeField(format = "", index = 22, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean onlyGoodDisporting = false;
	@SerializeField(format = "", index = 23, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean onlyGroup = false;
	@SerializeField(format = "", index = 24, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) 
	public boolean onlySightHotel = false;

	/**
	 * Java Strings are immutable, so a copy of this request shares no object that one side could
	 * change under the other.
	 */
	@Override
	public DistrictDisportingListSearchRequest clone()
	{
		DistrictDisportingListSearchRequest onlineCopy = null;
		try
		{
			onlineCopy = (DistrictDisportingListSearchRequest) super.clone();
		}
		catch (Exception ex)
		{
			// Any failure is logged, and the method then returns null instead of throwing.
			ExceptionLogger.logException("Exception", ex);
		}

		return onlineCopy;
	}
}
