/*
 * One point on a day's route: an id, a name, a type, a picture path, a description, coordinates
 * and an alternate flag, tagged at indexes 0 to 7. It is the innermost item of the itinerary tree
 * held by ScheduleDayItemModel inside ScheduleDetailModel. It holds no lists, so it copies itself
 * with a plain clone.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 天目的地实体
 *
 */
public class SchedulePoiItemModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0; //目的地id
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String poiName = ""; //目的地标题
	
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0; //目的地类型
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String picUrl = ""; //图片路径
	
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String intro = ""; //目的地描述
	
	/**
	 * Coordinates are held as Strings although the server type is Decimal. Read as a DecimalFormat
	 * pattern, '#0.000000' always shows six decimals, so 31.2 becomes 31.200000.
	 */
	@SerializeField(format = "#0.000000", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = ""; //目的地纬度
	
	@SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = ""; //目的地经度
	
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean isAlternate = false; //是否可被替代景点
	
	public SchedulePoiItemModel() {
		super.realServiceCode = "21010501";
	}
	
	@Override
	public SchedulePoiItemModel clone() {
		SchedulePoiItemModel cloneObj = null;
		try {
			// Every field is a primitive or a String, so nothing is copied after super.clone(). On
			// failure, null is returned.
			cloneObj = (SchedulePoiItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
}
