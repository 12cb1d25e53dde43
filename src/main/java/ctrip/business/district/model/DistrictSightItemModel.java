/*
 * Groups an Int32 type, a name, an Int32 value and a fixed-length serviceCode string at indexes 0
 * to 3. The constructor sets the inherited realServiceCode, and clone gives a shallow copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictSightItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(
			index = 0, 
			length = 4, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemType = 0;// 类型
	@SerializeField(
			index = 1, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemName = "";// 内容
	@SerializeField(
			index = 2, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemValue = 0;
	/**
	 * serviceCode is a field of its own, separate from the inherited realServiceCode set in the
	 * constructor; it is a Default string of length 8, and the constructor's "21000101" is also 8
	 * characters.
	 */
	@SerializeField(
			index = 3, 
			length = 8, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "String", 
			format = "")
	public String serviceCode = "";// 服务码

	public DistrictSightItemModel() {
		this.realServiceCode = "21000101";
	}

	@Override
	public DistrictSightItemModel clone() {
		DistrictSightItemModel o = null;
		try {
			o = (DistrictSightItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
