/*
 * Holds a totalCount and an itemList of DistrictMyJournalStateModelModel, then flag and extension,
 * at SerializeField index 0 to 3. The list's serverType, "DistrictMyJournalStateModel", is the
 * element class name with one trailing "Model" removed, the same rule the other list replies
 * follow. totalCount is stored separately from the list. clone reassigns itemList after
 * super.clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictMyJournalStateModelModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 获取我的状态列表
 * 
 */
public class DistrictMyJournalStateListSearchResponse extends CtripBusinessBean implements Cloneable
{

    public DistrictMyJournalStateListSearchResponse()
    {
	// This matches the code string in DistrictMyJournalStateListSearchRequest.
	realServiceCode = "22007301";
    }


    // 总数
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 0)
    public int totalCount = 0;
    // 项列表
    @SerializeField(serverType = "DistrictMyJournalStateModel", type = SerializeType.List, length = 0, require = false, format = "", index = 1)
    public ArrayList<DistrictMyJournalStateModelModel> itemList = new ArrayList<DistrictMyJournalStateModelModel>();
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 2)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 3)
    public String extension = "";

    @Override
    public DistrictMyJournalStateListSearchResponse clone()
    {
	DistrictMyJournalStateListSearchResponse result = null;
	try
	{
	    result = (DistrictMyJournalStateListSearchResponse) super.clone();
	    // super.clone copied only the list reference. Reassigning it here keeps later list edits
	    // on the copy from reaching the source.
	    result.itemList = BeanListCloner.cloneBeans(itemList);
	}
	catch (Exception e)
	{
	    // A failure in super.clone yields null. A failure in cloneBeans yields the copy still
	    // holding the source list.
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
