/*
 * A paged request that also carries screenHeight, screenWidth and deviceName, then flag, extension
 * and clientAuth, at SerializeField index 0 to 6. Only pageIndex is marked require = true. The
 * screen sizes default to 0 and deviceName to an empty string. This class fills in none of them
 * itself, so they stay at those defaults unless the caller assigns them.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取我的游记列表
 * 
 */
public class DistrictMyJournalListSearchRequest extends CtripBusinessBean implements Cloneable
{

    public DistrictMyJournalListSearchRequest()
    {
	// DistrictMyJournalListSearchResponse uses this same code string.
	realServiceCode = "22003601";
    }


    // 页索引
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = true, format = "", index = 0)
    public int pageIndex = 0;
    // 屏幕的高度
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = false, format = "", index = 1)
    public int screenHeight = 0;
    // 屏幕的宽度
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = false, format = "", index = 2)
    public int screenWidth = 0;
    // 设备名称
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 3)
    public String deviceName = "";
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 4)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 5)
    public String extension = "";
    // *通用字段*客户端权限校验
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 6)
    public String clientAuth = "";

    @Override
    public DistrictMyJournalListSearchRequest clone()
    {
	// All seven fields are ints or immutable Strings, so super.clone alone gives a copy that
	// shares no mutable state. A failure logs the exception and returns null.
	DistrictMyJournalListSearchRequest result = null;
	try
	{
	    result = (DistrictMyJournalListSearchRequest) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
