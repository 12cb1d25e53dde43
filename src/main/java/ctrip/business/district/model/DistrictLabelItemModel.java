/*
 * Describes one label with five fields at indexes 0 to 4: an id, a type, a name, a fixed-length
 * colour string and a flag. The constructor sets realServiceCode, and clone returns a shallow
 * copy, or null once an exception has been logged.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLabelItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(
			index = 0, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemId = 0;// 项目ID号
	/**
	 * itemType declares length 4, while itemId and flag declare 10.
	 */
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
	public String itemName = "";// 项目名称
	/**
	 * itemColor is a Default string of fixed length 16, not a Dynamic one.
	 */
	@SerializeField(
			index = 3, 
			length = 16, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "String", 
			format = "")
	public String itemColor = "";// 项目色彩标记
	@SerializeField(
			index = 4, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int flag = 0;// 标记

	public DistrictLabelItemModel() {
		this.realServiceCode = "21010801";
	}

	/**
	 * Every field is a primitive or an immutable string, so a shallow copy stands alone.
	 */
	@Override
	public DistrictLabelItemModel clone() {
		DistrictLabelItemModel o = null;
		try {
			o = (DistrictLabelItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
