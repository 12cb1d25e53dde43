/*
 * One item in a base-data structure set: a numeric item id, an item code and an item name. All
 * three are required and numbered 0 to 2. subItemID uses SerializeType.Int10, while the two
 * Strings are Dynamic.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 基础底层数据-结构数据集合
 */
public class SubBaseDataModel extends CtripBusinessBean implements Cloneable
{
	public SubBaseDataModel()
	{
		super();
		// Assigned after super() so the base constructor cannot leave a different service code.
		this.realServiceCode = "95100303";
	}
	
	/**
	 * 基础数据项目ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int10)
	public int subItemID = 0;
	
	/**
	 * 项目代码
	 */
	@SerializeField(index = 1, length = 0, require = true, type = SerializeType.Dynamic)
	public String subItemCode = "";
	
	/**
	 * 基础数据项目名称
	 */
	@SerializeField(index = 2, length = 0, require = true, type = SerializeType.Dynamic)
	public String subItemName = "";
	
	
	/**
	 * The int and String fields need no extra copying beyond super.clone(). A failure is logged,
	 * and null is returned to the caller.
	 */
	@Override
	public SubBaseDataModel clone() {
		SubBaseDataModel cloneModel = null;
		try {
			cloneModel = (SubBaseDataModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}

		return cloneModel;
	}
}
