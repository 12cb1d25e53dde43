/*
 * Holds a single record: sender id and name, publishTime, title, content, then flag and extension,
 * at SerializeField index 0 to 6. publishTime is declared as a String but tagged serverType
 * DateTime with format yyyyMMddHHmmss. The pattern's 4+2+2+2+2+2 characters add up to the declared
 * length of 14, so a value written in that pattern is 14 characters long. The class stores the
 * text as given and does not parse it.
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
public class DistrictMyLetterDetailSearchResponse extends CtripBusinessBean implements Cloneable
{

    public DistrictMyLetterDetailSearchResponse()
    {
	// This is the same code string that DistrictMyLetterDetailSearchRequest sets.
	realServiceCode = "22005601";
    }


    // 发信用户id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 0)
    public int userId = 0;
    // 发信用户
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 1)
    public String letterUser = "";
    // 发布时间
    @SerializeField(serverType = "DateTime", type = SerializeType.Default, length = 14, require = false, format = "yyyyMMddHHmmss", index = 2)
    public String publishTime = "";
    // 信件标题
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 3)
    public String letterTitle = "";
    // 信件内容
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 4)
    public String letterContent = "";
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 5)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 6)
    public String extension = "";

    @Override
    public DistrictMyLetterDetailSearchResponse clone()
    {
	// All fields are primitives or immutable Strings, so no deep-copy step is needed. A failure in
	// super.clone is logged and yields null.
	DistrictMyLetterDetailSearchResponse result = null;
	try
	{
	    result = (DistrictMyLetterDetailSearchResponse) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
