/*
 * Response bean for service code 22009101 that returns a POI total and a list of
 * DistrictPoiItemModel entries, plus a flag and extension. It is the reply to
 * DistrictPoiListSearchRequest. clone copies the bean and rebuilds poiList through BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictPoiItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictPoiListSearchResponse  extends CtripBusinessBean  implements Cloneable
{
	//poi总数
	@SerializeField(format = "",index = 0,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int totalCount=0;
	//poi列表
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "DistrictPoiItem",type = SerializeType.List)
	public ArrayList<DistrictPoiItemModel> poiList=new ArrayList<>();
	//标志
	@SerializeField(format = "",index = 2,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictPoiListSearchResponse()
	{
		realServiceCode = "22009101";
	}

	@Override
	public DistrictPoiListSearchResponse clone()
	{
		DistrictPoiListSearchResponse response=null;
		try {
			response = (DistrictPoiListSearchResponse) super.clone();
			// The list is reassigned from BeanListCloner.cloneBeans. If that call throws, the copy
			// keeps the list that super.clone left, and it is still returned.
			response.poiList=BeanListCloner.cloneBeans(poiList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
}
