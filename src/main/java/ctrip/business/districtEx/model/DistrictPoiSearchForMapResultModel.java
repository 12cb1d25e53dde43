/*
 * Wraps one map search result: a POI type and a list of DistrictPoiSearchForMapItemModel entries,
 * with a clone that also replaces the list.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 根据poi名字搜索(地图模式)   返回结果
 *
 */

public class DistrictPoiSearchForMapResultModel extends CtripBusinessBean implements Cloneable{
	//POI类型    描述：1:景点2:酒店3餐厅4:娱乐5:购物
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0;
	//POI数据信息，具体属性DESCRIPTION内容
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictPoiSearchForMapItem", type = SerializeType.List)
	public ArrayList<DistrictPoiSearchForMapItemModel> itemList = new ArrayList<DistrictPoiSearchForMapItemModel>();
	//构造方法。  传入服务码
	public DistrictPoiSearchForMapResultModel(){
		super();
		realServiceCode = "22013601";
	}
	
	@Override
	public DistrictPoiSearchForMapResultModel clone() {
		DistrictPoiSearchForMapResultModel cloneObj = null;
		try {
			cloneObj = (DistrictPoiSearchForMapResultModel) super.clone();
			// itemList is reassigned from BeanListCloner.cloneBeans rather than left as
			// super.clone set it; this is the only extra copy step among these models.
			cloneObj.itemList = BeanListCloner.cloneBeans(this.itemList); 
		} catch (Exception e) {
			// The catch does not reset cloneObj: if super.clone fails the result is null, but if
			// cloneBeans fails the copy from super.clone is still returned, with itemList as
			// super.clone left it.
			ExceptionLogger.logException("Exception",e);
		} 
		return cloneObj;
	}
}
