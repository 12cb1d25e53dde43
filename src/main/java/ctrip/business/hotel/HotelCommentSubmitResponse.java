/*
 * Carries the outcome of a comment submission, with the same realServiceCode as
 * HotelCommentSubmitRequest: a success flag and message, the new comment's id, and the hotel's
 * data type, city and id. clone is a plain field copy, which yields an independent object here
 * because every field is a primitive or a String.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 点评提交返回
 */
public class HotelCommentSubmitResponse extends CtripBusinessBean implements Cloneable
{
	public HotelCommentSubmitResponse() {
		realServiceCode = "15101701";
	}
	
	/**
	 * The format text maps 0 to failure and 1 to success, so the default false reads as failure.
	 */
	@SerializeField(format = "0 = 失败;1 = 成功", index = 0, length = 1, require = true, serverType = "Boolean", type = SerializeType.Default)
	public boolean result = false;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";
	
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int commentId = 0;
	
	/**
	 * The format text gives 1 for domestic hotels and 2 for overseas hotels. The default 0 is not
	 * one of them.
	 */
	@SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hotelDataType = 0;
	
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;
	
	@SerializeField(format = "", index = 5, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int hotelId = 0;

	@Override
	public HotelCommentSubmitResponse clone() {
		HotelCommentSubmitResponse thisClass = null;

		try
		{
			thisClass = (HotelCommentSubmitResponse) super.clone();

		}
		catch(Exception ex)
		{
			// If the copy fails, the exception is logged and null is returned.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
