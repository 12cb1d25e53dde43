/*
 * Represents one add-on option chosen for an order: its category, option ID, a free-text remark
 * and a quantity, under service code 17000301. Only the remark is optional. clone() calls nothing
 * beyond super.clone(), because every field is an int or a string.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

// 增选项
// Serverbean AddOptionalItem
public class AddOptionalItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The three int fields are Int32 values declared with length 4, while customerRemark is a
	 * Dynamic string with no fixed length.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int categoryID = 0; // 类别ID
	
	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int optionID = 0; // 增选项ID
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String customerRemark = ""; // 备注
	
	@SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int quantity = 0; // 数量
	
	public AddOptionalItemModel() {
		realServiceCode = "17000301";
	}
	
	@Override
	public AddOptionalItemModel clone() {
		// If super.clone() fails, the exception is logged and null is returned.
		AddOptionalItemModel clone = null;
		try {
			clone = (AddOptionalItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
