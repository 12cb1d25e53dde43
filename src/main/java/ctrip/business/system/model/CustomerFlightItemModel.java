/*
 * Holds one flight order entry: the time it was placed, as a yyyy-MM-dd HH:mm:ss string, and a
 * description. CustomerOrderEntityModel keeps these entries in a list and uses the same service
 * code string.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 航班订单记录对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerFlightItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Both strings are empty from their initializers when the code is assigned.
	 */
	public CustomerFlightItemModel() {
		realServiceCode = "90300101";
	}
	
	
	///订单下单时间 yyyy-MM-dd HH:mm:ss
	@SerializeField(format = "yyyy-MM-dd HH:mm:ss", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String orderTime = "";
	///订单下单描述
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String orderDesc = "";
	
	
	@Override
	public CustomerFlightItemModel clone() {
		CustomerFlightItemModel varCopy = null;
		
		try {
			// Two Strings only, so nothing is replaced after the base clone.
			varCopy = (CustomerFlightItemModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the exception is logged.
		return varCopy;
	}
}
