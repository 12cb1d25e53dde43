/*
 * Holds one coupon: grant date, issuing channel, available amount, face value and expiry date,
 * none required. Both dates use format yyyyMMdd and length 8, which is four digits for the year
 * and two each for month and day. Both amounts are Strings with serverType Decimal and length 12.
 * CustomerExpiredModel uses the same service code string.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 优惠券对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerCouponModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Runs after the field initializers, so all five strings are empty when the code is assigned.
	 */
	public CustomerCouponModel() {
		realServiceCode = "90200201";
	}
	
	
	///DateTime,8,发送时间
	@SerializeField(format = "yyyyMMdd", index = 0, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String grantDate = "";
	///String,32,发送渠道
	@SerializeField(format = "", index = 1, length = 32, require = false, serverType = "String", type = SerializeType.Default)
	public String channelName = "";
	///Decimal,12,可用金额
	@SerializeField(format = "", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String availableAmount = "";
	///Decimal,12,优惠券面额
	@SerializeField(format = "", index = 3, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String couponAmount = "";
	///DateTime,8,过期时间
	@SerializeField(format = "yyyyMMdd", index = 4, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String expirationDate = "";
	
	
	@Override
	public CustomerCouponModel clone() {
		CustomerCouponModel varCopy = null;
		
		try {
			// Every field is a String, so the base clone is the whole copy.
			varCopy = (CustomerCouponModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw, after the exception is logged.
		return varCopy;
	}
}
