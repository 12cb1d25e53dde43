/*
 * Holds the phone-check reply: send limits, the user id, a token with its expiration time, and a
 * result code with message. All seven fields are required and indexed 0 to 6. Its service code
 * matches ValidateMobilePhoneRequest, and clone makes a shallow copy.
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
public class ValidateMobilePhoneResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Neither this nor leftSendTimes is range-checked in this class, so nothing keeps
     * leftSendTimes at or below maxSendTimes.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int maxSendTimes = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int leftSendTimes = 0;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String uID = "";

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String token = "";

    /**
     * Kept as a String even though the serialized type is DateTime, so any parsing into a date
     * falls to whoever reads it.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "DateTime", type = SerializeType.DateTime)
    public String expirationTime = "";

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
	
	public ValidateMobilePhoneResponse() {
		realServiceCode = "95008601";
	}
	
	@Override
	public ValidateMobilePhoneResponse clone() {
		ValidateMobilePhoneResponse cloneObj=null;
		try {
            // Only ints and Strings are copied, so the shallow copy is complete; null comes back
            // only after a logged exception.
            cloneObj=(ValidateMobilePhoneResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
