/*
 * A request for one record selected by letterId, the only field here marked require = true,
 * followed by flag and extension at SerializeField index 1 and 2. letterId defaults to 0, and
 * nothing in this class rejects that value, so an unset id stays 0.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 根据信件ID获取信件详情
 * 
 */
public class DistrictMyLetterDetailSearchRequest extends CtripBusinessBean implements Cloneable
{

    public DistrictMyLetterDetailSearchRequest()
    {
	// DistrictMyLetterDetailSearchResponse sets this same code string.
	realServiceCode = "22005601";
    }

    // 信件ID
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = true, format = "", index = 0)
    public int letterId = 0;
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 1)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 2)
    public String extension = "";

    @Override
    public DistrictMyLetterDetailSearchRequest clone()
    {
	// With only ints and Strings, the shallow super.clone copy is complete. If it throws, null is
	// returned after logging.
	DistrictMyLetterDetailSearchRequest result = null;
	try
	{
	    result = (DistrictMyLetterDetailSearchRequest) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
