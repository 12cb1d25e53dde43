/*
 * Holds one map search hit: a POI type, a name, two ids, a rating, a price label, coordinates and
 * three flags, annotated at indexes 0 to 10. DistrictPoiSearchForMapResultModel keeps these items
 * in its itemList and passes that list to BeanListCloner.cloneBeans when it is cloned.
 * commentScore, latitude and longitude are Strings marked Decimal with patterns #0.0 (width 8) and
 * #0.000000 (width 12), and showPrice is free text, so none of them is numeric in Java code. The
 * three Boolean flags are separate fields that no code here checks against each other.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 根据poi名字搜索(地图模式)   返回结果
 *
 */

public class DistrictPoiSearchForMapItemModel extends CtripBusinessBean implements Cloneable{
	//POI类型    描述：1:景点2:酒店3餐厅4:娱乐5:购物
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0;
	//名称
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";
	//添加景点业务需要使用的 geonameId
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int globalPoiId = 0;
	//添加景点业务需要使用的 poiId
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resourceId = 0;
	//评分
	@SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String commentScore = "";
	//显示价格    描述：酒店里面的“￥189起”、“满房”等
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String showPrice = "";
	//纬度
	@SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";
	//经度
	@SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";
	//描述：是否已收藏
	@SerializeField(format = "", index = 8, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasCollection = false;
	//描述：是否是海外城市
	@SerializeField(format = "", index = 9, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isOverseas = false;
	//描述：是否是中国的POI
	@SerializeField(format = "", index = 10, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;
	//构造方法。  传入服务码
	public DistrictPoiSearchForMapItemModel(){
		super();
		// The same code is set by DistrictPoiSearchForMapResultModel, so the item and the result
		// that holds it share one realServiceCode.
		realServiceCode = "22013601";
	}
	
	@Override
	public DistrictPoiSearchForMapItemModel clone() {
		DistrictPoiSearchForMapItemModel cloneObj = null;
		try {
			cloneObj = (DistrictPoiSearchForMapItemModel) super.clone();
		} catch (Exception e) {
			// Failure is logged and null returned, as in the other models in this package.
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
