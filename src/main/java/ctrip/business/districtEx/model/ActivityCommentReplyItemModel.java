/*
 * Carries one reply to a comment, with its id, author, time and text, tagged for serialization at
 * indexes 0 to 3.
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
public class ActivityCommentReplyItemModel extends CtripBusinessBean implements Cloneable {
	public ActivityCommentReplyItemModel() {
		// Uses the same service code string as ActivityCommentItemModel, which holds these replies
		// in its replyList.
		realServiceCode = "22002801";
	}

	/**
	 * 留言回复编号
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int replyId = 0;
	/**
	 * 回复的用户昵称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String replyUser = "";
	/**
	 * 回复的时间
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String replyTime = "";
	/**
	 * 回复的内容
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String replyContent = "";

	@Override
	public ActivityCommentReplyItemModel clone() {
		ActivityCommentReplyItemModel cloneObj = null;
		try {
			// All fields are int or String, so no field gets its own cloning step; any exception
			// is logged and null is returned.
			cloneObj = (ActivityCommentReplyItemModel) super.clone();

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
