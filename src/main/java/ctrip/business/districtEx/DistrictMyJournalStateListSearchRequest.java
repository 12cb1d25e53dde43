/*
 * A paged request with just pageIndex, marked require = true at SerializeField index 0, plus flag
 * and extension at index 1 and 2. pageIndex starts at 0, and nothing here limits its range.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取我的状态列表
 * 
 */
public class DistrictMyJournalStateListSearchRequest extends CtripBusinessBean implements Cloneable
{

    public DistrictMyJournalStateListSearchRequest()
    {
	// The same code string is set by DistrictMyJournalStateListSearchResponse.
	realServiceCode = "22007301";
    }


    // 页索引
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 4, require = true, format = "", index = 0)
    public int pageIndex = 0;
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 1)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 2)
    public String extension = "";

    @Override
    public DistrictMyJournalStateListSearchRequest clone()
    {
	// Stays null when super.clone throws; the exception is logged and swallowed, so callers see
	// only a null result.
	DistrictMyJournalStateListSearchRequest result = null;
	try
	{
	    result = (DistrictMyJournalStateListSearchRequest) super.clone();
	}
	catch (Exception e)
	{
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
