/*
 * Carries a contact's name, mobile number with its country code, email, fax and confirmation type,
 * tagged for serialization at indices 0 to 5. The fixed-width fields state their length in the
 * annotation: 4 for confirmType, 16 for the phone, code and fax fields, and 32 for email. name is
 * Dynamic, with length 0.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 联系人信息
 */
public class ContactInformationModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 姓名
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic, require = false, length = 0, serverType = "String", format = "")
	public String name = "";
	/**
	 * 联系人手机
	 */
	@SerializeField(index = 1, type = SerializeType.Default, require = false, length = 16, serverType = "String", format = "")
	public String mobilephone = "";
	/**
	 * 联系人手机国家编码
	 */
	@SerializeField(index = 2, type = SerializeType.Default, require = false, length = 16, serverType = "String", format = "")
	public String mobilephoneFG = "";
	/**
	 * 电子邮箱
	 */
	@SerializeField(index = 3, type = SerializeType.Default, require = false, length = 32, serverType = "String", format = "")
	public String email = "";
	/**
	 * 传真
	 */
	@SerializeField(index = 4, type = SerializeType.Default, require = false, length = 16, serverType = "String", format = "")
	public String faxNumber = "";
	/**
	 * 确认类型
	 */
	@SerializeField(index = 5, type = SerializeType.Default, require = false, length = 4, serverType = "Int32", format = "")
	public int confirmType = 0;

	public ContactInformationModel() {
		this.realServiceCode = "15100901";
	}

	/**
	 * The fields declared here are only Strings and one int, so the copy from super.clone needs no
	 * further deep copying for them. On any exception the error is logged and null is returned.
	 */
	@Override
	public ContactInformationModel clone() {
		ContactInformationModel out = null;
		try {
			out = (ContactInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
