/*
 * Wraps a contact's name and mobile number for validation as a two-field serializable bean. Both
 * fields default to empty strings, and clone returns null when copying fails.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 需验证的联系人信息
 */
public class TrainValidateContactModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 联系人姓名
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String contactName = "";

	/**
	 * 联系人手机
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String contactMobile = "";

	public TrainValidateContactModel() {
		// Same realServiceCode as TrainValidateContactResultModel, so this contact bean and the
		// per-contact result bean share one code.
		this.realServiceCode = "25101501";
	}

	@Override
	public TrainValidateContactModel clone() {
		TrainValidateContactModel model = null;
		try {
			model = (TrainValidateContactModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return model;
	}
}
