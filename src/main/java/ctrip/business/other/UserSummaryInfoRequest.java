/*
 * Asks for a user's summary information with a service version and an auth token. The constructor
 * sets the service code shared with UserSummaryInfoResponse, and clone makes a shallow copy.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
  *获取用户信息
  *
  */
public class UserSummaryInfoRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * Marked required, but defaults to an empty string.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String authToken = "";
	
	public UserSummaryInfoRequest() {
		realServiceCode = "95009701";
	}
	
	@Override
	public UserSummaryInfoRequest clone() {
		UserSummaryInfoRequest cloneObj=null;
		try {
            // A shallow copy suffices for an int and an immutable String; null is returned only
            // after a logged exception.
            cloneObj=(UserSummaryInfoRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
