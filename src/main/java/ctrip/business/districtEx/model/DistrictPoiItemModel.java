/*
 * Describes one point of interest with its id, name, type, rating, owning district, cover image,
 * cover coordinates and a short description, all tagged for serialization at indexes 0 to 9. The
 * constructor fixes realServiceCode and clone returns a copy or null on failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * star and the two coordinates are Strings marked Decimal: star uses the pattern #0.0 with width
 * 8, so a rating reads like 4.5, and the coordinates use #0.000000 with width 12. poiType is an
 * unchecked int, so types beyond those in its comment pass through, and poiDesc is never trimmed
 * here, whatever its length.
 */
public class DistrictPoiItemModel extends CtripBusinessBean implements Cloneable{
	//景点Id
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;
	//景点名称
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String poiName = "";
	//描述：1:景点2:酒店3餐厅
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0;
	//五星级评分
	@SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String star = "";
	//题解Id
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	//体系名称
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	//封面图
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";
	//描述：="封面图 照片的纬度坐标"
	@SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";
	//描述：="封面图 照片的经度坐标"
	@SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";
	//描述：="简要的景点介绍，建议不超过100个中文字符；如有需要，当接口返回的内容大于这个长度时，都需要展开全文如果该字段内容为空，那么以html5的"评论内容"代替"所有类型作为一个整体，都需要包含评论内容"
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String poiDesc = "";
	//构造方法。  传入服务码
	public DistrictPoiItemModel(){
		super();
		realServiceCode = "22009101";
	}
	
	@Override
	public DistrictPoiItemModel clone() {
		DistrictPoiItemModel cloneObj = null;
		try {
			cloneObj = (DistrictPoiItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
