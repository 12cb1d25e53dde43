/*
 * Describes a destination region: city, district, state and country, most with a Chinese and an
 * English name, plus a hotel count, display text and time zone. All seventeen fields are optional,
 * and each is an int or a string, under service code 17000703. DestKeywordInfoModel nests it as
 * keywordRegionInfoModel. Its clone() only calls super.clone() because it holds no nested beans or
 * lists.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

// 目的地区域信息 
// Serverbean DestRegionInfo
public class DestRegionInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int cityID = 0; // 城市id
	
	/**
	 * Names come in pairs, a Chinese value followed by an English one at the next index. This
	 * holds for city (1, 2), district (5, 6), state (9, 10), country (12, 13) and display text
	 * (14, 15).
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityName = ""; // 城市名称
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityNameEn = ""; // 城市名称(英文)
	
	/**
	 * isBelongToDistrict is an Int4 flag rather than a Boolean field. With 1, the district fields
	 * that follow it describe the district the region belongs to.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int isBelongToDistrict = 0; // 是否属于行政区域 0 不属于 1 属于
	
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int districtID = 0; // 行政区域ID
	
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String districtName = ""; // 行政区域名称
	
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String districtNameEn = ""; // 行政区域名称(英文)
	
	/**
	 * hotelCount is numeric while hotelCountText is a separate string. Neither is computed from
	 * the other in this class, so each is set on its own.
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int hotelCount = 0; // 酒店数量
	
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String hotelCountText = ""; // 酒店数量文案
	
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String stateName = ""; // 州名
	
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String stateEName = ""; // 州名(英文)
	
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int countryID = 0; // 国家id
	
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String countryName = ""; // 国家名称
	
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String countryEName = ""; // 国家名称(英文)
	
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String displayText = ""; // 显示文字
	
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String displayEText = ""; // 英文显示文字
	
	/**
	 * timeZone is an Int10, like the response's timeZone field, and this class states no unit for
	 * it.
	 */
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int timeZone = 0; // 时区
	
	public DestRegionInfoModel() {
		realServiceCode = "17000703";
	}
	
	@Override
	public DestRegionInfoModel clone() {
		DestRegionInfoModel clone = null;
		try {
			// With only ints and strings, super.clone() is the whole copy. A failure is logged and
			// null is returned.
			clone = (DestRegionInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
