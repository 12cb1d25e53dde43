/*
 * Reply to an SMS code send: a result code, a message and a reference ID, under the same service
 * code as PaymentSmsCreateRequest. clone() returns the result of super.clone(), or null if that
 * throws.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentSmsCreateResponse extends CtripBusinessBean implements Cloneable {

	public PaymentSmsCreateResponse() {
		realServiceCode = "31000401";
	}
	
	/**
	 * Per the format, 0 means success and 1 failure, so the default 0 reads as success before the
	 * reply is filled.
	 */
	@SerializeField(format = "0 = 成功 1 = 失败", index = 0, length = 0, require = true, type = SerializeType.Int4)
	public int result = 0;
	
	@SerializeField(index = 1, length = 0, require = true, type = SerializeType.Dynamic)
	public String resultMessage = "";
	
	@SerializeField(index = 2, length = 0, require = true, type = SerializeType.Dynamic)
	public String referenceID = "";
	
	@Override
	public PaymentSmsCreateResponse clone() {
		// Stays null when super.clone() throws, because the catch only logs.
		PaymentSmsCreateResponse bean = null;
		try {
			bean = (PaymentSmsCreateResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return bean;
	}

}
