/*
 * Request bean carrying a single message identifier, tagged with service code 95500302, which
 * MessageFeedbackResponse also uses.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class MessageFeedbackRequest extends CtripBusinessBean implements Cloneable
{
	/**
	 * The only field: index 0, required, type Default with length 20 and server type String.
	 */
	@SerializeField(format = "", index = 0, length = 20, require = true, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Default)
	public String messageNumber = ""; // /* 消息ID */

	public MessageFeedbackRequest()
	{
		realServiceCode = "95500302";
	}

	@Override
	public MessageFeedbackRequest clone()
	{
		// Starts as null, so if super.clone throws, the exception is only logged and null is
		// returned.
		MessageFeedbackRequest result = null;
		try
		{
			result = (MessageFeedbackRequest) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
