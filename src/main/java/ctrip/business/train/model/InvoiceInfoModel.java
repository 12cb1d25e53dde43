/*
 * Invoice bean for an order: an int invoice type plus receiver, address and postal code strings,
 * all optional. receiver and address are Dynamic with length 0, while postCode is a Default String
 * with length 8. Each field starts at 0 or an empty string.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 发票信息
 */
public class InvoiceInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 订单发票信息
	 */
	public InvoiceInfoModel() {
		realServiceCode = "25100601";
	}

	@Override
	public InvoiceInfoModel clone() {
		InvoiceInfoModel newModel = null;

		try {
			// Every field is an int or a String, so nothing else needs copying after super.clone;
			// a failure is logged and null is returned.
			newModel = (InvoiceInfoModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 发票类型
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int invoiceType = 0;

	/**
	 * 取票人
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String receiver = "";

	/**
	 * 发票地址
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String address = "";

	/**
	 * 邮政编号
	 */
	@SerializeField(format = "", index = 3, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String postCode = "";
};
