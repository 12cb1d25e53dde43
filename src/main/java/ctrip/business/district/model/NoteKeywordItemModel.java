/*
 * Holds one keyword entry of four serialized fields (an id, a name, a type and a colour) and can
 * copy itself through clone. Each field is tagged with SerializeField metadata giving its index,
 * server type and length.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 游记关键字项实体
 *
 */
public class NoteKeywordItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemId = 0; // Id

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = ""; // 名称

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0; // 类型

	/**
	 * Unlike itemName, the colour string is tagged with the Default type and a fixed length of 16
	 * rather than Dynamic with length 0.
	 */
	@SerializeField(format = "", index = 3, length = 16, require = false, serverType = "String", type = SerializeType.Default)
	public String itemColor = ""; // 颜色

	public NoteKeywordItemModel() {
		super.realServiceCode = "21010701";
	}

	@Override
	public NoteKeywordItemModel clone() {
		NoteKeywordItemModel cloneObj = null;
		try {
			// If super.clone() throws, the exception is logged and cloneObj stays null, so callers
			// must check the returned copy.
			cloneObj = (NoteKeywordItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}

}
