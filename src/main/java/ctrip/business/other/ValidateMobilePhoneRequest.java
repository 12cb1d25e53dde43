/*
 * Carries a mobile-phone check made of a service version, phone number, verification code and app
 * id, all required. The constructor sets the service code shared with ValidateMobilePhoneResponse,
 * and clone makes a shallow copy.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
  *验证手机号
  *
  */
public class ValidateMobilePhoneRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String mobilePhoneNumber = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String verifyCode = "";

    /**
     * Declared Int32 on the server side, with a default of 0.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int appID = 0;
	
	public ValidateMobilePhoneRequest() {
		realServiceCode = "95008601";
	}
	
	@Override
	public ValidateMobilePhoneRequest clone() {
		ValidateMobilePhoneRequest cloneObj=null;
		try {
            // Every field is an int or a String, so the shallow copy shares nothing mutable; null
            // comes back only after a logged exception.
            cloneObj=(ValidateMobilePhoneRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
