/*
 * Response bean for service code 22009201, matching DistrictPoiPictureUploadRequest. It holds an
 * upload result flag and a message, and clone copies it with super.clone alone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictPoiPictureUploadResponse  extends CtripBusinessBean  implements Cloneable
{
	//图片上传结果
	@SerializeField(format = "",index = 0,length = 1,require = false,serverType = "Boolean",type = SerializeType.Default)
	public boolean result=false;
	//错误信息或异常原因
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String resultMessage="";

	public DistrictPoiPictureUploadResponse()
	{
		realServiceCode = "22009201";
	}

	@Override
	public DistrictPoiPictureUploadResponse clone()
	{
		DistrictPoiPictureUploadResponse response=null;
		try {
			// Both fields are a primitive and an immutable String, so super.clone is enough. On an
			// exception the method logs it and returns null.
			response = (DistrictPoiPictureUploadResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
}
