/*
 * Carries one question with its author, time, text and a list of replies. Unlike
 * ActivityCommentItemModel it has no star field, so replyList sits at index 4. MockDataGenerator
 * fills that list with three ActivityMessageReplyItemModel elements.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 提问
 * 
 */
public class ActivityMessageItemModel extends CtripBusinessBean implements Cloneable {
	public ActivityMessageItemModel() {
		// Shares this service code string with ActivityMessageReplyItemModel.
		realServiceCode = "22002701";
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
	 * 留言内容
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String messageContent = "";
	/**
	 * 回复列表
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "ActivityMessageReplyItem", type = SerializeType.List)
	public ArrayList<ActivityMessageReplyItemModel> replyList = new ArrayList<ActivityMessageReplyItemModel>();

	@Override
	public ActivityMessageItemModel clone() {
		ActivityMessageItemModel cloneObj = null;
		try {
			// If super.clone throws, null is returned after logging; if only cloneBeans throws,
			// the logged copy is returned with replyList not replaced.
			cloneObj = (ActivityMessageItemModel) super.clone();
			// Only replyList gets its own cloning step, via BeanListCloner; the remaining fields
			// are int or String.
			cloneObj.replyList = BeanListCloner.cloneBeans(this.replyList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
