/*
 * Response bean for service code 22005401, the code that DistrictPictruePoiListSearchRequest also
 * sets. It returns a list of LocationItemModel results with a flag and an extension string. clone
 * copies the bean and rebuilds the list through BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictPictruePoiListSearchResponse  extends CtripBusinessBean  implements Cloneable
{
	//请求结果集合
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "LocationItem",type = SerializeType.List)
	public ArrayList<LocationItemModel> itemList=new ArrayList<>();
	//标志
	@SerializeField(format = "",index = 1,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictPictruePoiListSearchResponse()
	{
		realServiceCode = "22005401";
	}

	@Override
	public DistrictPictruePoiListSearchResponse clone()
	{
		DistrictPictruePoiListSearchResponse response=null;
		try {
			response = (DistrictPictruePoiListSearchResponse) super.clone();
			// The list is reassigned from BeanListCloner.cloneBeans. If that call throws, the copy
			// is returned with the list that super.clone set, and null is returned only when
			// super.clone itself fails.
			response.itemList=BeanListCloner.cloneBeans(itemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
}
