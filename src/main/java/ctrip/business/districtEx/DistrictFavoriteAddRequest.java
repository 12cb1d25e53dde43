/*
 * Describes a request to add a favorite, naming a resource by district, id and type along with the
 * requesting user. The constructor sets the same service code used by DistrictFavoriteAddResponse.
 * clone returns only the superclass copy, because every field is a primitive or a String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictFavoriteAddRequest extends CtripBusinessBean implements Cloneable
{
	public DistrictFavoriteAddRequest()
	{
		realServiceCode = "22001201";
	}
	
	/**
	 * The first four fields, districtId through userId, are marked require = true; flag, extension
	 * and uniqueId are optional.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default) 
	public int districtId = 0; //所属地区id
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default) 
	public int resourceId = 0; //景点对应的主键id
	@SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default) 
	public int resourceType = 0; //资源类型
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic) 
	public String userId = ""; //用户id
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int flag = 0;
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String extension = ""; //扩展字段
	/**
	 * uniqueId is an optional String that sits next to the required userId.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String uniqueId = ""; //登录用户唯一标识uniqueId

	/**
	 * On failure, the exception is logged and null is returned.
	 */
	@Override
	public DistrictFavoriteAddRequest clone()
	{
		DistrictFavoriteAddRequest onlineCopy = null;
		try
		{
			onlineCopy = (DistrictFavoriteAddRequest) super.clone();
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}

		return onlineCopy;
	}
}
