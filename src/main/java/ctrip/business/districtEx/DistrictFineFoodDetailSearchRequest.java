/*
 * Holds the parameters of a single food detail query, identified by foodId, along with optional
 * district, device and coordinate fields. The constructor assigns this request's own service code.
 * All fields are primitives or Strings, so clone returns the superclass copy unchanged.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictFineFoodDetailSearchRequest extends CtripBusinessBean implements Cloneable
{
	public DistrictFineFoodDetailSearchRequest()
	{
		realServiceCode = "22006301";
	}
	
	/**
	 * foodId is the only field marked require = true.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default) 
	public int foodId = 0; //美食id
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int flag = 0; //标识
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String extension = ""; //扩展字段
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int districtId = 0;
	/**
	 * The screen height and width use length 4, matching the device fields of the list search
	 * request.
	 */
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int screenHeight = 0;
	@SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int screenWidth = 0;
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String deviceName = "";
	/**
	 * The coordinates use the same six-place Decimal pattern and length 12 as the other requests
	 * in this package.
	 */
	@SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String latitude = "";
	@SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) 
	public String longitude = "";

	/**
	 * Any exception is logged and the method returns null.
	 */
	@Override
	public DistrictFineFoodDetailSearchRequest clone()
	{
		DistrictFineFoodDetailSearchRequest onlineCopy = null;
		try
		{
			onlineCopy = (DistrictFineFoodDetailSearchRequest) super.clone();
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}

		return onlineCopy;
	}
}
