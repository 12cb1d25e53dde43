/*
 * Carries four independent int counters, followed by flag and extension, at SerializeField index 0
 * to 5. Unlike the counters in DistrictMyActivityNociceCountResponse, these are marked require =
 * false. None of the counters is summed or checked here, and each stays 0 until assigned. All
 * fields are primitives or Strings, so clone needs no deep-copy step.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 我的社区数量
 * 
 */
public class DistrictMyCommunityNumberSearchResponse extends CtripBusinessBean implements Cloneable
{

    /**
     * This matches the code string in DistrictMyCommunityNumberSearchRequest.
     */
    public DistrictMyCommunityNumberSearchResponse()
    {
	realServiceCode = "22005801";
    }


    // 活动数量
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = false, format = "", index = 0)
    public int activityCount = 0;
    // 游记数量
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = false, format = "", index = 1)
    public int journalCount = 0;
    // 资讯数量
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = false, format = "", index = 2)
    public int infoCount = 0;
    // 信件数量
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = false, format = "", index = 3)
    public int letterCount = 0;
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 4)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 5)
    public String extension = "";

    @Override
    public DistrictMyCommunityNumberSearchResponse clone()
    {
	// Starts as null, so a failed super.clone returns null once the exception is logged; callers
	// must check before use.
	DistrictMyCommunityNumberSearchResponse result = null;
	try
	{
	    result = (DistrictMyCommunityNumberSearchResponse) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
