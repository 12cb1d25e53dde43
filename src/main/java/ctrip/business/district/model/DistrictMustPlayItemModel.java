/*
 * Carries a type, a title, a cover image address and an id at indexes 0 to 3. The constructor sets
 * the realServiceCode shared with DistrictSightItemModel and DistrictThemeItemModel, and clone
 * returns a shallow copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMustPlayItemModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * itemType declares length 10 here, whereas itemType in DistrictSightItemModel declares 4.
	 */
	@SerializeField(
			index = 0, 
			length = 10, 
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
	public String title = "";// 标题
	@SerializeField(
			index = 2, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String coverImgUrl = "";// 封面图片
	/**
	 * The id comes last, at index 3, after the two strings.
	 */
	@SerializeField(
			index = 3, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemId = 0;// 项目编号

	public DistrictMustPlayItemModel() {
		this.realServiceCode = "21000101";
	}

	/**
	 * Returns null after logging if the copy fails.
	 */
	@Override
	public DistrictMustPlayItemModel clone() {
		DistrictMustPlayItemModel o = null;
		try {
			o = (DistrictMustPlayItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
