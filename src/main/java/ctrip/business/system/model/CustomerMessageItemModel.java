/*
 * Holds one message as a title and a body. Both are optional dynamic strings, and the class can
 * clone itself.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 消息记录对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerMessageItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Both strings are already empty when the service code is assigned.
	 */
	public CustomerMessageItemModel() {
		realServiceCode = "90210301";
	}
	
	
	///消息标题
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";
	///消息内容
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String message = "";
	
	
	@Override
	public CustomerMessageItemModel clone() {
		CustomerMessageItemModel varCopy = null;
		
		try {
			// Two Strings only, so the base clone is the complete copy.
			varCopy = (CustomerMessageItemModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the exception is logged.
		return varCopy;
	}
}
