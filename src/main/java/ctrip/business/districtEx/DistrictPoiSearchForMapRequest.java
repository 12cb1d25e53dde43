/*
 * Request bean for service code 22013601 that searches POIs for a map by type, position and
 * distance, plus a flag and extension. DistrictPoiSearchForMapResponse uses the same code. Every
 * field is optional, and clone copies it with super.clone only.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictPoiSearchForMapRequest  extends CtripBusinessBean  implements Cloneable
{
	//搜索类型
	@SerializeField(format = "",index = 0,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int searchType=0;
	//纬度
	@SerializeField(format = "#0.000000",index = 1,length = 12,require = false,serverType = "Decimal",type = SerializeType.Decimal)
	public String latitude="";
	//经度
	@SerializeField(format = "#0.000000",index = 2,length = 12,require = false,serverType = "Decimal",type = SerializeType.Decimal)
	public String longitude="";
	//距离
	@SerializeField(format = "",index = 3,length = 12,require = false,serverType = "Double",type = SerializeType.Default)
	public String distance="";
	//标志
	@SerializeField(format = "",index = 4,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictPoiSearchForMapRequest()
	{
		realServiceCode = "22013601";
	}

	@Override
	public DistrictPoiSearchForMapRequest clone()
	{
		DistrictPoiSearchForMapRequest request=null;
		try {
			request = (DistrictPoiSearchForMapRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return request;
	}
}
