/*
 * Reply to the SMS enquiry, with the same three fields and indexes as PaymentSmsCreateResponse: a
 * result code, a message and a reference ID. The constructor sets the service code shared by the
 * SMS beans. clone() returns the result of super.clone(), or null if that throws.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentSmsEnquiryResponse extends CtripBusinessBean implements Cloneable {
	
	public PaymentSmsEnquiryResponse() {
		realServiceCode = "31000401";
	}

	/**
	 * Per the format, 0 means success and 1 failure; the default 0 reads as success until the
	 * reply is filled.
	 */
	@SerializeField(require = true, format = "0 = 成功;1 = 失败", index = 0, length = 0, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	@SerializeField(require = true, format = "", index = 1, length = 0, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";
	@SerializeField(require = true, format = "", index = 2, length = 0, serverType = "", type = SerializeType.Dynamic)
	public String referenceID = "";
	
	@Override
	public PaymentSmsEnquiryResponse clone() {
		// Stays null if super.clone() throws, since the catch only logs the exception.
		PaymentSmsEnquiryResponse bean = null;
		try {
			bean = (PaymentSmsEnquiryResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return bean;
	}

}
