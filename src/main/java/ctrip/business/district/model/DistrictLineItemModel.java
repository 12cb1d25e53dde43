/*
 * Holds one route entry with seven fields at indexes 0 to 6: an Int32 id followed by six strings,
 * one of them fixed-length. The constructor sets realServiceCode, and clone returns a shallow
 * copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLineItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(
			index = 0, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemId = 0;// 路线编号
	@SerializeField(
			index = 1, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemName = "";// 路线、标题
	/**
	 * imageUrls is a single dynamic string, not a list, even though its name is plural.
	 */
	@SerializeField(
			index = 2, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String imageUrls = "";// 图片地址
	/**
	 * itemTime is a Default string of fixed length 12, while its unit is carried separately in
	 * itemTimeUnit at index 6.
	 */
	@SerializeField(
			index = 3, 
			length = 12, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "String", 
			format = "")
	public String itemTime = "";// 建议游玩时间
	@SerializeField(
			index = 4, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemRemark = "";// 备注
	@SerializeField(
			index = 5, 
			length = 0, 
			require = false, 
			type =ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String sourceName = "";// 数据源
	/**
	 * Index 6 closes the sequence that runs from 0 in declaration order.
	 */
	@SerializeField(
			index = 6, 
			length = 0, 
			require = false, 
			type =ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemTimeUnit = "";// 建议游玩时间单位

	public DistrictLineItemModel() {
		this.realServiceCode = "21000701";
	}

	/**
	 * After a logged exception this returns null rather than a copy.
	 */
	@Override
	public DistrictLineItemModel clone() {
		DistrictLineItemModel o = null;
		try {
			o = (DistrictLineItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
