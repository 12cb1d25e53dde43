/*
 * Holds a single key and value. Both are required Dynamic strings that default to empty rather
 * than null, serialized key first at index 0 and value at index 1. Clone returns a field copy, or
 * null after logging when copying fails.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Key-Value组合
 */
public class KeyValueStringItemModel extends CtripBusinessBean implements Cloneable{
 
	public KeyValueStringItemModel() {
 		realServiceCode="95009701";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public KeyValueStringItemModel clone() {
 		KeyValueStringItemModel out = null;
 		try {
 			// Strings are immutable, so the shallow copy leaves nothing shared that could change.
 			out = (KeyValueStringItemModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 键
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String key  = "";
	
	/**
	 * 值
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String value  = "";

}
