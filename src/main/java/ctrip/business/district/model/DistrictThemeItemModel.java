/*
 * Holds an Int32 id, a title, a cover image address and an Int32 count at indexes 0 to 3. The
 * constructor sets realServiceCode, and clone returns a shallow copy or, after a logged exception,
 * null.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictThemeItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(
			index = 0, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int themeId = 0;// 专辑编号
	@SerializeField(
			index = 1, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String themeTitle = "";// 标题、名称
	@SerializeField(
			index = 2, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String coverImageUrl = "";// 封面图片地址
	/**
	 * travelCount is an Int32 count of length 10 that defaults to 0.
	 */
	@SerializeField(
			index = 3, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int travelCount = 0;// 旅游景点数

	public DistrictThemeItemModel() {
		this.realServiceCode = "21000101";
	}

	/**
	 * There is no list or other mutable field here, so the shallow copy stands alone.
	 */
	@Override
	public DistrictThemeItemModel clone() {
		DistrictThemeItemModel o = null;
		try {
			o = (DistrictThemeItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
