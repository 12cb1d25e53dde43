/*
 * Request bean for the user travel search: it sends a required serviceVersion and an optional
 * smartTripID. clone() returns a copy, or null after logging a failure.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class UserTravelSearchRequest extends CtripBusinessBean implements Cloneable {

	public UserTravelSearchRequest() {
		realServiceCode = "30300101";
	}
	
	@SerializeField(
			format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	
	
	/**
	 * Optional Int20 field in a long that defaults to 0 when no trip id is given.
	 */
	@SerializeField(
		format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long smartTripID = 0;

    
    @Override
    public UserTravelSearchRequest clone(){
    	// No field is replaced after super.clone(), as both fields are primitives. tmp stays null
    	// if it throws.
    	UserTravelSearchRequest tmp = null;
    	try{
    		tmp = (UserTravelSearchRequest)super.clone();
    	}catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
    	return tmp;
    }
}
