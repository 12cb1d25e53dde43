/*
 * Carries one reply to a question, with id, author, time and text. Its four fields mirror
 * ActivityCommentReplyItemModel, but it uses a different service code string.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 回复
 * 
 */
public class ActivityMessageReplyItemModel extends CtripBusinessBean implements Cloneable {
	public ActivityMessageReplyItemModel() {
		// Same string as ActivityMessageItemModel, whose replyList holds these items.
		realServiceCode = "22002701";
	}

	/**
	 * 回复编号
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int replyId = 0;
	/**
	 * 回复人的用户昵称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String replyUser = "";
	/**
	 * 回复日期
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String replyTime = "";
	/**
	 * 回复内容
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String replyContent = "";

	@Override
	public ActivityMessageReplyItemModel clone() {
		ActivityMessageReplyItemModel cloneObj = null;
		try {
			// No field needs its own cloning step; on any exception the error is logged and null
			// is returned, so callers must handle null.
			cloneObj = (ActivityMessageReplyItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
