/*
 * A request with no query fields of its own, only the shared flag and extension fields at
 * SerializeField index 0 and 1. The constructor fixes its service code, and clone returns a
 * field-for-field copy.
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
public class DistrictMyActivityNociceCountRequest extends CtripBusinessBean implements Cloneable
{

    /**
     * This code string is shared with DistrictMyActivityNociceCountResponse.
     */
    public DistrictMyActivityNociceCountRequest()
    {
	realServiceCode = "22008101";
    }


    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 0)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 1)
    public String extension = "";

    @Override
    public DistrictMyActivityNociceCountRequest clone()
    {
	// Stays null when super.clone throws; the exception is logged, not rethrown.
	DistrictMyActivityNociceCountRequest result = null;
	try
	{
	    result = (DistrictMyActivityNociceCountRequest) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
