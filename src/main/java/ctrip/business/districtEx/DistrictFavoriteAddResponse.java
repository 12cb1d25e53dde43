/*
 * Carries the result of a favorite add: a required status code, an optional message, and the usual
 * flag and extension fields. It uses the same service code as DistrictFavoriteAddRequest. clone is
 * a superclass copy, since no field holds a mutable object.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictFavoriteAddResponse extends CtripBusinessBean implements Cloneable
{
	public DistrictFavoriteAddResponse()
	{
		realServiceCode = "22001201";
	}
	
	/**
	 * code is the only required field here; the default of 0 is what remains if nothing assigns
	 * it.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default) 
	public int code = 0; //操作状态码
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String msg = ""; //消息描述
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int flag = 0;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String extension = ""; //扩展字段

	/**
	 * Returns null after logging if the superclass copy fails.
	 */
	@Override
	public DistrictFavoriteAddResponse clone()
	{
		DistrictFavoriteAddResponse onlineCopy = null;
		try
		{
			onlineCopy = (DistrictFavoriteAddResponse) super.clone();
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}

		return onlineCopy;
	}
}
