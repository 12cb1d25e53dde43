/*
 * Describes one comment through six fields at indexes 0 to 5: an Int32 id, a title, a Decimal
 * rating and a DateTime, both held as strings, then two dynamic strings. The constructor sets the
 * realServiceCode shared with the two Cater models, and clone returns a shallow copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class CommentItemModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			index = 0, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemId = 0;// 项目ID号
	@SerializeField(
			index = 1, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String title = "";// 名称
	/**
	 * The rating uses the same Decimal length 8 and "#0.0" pattern as the fields of
	 * CaterRateItemModel.
	 */
	@SerializeField(
			index = 2, 
			length = 8, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Decimal, 
			serverType = "Decimal", 
			format = "#0.0")
	public String rating = "";// 评分
	/**
	 * The pattern yyyyMMddHHmmss is 4+2+2+2+2+2 = 14 characters, matching the declared length of
	 * 14.
	 */
	@SerializeField(
			index = 3, 
			length = 14, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "DateTime", 
			format = "yyyyMMddHHmmss")
	public String commentDate = "";// 评价时间
	@SerializeField(
			index = 4, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String nickName = "";// 用户昵称
	@SerializeField(
			index = 5, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String comment = "";// 评价内容

	public CommentItemModel() {
		this.realServiceCode = "21010201";
	}

	/**
	 * A failed super.clone() is logged and yields null.
	 */
	@Override
	public CommentItemModel clone() {
		CommentItemModel o = null;
		try {
			o = (CommentItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
