/*
 * Summarises one tour line: an id, a type, a title, a recommendation type, an introduction, a
 * cover image, a price and a city id, tagged at indexes 0 to 7 for serialization. It carries no
 * lists, so its clone needs no nested copying. It uses the same realServiceCode as the itinerary
 * detail, day and point classes.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 旅游线路实体
 * 
 * 
 */
public class ScheduleTourItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tourId = 0; // 旅游id

	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tourType = 0; // 旅游类型

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tourName = ""; // 旅游标题

	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tourSuggestType = 0; // 推荐类型

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String introduce = ""; // 介绍
	
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImageUrl = ""; // 封面图片
	
	/**
	 * Price is a String with a Decimal server type. Read as a DecimalFormat pattern, '0.##' drops
	 * trailing zeros, so 199.50 would show as 199.5 and 200.00 as 200.
	 */
	@SerializeField(format = "0.##", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String price = ""; // 价格
	
	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityId = 0; // 城市ID

	public ScheduleTourItemModel() {
		super.realServiceCode = "21010501";
	}

	@Override
	public ScheduleTourItemModel clone() {
		ScheduleTourItemModel cloneObj = null;
		try {
			// A failed super.clone() is logged and leaves null as the result.
			cloneObj = (ScheduleTourItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}

}
