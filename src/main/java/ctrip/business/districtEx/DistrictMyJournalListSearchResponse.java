/*
 * Holds a totalCount and an itemList of DistrictMyJournalItemModel, then flag and extension, at
 * SerializeField index 0 to 3. As in the other list replies, serverType is the element class name
 * without "Model". totalCount is set independently of the list. clone reassigns itemList after the
 * shallow copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictMyJournalItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 获取我的游记列表
 * 
 */
public class DistrictMyJournalListSearchResponse extends CtripBusinessBean implements Cloneable
{

    public DistrictMyJournalListSearchResponse()
    {
	// This matches the code string in DistrictMyJournalListSearchRequest.
	realServiceCode = "22003601";
    }


    // 总数
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 0)
    public int totalCount = 0;
    // 项列表
    @SerializeField(serverType = "DistrictMyJournalItem", type = SerializeType.List, length = 0, require = false, format = "", index = 1)
    public ArrayList<DistrictMyJournalItemModel> itemList = new ArrayList<DistrictMyJournalItemModel>();
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 2)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 3)
    public String extension = "";

    @Override
    public DistrictMyJournalListSearchResponse clone()
    {
	DistrictMyJournalListSearchResponse result = null;
	try
	{
	    result = (DistrictMyJournalListSearchResponse) super.clone();
	    // Needed because super.clone copies only the reference; skipping it would leave both
	    // objects pointing at one ArrayList.
	    result.itemList = BeanListCloner.cloneBeans(itemList);
	}
	catch (Exception e)
	{
	    // Null if super.clone fails. If cloneBeans fails, the partly built copy is returned with
	    // the shared list.
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
