/*
 * Response bean that uses the same realServiceCode as ParseSMSRequest. It holds a result code at
 * index 0 and a list of ParseMessagesModel entries at index 1. Its clone takes the super.clone()
 * copy, then gives that copy the list that BeanListCloner builds from this instance's list.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.ParseMessagesModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class ParseSMSResponse extends CtripBusinessBean implements Cloneable{
	

	public ParseSMSResponse() {
		realServiceCode = "30300301";
	}

	
	/**
	 * By the format text, 0 means success, 1 failure and 2 partial success.
	 */
	@SerializeField(format = "0：成功;1：失败;2：部分成功", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "ParseMessages", type = SerializeType.List)
	public java.util.ArrayList<ParseMessagesModel> parseMessagesList = new java.util.ArrayList<ParseMessagesModel>();

	
    /**
	 * @Description: to implement cloneable interface
	 * @return ParseSMSResponse
	 */
    @Override
    public ParseSMSResponse clone(){
    	ParseSMSResponse object = null;
		try {
			object = (ParseSMSResponse) super.clone();
			// Runs only after super.clone() succeeds. If cloneBeans throws, the exception is
			// logged and the copy is still returned, with the list field as super.clone() left it.
			// Null is returned only when super.clone() itself fails.
			object.parseMessagesList = BeanListCloner.cloneBeans(parseMessagesList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}

		return object;
    }
}
