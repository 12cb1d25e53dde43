/*
 * Request bean for the SMS parsing call: its constructor sets realServiceCode, and it carries
 * serviceVersion and messageForPharse as serialized fields 0 and 1.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ParseSMSRequest extends CtripBusinessBean implements Cloneable{


	public ParseSMSRequest() 
	{
		realServiceCode = "30300301";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String messageForPharse = "";
	
    @Override
    public ParseSMSRequest clone(){
    	// Stays null if super.clone() throws, so callers must handle a null copy. No field is
    	// replaced after super.clone(), since the bean holds only an int and a String.
    	ParseSMSRequest tmp = null;
    	try{
    		tmp = (ParseSMSRequest)super.clone();
    	}catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
    	return tmp;
    }
}
