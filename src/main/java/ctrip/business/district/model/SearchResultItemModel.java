/*
 * One quick-search hit with an id, a type, a name and a source flag, each tagged for
 * serialization. Clone copies it and returns null if copying fails.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 快速搜索结果项实体
 *
 */
public class SearchResultItemModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemId = 0; //Id
	
	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0; //类型
	
	/**
	 * Here the name sits at index 2, after the type, whereas NoteKeywordItemModel puts its
	 * itemName at index 1. These similar-looking items therefore do not share a field layout by
	 * index.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = ""; //名称
	
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0; //来源类型
	
	public SearchResultItemModel() {
		super.realServiceCode = "21011501";
	}
	
	@Override
	public SearchResultItemModel clone() {
		SearchResultItemModel cloneObj = null;
		try {
			cloneObj = (SearchResultItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
}
