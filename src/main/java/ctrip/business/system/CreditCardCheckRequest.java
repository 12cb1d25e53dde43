/*
 * Request bean for a credit card check. Its ten private String fields are all FixedLength, each
 * with a declared width, and are read and written only through getters and setters. Only
 * creditCardName and creditCardType are required. The constructor sets the same realServiceCode as
 * CreditCardCheckResponse, pairing request and reply, and clone returns a copy or null after
 * logging a failure.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CreditCardCheckRequest extends CtripBusinessBean implements Cloneable{
	public CreditCardCheckRequest(){
		super();
		realServiceCode = "90101101";
	}
    /**
     * The declared widths, in index order, are 50, 2, 25, 3, 8, 20, 20, 1, 20 and 2, which add up
     * to 151. Changing any length changes that total.
     */
    @SerializeField(index = 0,length =50, require = true, type = SerializeType.FixedLength)
    private String creditCardName = "";
    @SerializeField(index = 1,length =2, require = true, type = SerializeType.FixedLength)
    private String creditCardType = "";
    @SerializeField(index = 2,length =25, require = false, type = SerializeType.FixedLength)
    private String creditCardNo = "";
    /**
     * The widths of 3 here and 8 for validity below are fixed. A value stored through a setter is
     * kept as given, with no length check in this class.
     */
    @SerializeField(index = 3,length =3, require = false, type = SerializeType.FixedLength)
    private String verifyNo = "";
    @SerializeField(index = 4,length =8, require = false, type = SerializeType.FixedLength)
    private String validity = "";
    @SerializeField(index = 5,length =20, require =false, type = SerializeType.FixedLength)
    private String cardHolder = "";
    @SerializeField(index = 6,length =20, require = false, type = SerializeType.FixedLength)
    private String iDCardNo = "";
    /**
     * A single-character field of width 1, the narrowest in the bean.
     */
    @SerializeField(index = 7,length =1, require = false, type = SerializeType.FixedLength)
    private String checkLast4Code = "";
    @SerializeField(index = 8,length =20, require = false, type = SerializeType.FixedLength)
    private String uID = "";
    @SerializeField(index = 9,length =2, require = false, type = SerializeType.FixedLength)
    private String iDCardType = "";
    
    @Override
	public CreditCardCheckRequest clone() {
		// Same pattern as the other beans: if super.clone throws, the exception is logged and null
		// is returned.
		CreditCardCheckRequest o = null;
		try {
			o = (CreditCardCheckRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
    
	/**
	 * Getters return the field as stored. Until a setter runs, that is the empty string assigned
	 * at declaration.
	 */
	public String getCardHolder() {
		return cardHolder;
	}
	public String getCheckLast4Code() {
		return checkLast4Code;
	}
	public String getCreditCardName() {
		return creditCardName;
	}
	public String getCreditCardNo() {
		return creditCardNo;
	}
	public String getCreditCardType() {
		return creditCardType;
	}
	public String getIDCardNo() {
		return iDCardNo;
	}
	public String getIDCardType() {
		return iDCardType;
	}
	public String getUID() {
		return uID;
	}
	public String getValidity() {
		return validity;
	}
	public String getVerifyNo() {
		return verifyNo;
	}
	/**
	 * Setters store the argument as given, without trimming, padding or checking it against the
	 * declared width. They also accept null, which replaces the empty-string default.
	 */
	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}
	public void setCheckLast4Code(String checkLast4Code) {
		this.checkLast4Code = checkLast4Code;
	}
	public void setCreditCardName(String creditCardName) {
		this.creditCardName = creditCardName;
	}
	public void setCreditCardNo(String creditCardNo) {
		this.creditCardNo = creditCardNo;
	}
	public void setCreditCardType(String creditCardType) {
		this.creditCardType = creditCardType;
	}
	public void setIDCardNo(String iDCardNo) {
		this.iDCardNo = iDCardNo;
	}
	public void setIDCardType(String iDCardType) {
		this.iDCardType = iDCardType;
	}
	public void setUID(String uID) {
		this.uID = uID;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
	public void setVerifyNo(String verifyNo) {
		this.verifyNo = verifyNo;
	}  
}
