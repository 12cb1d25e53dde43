/*
 * Request bean for service code 22005401 that sends a required list of DistrictLngLatItemModel
 * positions together with a flag and an extension string. DistrictPictruePoiListSearchResponse
 * sets the same code and acts as the matching response. clone copies the bean and then rebuilds
 * its list through BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictLngLatItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictPictruePoiListSearchRequest extends CtripBusinessBean  implements Cloneable
{
	//位置信息集合
	@SerializeField(format = "",index = 0,length = 0,require = true,serverType = "DistrictLngLatItem",type = SerializeType.List)
	public ArrayList<DistrictLngLatItemModel> itemList=new ArrayList<>();
	//标志
	@SerializeField(format = "",index = 1,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictPictruePoiListSearchRequest()
	{
		realServiceCode = "22005401";
	}

	@Override
	public DistrictPictruePoiListSearchRequest clone()
	{
		DistrictPictruePoiListSearchRequest request=null;
		try {
			request = (DistrictPictruePoiListSearchRequest) super.clone();
			// The list is replaced with the one that BeanListCloner.cloneBeans returns. If that
			// call throws, the copy is still returned but keeps the list that super.clone left in
			// it.
			request.itemList=BeanListCloner.cloneBeans(itemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return request;
	}
}
