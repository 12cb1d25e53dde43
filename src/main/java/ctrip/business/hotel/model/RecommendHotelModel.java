/*
 * Describes one recommended hotel for display: identifying data, price and rating kept as Strings,
 * location and promotion text, a currency, a flag and a list of coordinate items. Every field is
 * optional and ordered by index 0 to 11. Default and Decimal fields declare a nonzero length,
 * while Dynamic and List fields use 0. The constructor stores the service code, and clone gives
 * the copy its own coordinate list.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 推荐酒店
 * 
 * @Servicecode 15100301
 * 
 */
public class RecommendHotelModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 酒店ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32",  type = SerializeType.Default)
	public int hotelID = 0;

	/**
	 * 酒店名字
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",  type = SerializeType.Dynamic)
	public String hotelName = "";

	/**
	 * 酒店url
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String",  type = SerializeType.Dynamic)
	public String hotelURL = "";

	/**
	 * 酒店星级
	 */
	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32",  type = SerializeType.Default)
	public int star = 0;

	/**
	 * 酒店最低价
	 */
	@SerializeField(format = "", index = 4, length = 12, require = false, serverType = "Decimal",  type = SerializeType.Default)
	public String lowestPrice = "";

	/**
	 * 酒店评分
	 */
	@SerializeField(format = "#0.0", index = 5, length = 8, require = false, serverType = "Decimal",  type = SerializeType.Decimal)
	public String customerPoint = "";

	/**
	 * 商区名
	 */
	@SerializeField(format = "", index = 6, length = 32, require = false, serverType = "String",  type = SerializeType.Default)
	public String zoneName = "";

	/**
	 * 位置
	 */
	@SerializeField(format = "", index = 7, length = 32, require = false, serverType = "String",  type = SerializeType.Default)
	public String locationName = "";

	/**
	 * 酒店促销信息
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String",  type = SerializeType.Dynamic)
	public String promoteInfo = "";

	/**
	 * 价格货币
	 */
	@SerializeField(format = "", index = 9, length = 8, require = false, serverType = "String",  type = SerializeType.Default)
	public String currency = "";

	/**
	 * 酒店产品标记
	 */
	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32",  type = SerializeType.Default)
	public int flag = 0;
	
	/**
	 * Optional list at index 11 holding CoordinateItemModel entries; it starts as an empty list,
	 * and clone replaces it so the copy does not share the list object.
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "CoordinateItem",  type = SerializeType.List)
	public ArrayList<CoordinateItemModel> coordinateItemList = new ArrayList<CoordinateItemModel>();

	/**
	 * Only realServiceCode is set here; every other field keeps its initializer default, such as
	 * 0, an empty String or an empty list.
	 */
	public RecommendHotelModel() {
		this.realServiceCode = "15100301";
	}

	@Override
	public RecommendHotelModel clone() {
		RecommendHotelModel item = null;
		try {
			item = (RecommendHotelModel) super.clone();
			// If BeanListCloner throws, item is already set, so the logged failure still returns a
			// copy holding the original list.
			item.coordinateItemList = BeanListCloner.cloneBeans(coordinateItemList);
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}

}
