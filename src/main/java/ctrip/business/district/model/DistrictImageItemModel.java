/*
 * Holds two image address strings, a nickname and a creation time, declared at indexes 0 to 3. The
 * constructor sets realServiceCode, and clone makes a shallow copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictImageItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(
			index = 0, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String imageUrl = "";// 图片地址
	@SerializeField(
			index = 1, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String tinyImageUrl = "";// 缩略图片地址
	@SerializeField(
			index = 2, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String nickName = "";// 发表者昵称
	/**
	 * createDate is a string whose declared length of 14 equals the length of its yyyyMMddHHmmss
	 * pattern.
	 */
	@SerializeField(
			index = 3, 
			length = 14, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "DateTime", 
			format = "yyyyMMddHHmmss")
	public String createDate = "";// 发表日期时间

	public DistrictImageItemModel() {
		// "21000301" appears on this model only, among the classes here.
		this.realServiceCode = "21000301";
	}

	/**
	 * On any exception the copy is null.
	 */
	@Override
	public DistrictImageItemModel clone() {
		DistrictImageItemModel o = null;
		try {
			o = (DistrictImageItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
