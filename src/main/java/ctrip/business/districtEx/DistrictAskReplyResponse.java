/*
 * Response bean for service code 22009501, paired with the reply request. Slots 0 to 5 hold the
 * new replyId, a Boolean result, linkUrl, resultMessage, flag and extension, in the same layout as
 * the question-posting response with replyId in place of askId. All fields are primitives or
 * Strings, so clone() needs only super.clone().
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAskReplyResponse extends CtripBusinessBean implements Cloneable{
	public DistrictAskReplyResponse(){
		super();
		super.realServiceCode="22009501";
	}

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int replyId = 0;

	/**
	 * Defaults to false, so an unfilled response looks like a failed reply.
	 */
	@SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String linkUrl = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resultMessage = "";

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictAskReplyResponse clone() {
		DistrictAskReplyResponse newObj = null;
		try {
			newObj = (DistrictAskReplyResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// The result can be null: any exception from super.clone() is logged and swallowed.
		return newObj;
	}
}
