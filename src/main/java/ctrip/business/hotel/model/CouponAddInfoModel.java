/*
 * Describes one coupon by id, title, description, an int property code and an optional coupon
 * code, tagged for serialization at indices 0 to 4. The first four are required and code is not.
 * In the property format, 1 marks a coupon whose code need not be entered and 2 marks one that is
 * not displayed.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CouponAddInfoModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 优惠券ID
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String iD = "";
	/**
	 * 优惠券名称
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String title = "";
	/**
	 * 优惠券描述
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String desription = "";
	/**
	 * 属性
	 */
	@SerializeField(index = 3, type = SerializeType.Int10, require = true, length = 0, serverType = "", format = "1=不需要填优惠券码;2=不显示的优惠券")
	public int property = 0;
	/**
	 * 优惠券码
	 */
	@SerializeField(index = 4, type = SerializeType.Dynamic, require = false, length = 0, serverType = "", format = "")
	public String code = "";

	/**
	 * Each instance gets the same fixed realServiceCode in the inherited field.
	 */
	public CouponAddInfoModel() {
		this.realServiceCode = "15020102";
	}

	/**
	 * The declared fields are four Strings and one int, so super.clone's copy needs no extra deep
	 * copying for them. On any exception it logs and returns null.
	 */
	@Override
	public CouponAddInfoModel clone() {
		CouponAddInfoModel out = null;
		try {
			out = (CouponAddInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
