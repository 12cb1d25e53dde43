/*
 * Holds contact, confirmation and payment settings: contact name and mobile, a confirm option,
 * fax, email, prepay type, card type id, credit card name, account, pay bank type and an insurance
 * count. Only payType is marked require = true. Enum fields default to their NULL constants, text
 * to empty strings and numbers to 0. clone returns a copy, or null after logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSpeedySettingInfoModel extends CtripBusinessBean implements
		Cloneable {

	public FlightSpeedySettingInfoModel() {
		this.realServiceCode = "10500301";
	}

	@SerializeField(index = 0, require = false, length = 0, serverType = "String", format = "", type = SerializeType.Dynamic)
	public String contactName = "";

	/**
	 * contactMobile has a fixed length of 20 under SerializeType.Default.
	 */
	@SerializeField(index = 1, require = false, length = 20, serverType = "String", format = "", type = SerializeType.Default)
	public String contactMobile = "";

	/**
	 * confirmOption is an Int32 of length 4, with no format listing its values.
	 */
	@SerializeField(index = 2, require = false, length = 4, serverType = "Int32", format = "", type = SerializeType.Default)
	public int confirmOption = 0;

	@SerializeField(index = 3, require = false, length = 0, serverType = "String", format = "", type = SerializeType.Dynamic)
	public String fax = "";

	@SerializeField(index = 4, require = false, length = 0, serverType = "String", format = "", type = SerializeType.Dynamic)
	public String email = "";

	/**
	 * The format lists 1 for cash, 2 for credit card and 4 for third-party payment. The default
	 * PrePayTypeEnum.NULL is none of these.
	 */
	@SerializeField(index = 5, require = true, length = 0, serverType = "PrePayType", format = "CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付", type = SerializeType.Enum)
	public PrePayTypeEnum payType = PrePayTypeEnum.NULL;
	@SerializeField(index = 6, require = false, length = 10, serverType = "Int32", format = "", type = SerializeType.Default)
	public int cardTypeId = 0;
	@SerializeField(index = 7, require = false, length = 0, serverType = "String", format = "", type = SerializeType.Dynamic)
	public String creditCardName = "";
	@SerializeField(index = 8, require = false, length = 0, serverType = "String", format = "", type = SerializeType.Dynamic)
	public String account = "";
	/**
	 * The format lists 0 as Any, used for queries, then payment channels coded as powers of two
	 * from 1 up to 8192. The default is PayBankTypeEnum.NULL.
	 */
	@SerializeField(index = 9, require = false, length = 0, serverType = "PayBankType", format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", type = SerializeType.Enum)
	public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
	/**
	 * insuranceNumber is an Int32 of length 4 that defaults to 0.
	 */
	@SerializeField(index = 10, require = false, length = 4, serverType = "Int32", format = "", type = SerializeType.Default)
	public int insuranceNumber = 0;

	@Override
	public FlightSpeedySettingInfoModel clone() {
		FlightSpeedySettingInfoModel obj = null;
		try {
			// Every field is an enum constant, int or String, so the copy from super.clone needs
			// no extra work.
			obj = (FlightSpeedySettingInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException(
					"Exception", e);
		}
		return obj;
	}
}
