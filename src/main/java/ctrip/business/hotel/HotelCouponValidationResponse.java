/*
 * Returns the outcome of a coupon check: a promotion id, a required result code and an optional
 * message, under the same realServiceCode as the request. clone is a field copy, which is enough
 * because the fields are ints and a String.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * <b>优惠券使用验证返回</b>
 */
public class HotelCouponValidationResponse extends CtripBusinessBean implements Cloneable
{
	public HotelCouponValidationResponse() {
		realServiceCode = "15005101";
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int promotionID = 0;
	
	/**
	 * The format text gives three outcomes: 1 for success, 0 for fail and -1 for an exception. The
	 * default 0 therefore reads as fail.
	 */
	@SerializeField(format = "1 = success;0 = fail;-1 = 异常", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";

	@Override
	public HotelCouponValidationResponse clone() {
		HotelCouponValidationResponse thisClass = null;

		try
		{
			thisClass = (HotelCouponValidationResponse) super.clone();

		}
		catch(Exception ex)
		{
			// Logs the exception and returns null when the copy fails.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
