/*
 * Holds a totalCount and an itemList of SimpleActivityItemModel, then flag and extension, at
 * SerializeField index 0 to 3. totalCount is stored apart from the list, and nothing links the
 * two. For example, a reply could hold 10 items with totalCount 57, and the class would accept it.
 * clone copies the scalar fields, then reassigns itemList.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.SimpleActivityItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 我的 - 活动列表
 * 
 */
public class DistrictMyActivitySearchResponse extends CtripBusinessBean implements Cloneable
{

    public DistrictMyActivitySearchResponse()
    {
	// This matches the code string in DistrictMyActivitySearchRequest.
	realServiceCode = "22002601";
    }

    // 总数
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 0)
    public int totalCount = 0;
    // 简单的项列表
    @SerializeField(serverType = "SimpleActivityItem", type = SerializeType.List, length = 0, require = false, format = "", index = 1)
    public ArrayList<SimpleActivityItemModel> itemList = new ArrayList<SimpleActivityItemModel>();
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 2)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 3)
    public String extension = "";

    @Override
    public DistrictMyActivitySearchResponse clone()
    {
	DistrictMyActivitySearchResponse result = null;
	try
	{
	    result = (DistrictMyActivitySearchResponse) super.clone();
	    // Without this reassignment, the copy would keep the ArrayList reference that super.clone
	    // copied, so edits to one list would appear in the other.
	    result.itemList = BeanListCloner.cloneBeans(itemList);
	}
	catch (Exception e)
	{
	    // A failure in super.clone yields null. A failure in cloneBeans yields the copy still
	    // sharing the source's list.
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
