/*
 * Holds the login reply: a ticket, the user id, the bound mobile phone and email, then a result
 * code and message. Every field is required, and result sits at index 4, after the user data
 * rather than first. The constructor sets the service code shared with UserLoginRequest, and clone
 * makes a shallow copy.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
  *会员登录
  *
  */
public class UserLoginResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String ticket = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String uID = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String bindedMobilePhone = "";

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String bindedEmail = "";

    /**
     * No format codes are given for this result, unlike the result fields of the upload responses.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
	
	public UserLoginResponse() {
		realServiceCode = "95007801";
	}
	
	@Override
	public UserLoginResponse clone() {
		UserLoginResponse cloneObj=null;
		try {
            // All fields are Strings or an int, so the shallow copy shares nothing mutable.
            cloneObj=(UserLoginResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
