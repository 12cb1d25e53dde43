/*
 * Carries four int notice counters, followed by flag and extension, in SerializeField index order
 * 0 to 5. The four counters are marked require = true with length 4, while flag uses require =
 * false with length 10, so the two groups are declared differently. Every field is an int or an
 * immutable String, so the copy made by clone shares nothing mutable with the source.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 我的活动消息数量
 * 
 */
public class DistrictMyActivityNociceCountResponse extends CtripBusinessBean implements Cloneable
{

    /**
     * This is the same code string that DistrictMyActivityNociceCountRequest sets.
     */
    public DistrictMyActivityNociceCountResponse()
    {
	realServiceCode = "22008101";
    }


    // 报名通知数量
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = true, format = "", index = 0)
    public int signNoticeCount = 0;
    // 感兴趣通知数量
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = true, format = "", index = 1)
    public int interestNoticeCount = 0;
    // 私信通知数量
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = true, format = "", index = 2)
    public int messageNoticeCount = 0;
    // 创建通知数量
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = true, format = "", index = 3)
    public int createNoticeCount = 0;
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 4)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 5)
    public String extension = "";

    @Override
    public DistrictMyActivityNociceCountResponse clone()
    {
	// Null unless super.clone succeeds; a failure is only logged, so callers need a null check.
	DistrictMyActivityNociceCountResponse result = null;
	try
	{
	    result = (DistrictMyActivityNociceCountResponse) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
