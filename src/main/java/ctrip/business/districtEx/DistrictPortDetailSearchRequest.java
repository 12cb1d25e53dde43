/*
 * Request bean for service code 22013301 that asks for port details using the required portId. It
 * can also send position, district id, flag and extension. clone copies it with super.clone only.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictPortDetailSearchRequest  extends CtripBusinessBean  implements Cloneable
{
	//纬度
	@SerializeField(format = "#0.000000",index = 0,length = 12,require = false,serverType = "Decimal",type = SerializeType.Decimal)
	public String latitude="";
	//经度
	@SerializeField(format = "#0.000000",index = 1,length = 12,require = false,serverType = "Decimal",type = SerializeType.Decimal)
	public String longitude="";
	//港口编号
	@SerializeField(format = "",index = 2,length = 10,require = true,serverType = "Int32",type = SerializeType.Default)
	public int portId=0;
	//目的地编号
	@SerializeField(format = "",index = 3,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int districtId=0;
	//标志
	@SerializeField(format = "",index = 4,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictPortDetailSearchRequest()
	{
		realServiceCode = "22013301";
	}

	@Override
	public DistrictPortDetailSearchRequest clone()
	{
		DistrictPortDetailSearchRequest request=null;
		try {
			// All fields are primitives or Strings, so super.clone gives a full usable copy. On an
			// exception the method logs it and returns null.
			request = (DistrictPortDetailSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return request;
	}
}
