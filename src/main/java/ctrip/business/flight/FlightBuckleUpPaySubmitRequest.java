/*
 * Request for service code 10400401, answered by FlightBuckleUpPaySubmitResponse, that submits a
 * payment. It holds the service version, order ID, amount and fee, bank type, an optional account
 * and a reference number. Most fields use SerializeType.Default with an explicit length. clone
 * needs only the shallow copy because every field is a primitive, a string or an enum.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBuckleUpPaySubmitRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;

	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int orderID = 0;

	/**
	 * Decimal values travel as strings: up to 16 characters for amount and 8 for payFee. No
	 * floating-point conversion happens in this bean.
	 */
	@SerializeField(format = "", index = 2, length = 16, require = true, serverType = "Decimal", type = SerializeType.Default)
	public String amount = "";

	@SerializeField(format = "", index = 3, length = 8, require = true, serverType = "Decimal", type = SerializeType.Default)
	public String payFee = "";

	/**
	 * Per its format, each bank value is a power of two from 1 to 8192, and 0 means any bank, used
	 * only for queries.
	 */
	@SerializeField(format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", index = 4, length = 0, require = true, serverType = "PayBankType", type = SerializeType.Enum)
	public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String account = "";

	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String refNo = "";

	public FlightBuckleUpPaySubmitRequest() {
		super();
		realServiceCode = "10400401";
	}

	@Override
	public FlightBuckleUpPaySubmitRequest clone() {
		FlightBuckleUpPaySubmitRequest cloned = null;
		try {
			cloned = (FlightBuckleUpPaySubmitRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
