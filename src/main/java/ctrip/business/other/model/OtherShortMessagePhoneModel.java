/*
 * Request model holding the single mobile number used to fetch a binding-phone SMS verification
 * code. The field is required and declared with length 16.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取绑定手机短信验证码
 */
public class OtherShortMessagePhoneModel extends CtripBusinessBean implements
		Cloneable {

	public OtherShortMessagePhoneModel() {
		super();
		// Assigned after super() so it overrides whatever realServiceCode the base constructor
		// set.
		this.realServiceCode = "95000401";
	}

	/**
	 * 手机号
	 */
	@SerializeField(format = "", index = 0, length = 16, require = true, serverType = "String",
			type = SerializeType.Default)
	public String mobilephone = "";

	/**
	 * Copies via super.clone(). A failure is logged and yields null rather than an exception.
	 */
	@Override
	public OtherShortMessagePhoneModel clone() {
		OtherShortMessagePhoneModel cloneModel = null;
		try {
			cloneModel = (OtherShortMessagePhoneModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
