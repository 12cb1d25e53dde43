/*
 * Carries one airport entry for listing: id, name, rating, district, comment count, cover image,
 * coordinates, precomputed distance, tag, and four availability booleans, tagged for serialization
 * at indexes 0 to 15. Several numeric values travel as Strings: star uses format #0.0 in length 8,
 * latitude and longitude use #0.000000 in length 12, and distance is a String although its
 * serverType is Double. Booleans take length 1, and transportType takes length 4 where the other
 * Int32 fields take 10. Under MockDataGenerator, commentCount gets 10 and coverImg gets "1", since
 * its lowercased name does not end in url.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机场返回的实体
 * 
 */
public class AirportItemModel extends CtripBusinessBean implements Cloneable {
	public AirportItemModel() {
		// Assigns the inherited realServiceCode; AirportInfoItemModel, which shares airportId,
		// airportName, districtId and districtName, uses another string.
		realServiceCode = "22011701";
	}

		/**
	 * 机场Id
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int airportId = 0;
	/**
	 * 机场名称 如：浦东机场
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String airportName = "";
	/**
	 * 评分（0-5星，0为不评分 如：4.5)
	 */
	@SerializeField(format = "#0.0", index = 2, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String star = "";
	/**
	 * 机场所在的区ID 如1,2,3,4,5,6,
	 */
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	/**
	 * 点评数量
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;
	/**
	 * 机场所在区名称 如：上海
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	/**
	 * 机场封面
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";
	/**
	 * 位置 纬度（如：39.904211）
	 */
	@SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";
	/**
	 * 位置经度（如：116.407394）
	 */
	@SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";
	/**
	 * 已经计算好的距离 如:0.88
	 */
	@SerializeField(format = "", index = 9, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String distance = "";
	/**
	 * 标签
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tagName = "";
	/**
	 * 标志是否有机场快线预订
	 */
	@SerializeField(format = "", index = 11, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasAirport = false;
	/**
	 * 标志是否有自驾产品
	 */
	@SerializeField(format = "", index = 12, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasCar = false;
	/**
	 * 机场对应交通类别（1:自驾、2：接送机）
	 */
	@SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int transportType = 0;
	/**
	 * 是否有接送用车
	 */
	@SerializeField(format = "", index = 14, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasUseCar = false;
	/**
	 * 是否有邮轮码头产品
	 */
	@SerializeField(format = "", index = 15, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasCruiseShip = false;


	@Override
	public AirportItemModel clone() {
		AirportItemModel cloneObj = null;
		try {
			// Every field is a primitive or a String, so no field needs a separate cloning step.
			cloneObj = (AirportItemModel) super.clone();
		} catch (Exception e) {
			// A failed clone is only logged, so callers receive null and must check for it.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
