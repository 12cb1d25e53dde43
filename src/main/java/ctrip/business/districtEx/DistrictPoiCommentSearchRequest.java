/*
 * Request bean for service code 22007201 that asks for comment data on one POI, identified by the
 * required poiId and poiType, plus an optional flag and extension.
 * DistrictPoiCommentSearchResponse sets the same code. clone copies it with super.clone only.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictPoiCommentSearchRequest  extends CtripBusinessBean  implements Cloneable
{
	//景点或餐厅编号
	@SerializeField(format = "",index = 0,length = 10,require = true,serverType = "Int32",type = SerializeType.Default)
	public int poiId=0;
	//景点或餐厅类型
	@SerializeField(format = "",index = 1,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int poiType=0;
	//标志
	@SerializeField(format = "",index = 2,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictPoiCommentSearchRequest()
	{
		realServiceCode = "22007201";
	}

	@Override
	public DistrictPoiCommentSearchRequest clone()
	{
		DistrictPoiCommentSearchRequest request=null;
		try {
			// Every field is a primitive or a String, so super.clone alone gives a usable copy. On
			// an exception the method logs it and returns null.
			request = (DistrictPoiCommentSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return request;
	}
}
