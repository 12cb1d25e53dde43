/*
 * Holds the reply to a comment usefulness submission, a required result code and an optional
 * message, and uses the same realServiceCode as its request. clone is a field copy, which is
 * enough for an int and a String.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * <b>点评有用性提交返回</b>
 */
public class HotelCommentUsefulSubmitResponse extends CtripBusinessBean implements Cloneable
{
	public HotelCommentUsefulSubmitResponse() {
		realServiceCode = "15005301";
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int resultCode = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";

	@Override
	public HotelCommentUsefulSubmitResponse clone() {
		HotelCommentUsefulSubmitResponse thisClass = null;

		try
		{
			thisClass = (HotelCommentUsefulSubmitResponse) super.clone();

		}
		catch(Exception ex)
		{
			// Logs the exception and returns null when super.clone throws.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
