/*
 * Holds one coupon applied to an order: the passenger types it covers, how its discount is
 * computed, its code and name, and its amount as a PriceType. clone() copies the bean through
 * super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * flag lists 1, 2 and 4 for adult, child and infant, which are distinct powers of two, so a value
 * such as 3 splits uniquely into 1 + 2. deductionType is a single choice from 0 to 3, with 0
 * meaning per order.
 */
public class FlightOrderCouponInformationModel extends CtripBusinessBean  implements Cloneable{

	public FlightOrderCouponInformationModel() {
		// This is the same code that FlightInvoiceInformationModel sets.
		realServiceCode = "10200301";
	}
	
	// 1.此优惠券适用于哪一类乘客
	@SerializeField(format = "1=成人;2=儿童;4=婴儿", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;
	
	// 2.基于哪一种条件进行金额折扣
	@SerializeField(format = "0=按订单;1=按人;2=按条件(金额);3=按条件(百分比)", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int deductionType = 0;
	
	// 3.优惠券编码
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String couponCode = "";
	
	// 4.优惠券名称
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String couponName = "";
	
	// 5.优惠金额
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType couponAmount = new PriceType();
	
	/**
	 * If super.clone() throws, the exception is logged and null is returned.
	 */
	@Override
	public FlightOrderCouponInformationModel clone() {
		FlightOrderCouponInformationModel cloneValue = null;
		try {
			cloneValue = (FlightOrderCouponInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}
}
