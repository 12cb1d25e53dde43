/*
 * Request for a paged list selected by queryType and pageIndex, plus flag, extension and a
 * clientAuth string, at SerializeField index 0 to 4. Only queryType and pageIndex are marked
 * require = true. Both ints default to 0 and no range check is made here, so any value the caller
 * assigns is kept as is.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 我的 - 活动列表
 * 
 */
public class DistrictMyActivitySearchRequest extends CtripBusinessBean implements Cloneable
{

    /**
     * DistrictMyActivitySearchResponse sets this same code string.
     */
    public DistrictMyActivitySearchRequest()
    {
	realServiceCode = "22002601";
    }

    // 查询类型
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = true, format = "", index = 0)
    public int queryType = 0;
    // 页索引
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = true, format = "", index = 1)
    public int pageIndex = 0;
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 2)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 3)
    public String extension = "";
    // *通用字段*客户端权限校验
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 4)
    public String clientAuth = "";

    @Override
    public DistrictMyActivitySearchRequest clone()
    {
	// All fields are primitives or immutable Strings, so super.clone alone gives a copy that
	// shares no mutable state. On failure, null comes back.
	DistrictMyActivitySearchRequest result = null;
	try
	{
	    result = (DistrictMyActivitySearchRequest) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
