/*
 * Order contact bean with a name and a mobile number, both required Dynamic strings with server
 * type String that start empty. It sets the same realServiceCode as the insurance, invoice and
 * station models.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ContactInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 订单联系人信息
	 */
	public ContactInfoModel() {
		realServiceCode = "25100601";
	}

	@Override
	public ContactInfoModel clone() {
		ContactInfoModel newModel = null;

		try {
			// Both fields are Strings, so nothing else is copied after super.clone; a failed clone
			// is logged and yields null.
			newModel = (ContactInfoModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 姓名
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String contactName = "";

	/**
	 * 电话
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String contactMobile = "";
};
