/*
 * Response bean for service code 22008001 that carries an integer flag and an extension string,
 * each tagged with a SerializeField index for the serializer. clone returns a copy made by
 * super.clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictNumberChangeAnalyseResponse  extends CtripBusinessBean  implements Cloneable
{
	//标志
	@SerializeField(format = "",index = 0,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag=0;
	//扩展字段
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension="";

	public DistrictNumberChangeAnalyseResponse()
	{
		// realServiceCode is inherited from CtripBusinessBean and is set on every construction.
		realServiceCode = "22008001";
	}

	@Override
	public DistrictNumberChangeAnalyseResponse clone()
	{
		DistrictNumberChangeAnalyseResponse response=null;
		try {
			// If super.clone throws, the exception is logged and the method returns null, so
			// callers must check the result.
			response = (DistrictNumberChangeAnalyseResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
}
