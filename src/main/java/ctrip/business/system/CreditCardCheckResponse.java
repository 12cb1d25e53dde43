/*
 * Response bean for the credit card check, tied to CreditCardCheckRequest by the shared
 * realServiceCode. Its two optional FixedLength fields are 20 and 100 characters wide, 120 in
 * total, and are private with plain getters and setters. clone returns a copy, or null after
 * logging if the superclass clone throws.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CreditCardCheckResponse extends CtripBusinessBean implements Cloneable{
	public CreditCardCheckResponse(){
		super();
		realServiceCode = "90101101";
	}
    @SerializeField(index = 0,length =20, require = false, type = SerializeType.FixedLength)
    private String cardinfoId = "";
    /**
     * At 100 characters, this is the widest field across the two credit card beans.
     */
    @SerializeField(index = 1,length =100, require = false, type = SerializeType.FixedLength)
    private String resultMessage = "";
    
	@Override
	public CreditCardCheckResponse clone() {
		CreditCardCheckResponse o = null;
		try {
			o = (CreditCardCheckResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	public String getCardinfoId() {
		return cardinfoId;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	public void setCardinfoId(String cardinfoId) {
		this.cardinfoId = cardinfoId;
	}
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
    
    
}
