/*
 * One search category with an id, a type and a name at indexes 0 to 2. Clone copies it, or logs
 * the failure and returns null if copying fails.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 搜索分类实体
 *
 */
public class TypeItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemID = 0; // ID

	/**
	 * itemType is tagged with length 10 here, while SearchResultItemModel and SightItemModel tag
	 * their itemType with length 4.
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0; // 类型

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = ""; // 名称

	public TypeItemModel() {
		super.realServiceCode = "21011301";
	}

	@Override
	public TypeItemModel clone() {
		TypeItemModel cloneObj = null;
		try {
			cloneObj = (TypeItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}

}
