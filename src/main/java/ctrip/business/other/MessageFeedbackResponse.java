/*
 * Response bean for service code 95500302, the code MessageFeedbackRequest sets, with no fields of
 * its own; clone returns null if super.clone throws.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;

public class MessageFeedbackResponse extends CtripBusinessBean implements Cloneable
{
	public MessageFeedbackResponse()
	{
		realServiceCode = "95500302";
	}

	@Override
	public MessageFeedbackResponse clone()
	{
		MessageFeedbackResponse result = null;
		try
		{
			result = (MessageFeedbackResponse) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
