/*
 * Holds one city record as nine public fields, each tagged with SerializeField metadata that gives
 * its position (index 0 to 8), wire type and whether it is required. The first five fields (id,
 * names, hotel count and its text) are optional, while the four country and state name fields are
 * marked required. A new instance starts with zero numbers and empty strings rather than nulls.
 * The constructor stamps the inherited realServiceCode, and clone hands back a copy made by the
 * superclass, or null if copying throws.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelCityModel extends  CtripBusinessBean implements Cloneable{
	/**
	 * 数据库中城市的ID
	 */	
	@SerializeField(format="",index = 0, require = false,length = 0, type = SerializeType.Int10, serverType = "")
	public int cityId = 0;
	/**数据库中城市的名称
	 */	
	@SerializeField(format="",index = 1, require = false,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String cityName = "";
	/**数据库中城市的名称 （英文名）
	 */	
	@SerializeField(format="",index = 2, require = false,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String cityNameEn = "";
	/**城市里面可以预订的酒店汇总
	 */	
	@SerializeField(format="",index = 3, require = false,length = 0, type = SerializeType.Int10, serverType = "")
	public int hotelCount = 0;
	/**酒店数量@&酒店数量描述
	 */	
	@SerializeField(format="",index = 4, require = false,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String hotelCountText = "";
	/**国家名称，为中文
	 */	
	@SerializeField(format="",index = 5, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String countryName = "";
	/**国家名字，为英文（国内无此值）
	 */	
	@SerializeField(format="",index = 6, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String countryEName = "";
	/**省份名称，为中文
	 */	
	@SerializeField(format="",index = 7, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String stateName = "";
	/**省份名称，为英文(国内无此值)
	 */	
	@SerializeField(format="",index = 8, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String stateEName = "";
	
	/**
	 * Builds the copy by delegating to the superclass clone and casting back to this type. Every
	 * field here is an int or an immutable String, so a copy built that way shares no mutable
	 * state with the original.
	 */
	@Override
	public HotelCityModel clone(){
		HotelCityModel model = null;
		try {
			model = (HotelCityModel) super.clone();
		} catch (Exception e) {
			// Any exception, including a failed cast, is logged under the tag "Exception" and
			// swallowed, which leaves model null.
			ExceptionLogger.logException("Exception", e);	
		}
		// Callers must check for null, because a failed copy is reported only through the log.
		return model;
	}
	
	public HotelCityModel()
	{
		// This is assigned on every construction, and the value differs between models in this
		// package: for example 17000101 for the room models and 17000301 for the order contact and
		// invoice models.
		realServiceCode = "17000701";
	}
}
