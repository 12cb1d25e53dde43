/*
 * Describes one point with ten fields at indexes 0 to 9: an Int32 id, type and index; three
 * dynamic strings; a Double kept as a string; two Decimal coordinates kept as strings; and an
 * Int32 flag. The constructor sets a realServiceCode used by no other model here, and clone
 * returns a shallow copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class LineSightItemModel extends CtripBusinessBean implements Cloneable {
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
			length = 4, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemType = 0;// 项目类型
	@SerializeField(
			index = 2, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemName = "";// 名称
	@SerializeField(
			index = 3, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemRemark = "";// 备注
	@SerializeField(
			index = 4, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemTinyImage = "";// 缩略图
	/**
	 * itemIndex and itemType declare length 4, while itemId and flag declare 10.
	 */
	@SerializeField(
			index = 5, 
			length = 4, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemIndex = 0;// 项目索引
	/**
	 * itemRecommend is a Double kept in a String of fixed length 12.
	 */
	@SerializeField(
			index = 6, 
			length = 12, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Double", 
			format = "")
	public String itemRecommend = "";// 项目推荐
	/**
	 * The pattern "#0.000000" keeps six fraction digits, so 31.230416 renders as 9 characters and
	 * -122.419416 as 11, both within length 12.
	 */
	@SerializeField(
			index = 7, 
			length = 12, 
			require = false, 
			type =ctrip.business.handle.annotation.SerializeType.Decimal, 
			serverType = "Decimal", 
			format = "#0.000000")
	public String latitude = "";// 纬度
	/**
	 * lontitude uses the same length 12 and six-fraction-digit pattern as latitude.
	 */
	@SerializeField(
			index = 8, 
			length = 12, 
			require = false, 
			type =ctrip.business.handle.annotation.SerializeType.Decimal, 
			serverType = "Decimal", 
			format = "#0.000000")
	public String lontitude = "";// 经度
	@SerializeField(
			index = 9, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int flag = 0;// 标记

	public LineSightItemModel() {
		this.realServiceCode = "21010501";
	}

	/**
	 * Returns null after logging when super.clone() throws.
	 */
	@Override
	public LineSightItemModel clone() {
		LineSightItemModel o = null;
		try {
			o = (LineSightItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
