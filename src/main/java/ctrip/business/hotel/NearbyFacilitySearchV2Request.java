/*
 * Request bean for the hotel nearby-facility search, created with service code 15003501. All ten
 * of its fields are marked required, and their defaults are 0 or "". The centre point is given as
 * longitude and latitude, which are held as Strings and serialized with the Decimal6 type, as is
 * radium. The other fields are a keyword, city and hotel IDs, a data-type int, a 64-bit flag and a
 * module source type.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店周边设施搜索
 * 
 */
public class NearbyFacilitySearchV2Request extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 服务版本
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 0)
	public int serviceVersion = 0;

	/**
	 * 关键词
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 1)
	public String keyword = "";

	/**
	 * 经度
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Decimal6, serverType = "decimal", index = 2)
	public String longitude = "";

	/**
	 * 纬度
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Decimal6, serverType = "decimal", index = 3)
	public String latitude = "";

	/**
	 * 搜索半径
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Decimal6, serverType = "", index = 4)
	public String radium = "";

	/**
	 * 城市ID
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 5)
	public int cityID = 0;

	/**
	 * 酒店ID
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 6)
	public int hotelID = 0;

	/**
	 * 酒店数据源类型
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 7)
	public int hotelDataType = 0;

	/**
	 * 标签标识
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int20, serverType = "", index = 8)
	public long flag = 0;

	/**
	 * 模块来源类型
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 9)
	public int moduleSourceType = 0;

	public NearbyFacilitySearchV2Request() {
		super();
		// The nearby-facility response bean uses the same code.
		this.realServiceCode = "15003501";
	}

	@Override
	public NearbyFacilitySearchV2Request clone() {
		NearbyFacilitySearchV2Request retBean = null;
		try {
			// Every field is an int, a long or a String, so nothing is reassigned after
			// super.clone.
			retBean = (NearbyFacilitySearchV2Request) super.clone();
		} catch (Exception e) {
			// The exception is logged and the method returns null.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
