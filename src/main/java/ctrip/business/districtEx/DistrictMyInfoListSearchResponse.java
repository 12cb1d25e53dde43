/*
 * Holds a totalCount and an itemList of DistrictMyInfoItemModel, then flag and extension, at
 * SerializeField index 0 to 3. The list's serverType drops the trailing "Model" from the element
 * class name. totalCount is not derived from itemList and may differ from its size. clone copies
 * scalars via super.clone, then reassigns the list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictMyInfoItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 获取我的资讯列表
 * 
 */
public class DistrictMyInfoListSearchResponse extends CtripBusinessBean implements Cloneable
{

    public DistrictMyInfoListSearchResponse()
    {
	// This is the same code string that DistrictMyInfoListSearchRequest sets.
	realServiceCode = "22005701";
    }


    // 总数
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 0)
    public int totalCount = 0;
    // 项列表
    @SerializeField(serverType = "DistrictMyInfoItem", type = SerializeType.List, length = 0, require = false, format = "", index = 1)
    public ArrayList<DistrictMyInfoItemModel> itemList = new ArrayList<DistrictMyInfoItemModel>();
    // *通用字段*操作码标识
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, require = false, format = "", index = 2)
    public int flag = 0;
    // *通用字段*扩展字段
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, length = 0, require = false, format = "", index = 3)
    public String extension = "";

    @Override
    public DistrictMyInfoListSearchResponse clone()
    {
	DistrictMyInfoListSearchResponse result = null;
	try
	{
	    result = (DistrictMyInfoListSearchResponse) super.clone();
	    // Replaces the list reference copied by super.clone, so adding to or removing from the
	    // copy's list does not touch the source's ArrayList.
	    result.itemList = BeanListCloner.cloneBeans(itemList);
	}
	catch (Exception e)
	{
	    // A failure in super.clone returns null. A failure here in cloneBeans returns the copy
	    // with the original list still attached.
	    ExceptionLogger.logException("Exception", e);
	}
	return result;
    }
}
