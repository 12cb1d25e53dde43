/*
 * Asks whether a coupon code may be used, giving the code, the business line as appID and the
 * promotion ids as a list, with the realServiceCode shared by HotelCouponValidationResponse. clone
 * makes a shallow copy of the request and then clones promotionIDList, so the copy's list is
 * independent.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicInt10Model;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * <b>优惠券使用验证</b>
 */
public class HotelCouponValidationRequest extends CtripBusinessBean implements Cloneable
{
	public HotelCouponValidationRequest() {
		realServiceCode = "15005101"; 
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String couponCode = "";
	
	/**
	 * The format text lists 1 to 4 and 9, where 9 is the combined flight-plus-hotel case. The
	 * default 0 is not among them.
	 */
	@SerializeField(format = "1 = 机票;2 = 酒店;3 = 旅游;4 = 团购;9 = 机加酒", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int appID = 0;
	
	/**
	 * Each id is wrapped in a BasicInt10Model bean, whose serverType is BasicInt10.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "BasicInt10", type = SerializeType.List)
	public ArrayList<BasicInt10Model> promotionIDList = new ArrayList<BasicInt10Model>();

	@Override
	public HotelCouponValidationRequest clone() {
		HotelCouponValidationRequest thisClass = null;

		try
		{
			thisClass = (HotelCouponValidationRequest) super.clone();

			thisClass.promotionIDList = BeanListCloner.cloneBeans(promotionIDList);
		}
		catch(Exception ex)
		{
			// Returns null if super.clone threw, or a copy still sharing promotionIDList if only
			// cloneBeans threw.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
