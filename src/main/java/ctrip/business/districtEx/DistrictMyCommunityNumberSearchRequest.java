/*
 * A request with no query fields of its own, just flag and extension at SerializeField index 0 and
 * 1. The constructor sets a fixed service code, and clone makes a plain field copy.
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
public class DistrictMyCommunityNumberSearchRequest extends CtripBusinessBean implements Cloneable
{

    /**
     * The same code string is set by DistrictMyCommunityNumberSearchResponse.
     */
    public DistrictMyCommunityNumberSearchRequest()
    {
	realServiceCode = "22005801";
    }


    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 0)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 1)
    public String extension = "";

    @Override
    public DistrictMyCommunityNumberSearchRequest clone()
    {
	// Null is returned if super.clone throws, after the exception is logged.
	DistrictMyCommunityNumberSearchRequest result = null;
	try
	{
	    result = (DistrictMyCommunityNumberSearchRequest) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
