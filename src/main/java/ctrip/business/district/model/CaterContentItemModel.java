/*
 * Holds one content entry of an Int32 type, three dynamic strings and two more Int32 values,
 * tagged by SerializeField at indexes 0 to 5. The constructor sets realServiceCode to the value
 * also used by CaterRateItemModel and CommentItemModel, and clone returns a shallow copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class CaterContentItemModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * itemType and itemIndex declare length 4, while flag at index 5 declares 10, the digit count
	 * of the largest Int32.
	 */
	@SerializeField(
			index = 0, 
			length = 4, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemType = 0;// 项目类型
	@SerializeField(
			index = 1, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemName = "";// 项目名称
	@SerializeField(
			index = 2, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String summary = "";// 项目简介
	@SerializeField(
			index = 3, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemContent = "";// 项目具体内容
	@SerializeField(
			index = 4, 
			length = 4, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemIndex = 0;// 项目索引
	@SerializeField(
			index = 5, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int flag = 0;// 标记

	public CaterContentItemModel() {
		this.realServiceCode = "21010201";
	}

	/**
	 * Object.clone copies field values, and the strings are immutable, so the copy shares nothing
	 * the original can change. On an exception it logs and returns null.
	 */
	@Override
	public CaterContentItemModel clone() {
		CaterContentItemModel o = null;
		try {
			o = (CaterContentItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
