/*
 * Invoice delivery bean with a recipient name, a postal address and a postal code;
 * DeliveryInformationModel holds one at index 8. The name and address are Dynamic strings, and the
 * code is a Default String of length 6. All three are optional and start empty.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 发票快递信息
 */
public class PostInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 发票快递信息
	 */
	public PostInfoModel() {
		realServiceCode = "25101101";
	}

	@Override
	public PostInfoModel clone() {
		PostInfoModel newModel = null;

		try {
			// All fields are Strings, so super.clone alone makes the copy;
			// DeliveryInformationModel.clone calls this and gets null back if it fails.
			newModel = (PostInfoModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 发票收件人
	 */
	@SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
	public String addresseeName = "";

	/**
	 * 发票地址
	 */
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String postAddress = "";

	/**
	 * 发票邮政编号
	 */
	@SerializeField(index = 2, length = 6, require = false, serverType = "String", type = SerializeType.Default)
	public String postZipCode = "";
};
