/*
 * Holds one comment shown under a review: the commenter, a time string sized to the 14 characters
 * of yyyyMMddHHmmss and the text, at indexes 0 to 2. The constructor fixes realServiceCode and
 * clone returns a copy or null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 点评详情的评论数据传递类
 *
 */

public class DistrictNoteCommentItemModel extends CtripBusinessBean implements Cloneable{
	//评论人
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String commentUser = "";
	//评论时间
	@SerializeField(format = "yyyyMMddHHmmss", index = 1, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String commentTime = "";
	//评论内容
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String cmmentContent = "";
	//构造方法。  传入服务码
	public DistrictNoteCommentItemModel(){
		super();
		realServiceCode = "22001801";
	}
	
	@Override
	public DistrictNoteCommentItemModel clone() {
		DistrictNoteCommentItemModel cloneObj = null;
		try {
			cloneObj = (DistrictNoteCommentItemModel) super.clone();
		} catch (Exception e) {
			// Copying failures are logged and yield null, so callers that display the comment must
			// check the result first.
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
