/*
 * Holds one page of disporting list results: a total count, a list of DisportingItemModel entries,
 * and the flag, extension and distance values. It shares its service code with
 * DistrictDisportingListSearchRequest. clone replaces the item list with a cloned one on top of
 * the superclass copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DisportingItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictDisportingListSearchResponse extends CtripBusinessBean implements Cloneable
{
	public DistrictDisportingListSearchResponse()
	{
		realServiceCode = "22006001";
	}
	
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int totalCount = 0; //总记录条数
	/**
	 * The list is named foodList, but its items are DisportingItemModel beans with serverType
	 * DisportingItem.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DisportingItem", type = SerializeType.List) 
	public ArrayList<DisportingItemModel> foodList = new ArrayList<DisportingItemModel>(); //数据集合
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) 
	public int flag = 0;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) 
	public String extension = ""; //扩展字段
	/**
	 * As in the request, distance is a String whose annotation gives serverType Double.
	 */
	@SerializeField(format = "", index = 4, length = 12, require = false, serverType = "Double", type = SerializeType.Default) 
	public String distance = "";

	@Override
	public DistrictDisportingListSearchResponse clone()
	{
		DistrictDisportingListSearchResponse onlineCopy = null;
		try
		{
			onlineCopy = (DistrictDisportingListSearchResponse) super.clone();
			// If cloneBeans throws, the exception is logged and the copy is returned still holding
			// the original foodList reference.
			onlineCopy.foodList = BeanListCloner.cloneBeans(this.foodList);
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}

		return onlineCopy;
	}
}
