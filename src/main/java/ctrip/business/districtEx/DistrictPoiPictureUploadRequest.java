/*
 * Request bean for service code 22009201 that uploads a list of DistrictPictrueItemModel pictures
 * for one POI, identified by the required poiId and poiType. Unlike most beans here it has no flag
 * or extension field. DistrictPoiPictureUploadResponse sets the same code, and clone rebuilds the
 * picture list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictPoiPictureUploadRequest  extends CtripBusinessBean  implements Cloneable
{
	//景点或餐厅ID
	@SerializeField(format = "",index = 0,length = 10,require = true,serverType = "Int32",type = SerializeType.Default)
	public int poiId=0;
	//POI类型
	@SerializeField(format = "",index = 1,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int poiType=0;
	//图片集合
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "DistrictPictrueItem",type = SerializeType.List)
	public ArrayList<DistrictPictrueItemModel> pictrueList=new ArrayList<>();

	public DistrictPoiPictureUploadRequest()
	{
		realServiceCode = "22009201";
	}

	@Override
	public DistrictPoiPictureUploadRequest clone()
	{
		DistrictPoiPictureUploadRequest request=null;
		try {
			request = (DistrictPoiPictureUploadRequest) super.clone();
			// The list is reassigned from BeanListCloner.cloneBeans. If that call throws, the
			// returned copy keeps the list that super.clone set.
			request.pictrueList=BeanListCloner.cloneBeans(pictrueList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return request;
	}
}
