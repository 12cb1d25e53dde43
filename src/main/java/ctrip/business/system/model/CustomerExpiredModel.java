/*
 * Holds a coupon's face value and expiry date. It has the same types, formats and lengths as the
 * matching fields of CustomerCouponModel, placed at indices 0 and 1, and it uses the same service
 * code string.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 优惠券过期对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerExpiredModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Both strings are already empty from their initializers when the service code is assigned.
	 */
	public CustomerExpiredModel() {
		realServiceCode = "90200201";
	}
	
	
	///Decimal,12,优惠券面额
	@SerializeField(format = "", index = 0, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String couponAmount = "";
	///DateTime,8,过期时间
	@SerializeField(format = "yyyyMMdd", index = 1, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String expirationDate = "";
	
	
	@Override
	public CustomerExpiredModel clone() {
		CustomerExpiredModel varCopy = null;
		
		try {
			// Only Strings, so no nested object is re-cloned.
			varCopy = (CustomerExpiredModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the exception is logged.
		return varCopy;
	}
}
