/*
 * Request bean for service code 22009101 that asks for one page of POIs under a theme, using the
 * required themeId and pageIndex plus a flag and extension. DistrictPoiListSearchResponse carries
 * the same code. clone copies it with super.clone only.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictPoiListSearchRequest extends CtripBusinessBean  implements Cloneable
{
	//主题编号
	@SerializeField(format = "",index = 0,length = 10,require = true,serverType = "Int32",type = SerializeType.Default)
	public int themeId=0;
	//页码
	@SerializeField(format = "",index = 1,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int pageIndex=0;
	//标志
	@SerializeField(format = "",index = 2,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictPoiListSearchRequest()
	{
		realServiceCode = "22009101";
	}

	@Override
	public DistrictPoiListSearchRequest clone()
	{
		DistrictPoiListSearchRequest request=null;
		try {
			// Every field is a primitive or a String, so super.clone alone gives a usable copy. On
			// an exception the method logs it and returns null.
			request = (DistrictPoiListSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return request;
	}
}
