/*
 * Holds a title, a Double score kept as a string, a user name, a DateTime kept as a string and a
 * content string at indexes 0 to 4. The constructor sets realServiceCode, shared with
 * DistrictCommentRemarkItemModel, and clone makes a shallow copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictCommentItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(
			index = 0, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String title = "";// 名称
	/**
	 * serverType Double is carried in a String field with a fixed length of 12 instead of as a
	 * Dynamic string.
	 */
	@SerializeField(
			index = 1, 
			length = 12, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Double", 
			format = "")
	public String score = "";// 评分
	@SerializeField(
			index = 2, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String userName = "";// 用户名
	/**
	 * Same 14-character yyyyMMddHHmmss layout as commentDate in CommentItemModel.
	 */
	@SerializeField(
			index = 3, 
			length = 14, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "DateTime", 
			format = "yyyyMMddHHmmss")
	public String createDate = "";// 日期
	@SerializeField(
			index = 4, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String content = "";// 内容

	public DistrictCommentItemModel() {
		this.realServiceCode = "21011101";
	}

	/**
	 * Null is returned if copying throws; the exception is logged first.
	 */
	@Override
	public DistrictCommentItemModel clone() {
		DistrictCommentItemModel o = null;
		try {
			o = (DistrictCommentItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
