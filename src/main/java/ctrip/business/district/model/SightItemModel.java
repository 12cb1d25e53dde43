/*
 * Holds one sight entry at indexes 0 to 13: identity, name and images, then rating, comment count,
 * rank, coordinates, distance, cost and cooking style, plus a source flag. It is a flat record
 * with no nested lists, so clone copies it in one step. Its realServiceCode matches
 * QueryParamItemModel's.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 景点项实体
 *
 */
public class SightItemModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemID = 0; //项ID
	
	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0; //项类型
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = ""; //项名称
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageUrls = ""; //图片路径
	
	/**
	 * grade, distance and averageCost are Strings with a Double server type and an empty format,
	 * while the coordinates below carry a six-decimal format. Any arithmetic on them needs parsing
	 * first.
	 */
	@SerializeField(format = "", index = 4, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String grade = ""; //评分
	
	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0; //评价数目
	
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int rank = 0; //排名
	
	@SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = ""; //纬度
	
	@SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = ""; //经度
	
	@SerializeField(format = "", index = 9, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String distance = ""; //距离
	
	/**
	 * currency is a Default-type string of fixed length 8, not a Dynamic one like itemName.
	 */
	@SerializeField(format = "", index = 10, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String currency = ""; //货币
	
	@SerializeField(format = "", index = 11, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String averageCost = ""; //平均消费
	
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String cookingStyle = ""; //烹饪风格
	
	/**
	 * flag is tagged with length 4 here, whereas SightContentItemModel and SearchResultItemModel
	 * tag their flag with length 10.
	 */
	@SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0; //数据来源
	
	public SightItemModel() {
		super.realServiceCode = "21000501";
	}
	
	@Override
	public SightItemModel clone() {
		SightItemModel cloneObj = null;
		try {
			// All fields are primitives or Strings, so no extra copying follows super.clone(). A
			// failure is logged and null is returned.
			cloneObj = (SightItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
}
