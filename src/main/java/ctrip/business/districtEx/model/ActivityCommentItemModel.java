/*
 * Carries one comment with its author, time, star rating, text and a list of replies, each field
 * tagged with serialization metadata. The index values run 0 to 5 in field order, and the date
 * format yyyyMMddHHmmss has exactly the 14 characters given as its length.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class ActivityCommentItemModel extends CtripBusinessBean implements Cloneable {
	public ActivityCommentItemModel() {
		// Sets the inherited realServiceCode; ActivityCommentReplyItemModel assigns the same
		// string.
		realServiceCode = "22002801";
	}


		/**
	 * 留言编号
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int messageId = 0;
	/**
	 * 添加留言的用户昵称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String userName = "";
	/**
	 * 留言日期
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String messageTime = "";
	/**
	 * 评分(0-5星，0为不评分，如：4.5)
	 */
	@SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String star = "";
	/**
	 * 留言内容
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String messageContent = "";
	/**
	 * 回复列表
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "ActivityCommentReplyItem", type = SerializeType.List)
	public ArrayList<ActivityCommentReplyItemModel> replyList = new ArrayList<ActivityCommentReplyItemModel>();


	@Override
	public ActivityCommentItemModel clone() {
		ActivityCommentItemModel cloneObj = null;
		try {
			// If super.clone throws, the exception is logged and null is returned; if only
			// cloneBeans throws, the copy is returned without its replyList replaced.
			cloneObj = (ActivityCommentItemModel) super.clone();
			// Only the reply list gets its own cloning step; the String and int fields stay as
			// super.clone left them.
			cloneObj.replyList = BeanListCloner.cloneBeans(this.replyList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
