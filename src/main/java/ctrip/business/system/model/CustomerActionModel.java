/*
 * Describes one user action as three dynamic strings: a code, a name and an H5 link. All three are
 * required and start empty, and the class can clone itself.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 用户动作对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerActionModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Field initializers have run before realServiceCode is assigned, so all three strings are
	 * already empty here.
	 */
	public CustomerActionModel() {
		realServiceCode = "90300102";
	}
	
	
	///动作代号
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String actionCode = "";
	///动作名称
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String actionName = "";
	///动作H5跳转地址
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String actionURLH5 = "";
	
	
	@Override
	public CustomerActionModel clone() {
		CustomerActionModel varCopy = null;
		
		try {
			// Every field is a String, which is immutable, so nothing needs re-cloning after the
			// base clone.
			varCopy = (CustomerActionModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the exception is only logged.
		return varCopy;
	}
}
