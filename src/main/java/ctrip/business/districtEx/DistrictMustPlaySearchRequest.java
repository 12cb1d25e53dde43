/*
 * Holds the parameters for one paged lookup by district: a district id, a page index, and the
 * shared flag and extension fields. Each field carries a SerializeField annotation, and the index
 * values run 0 to 3 in declaration order. The constructor fixes the service code, and clone
 * returns a copy of the instance.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 景点详情 - 必玩玩法列表
 */
public class DistrictMustPlaySearchRequest extends CtripBusinessBean implements
	Cloneable
{

    /**
     * DistrictMustPlaySearchResponse sets this same code string, so the request and response
     * classes carry matching codes.
     */
    public DistrictMustPlaySearchRequest()
    {
	realServiceCode = "22011401";
    }

    // 片区ID
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 0)
    public int districtId = 0;
    // 页码
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 1)
    public int pageIndex = 0;
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 2)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 3)
    public String extension = "";

    @Override
    public DistrictMustPlaySearchRequest clone()
    {
	// Starts as null, so if super.clone throws, the exception is only logged and null is returned;
	// callers need a null check.
	DistrictMustPlaySearchRequest result = null;
	try
	{
	    result = (DistrictMustPlaySearchRequest) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
