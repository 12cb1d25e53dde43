/*
 * Describes one note with seven fields at indexes 0 to 6: an id, a title, a DateTime string, an
 * author, an images string, a Boolean and an Int32 label. The constructor sets realServiceCode,
 * and clone gives a shallow copy, which is enough because every field is a primitive or an
 * immutable string.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictNoteItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(
			index = 0, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemId = 0;// 游记ID号
	@SerializeField(
			index = 1, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemTitle = "";// 游记标题
	/**
	 * itemDate is a string in the 14-character yyyyMMddHHmmss layout, matching length 14.
	 */
	@SerializeField(
			index = 2, 
			length = 14, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "DateTime", 
			format = "yyyyMMddHHmmss")
	public String itemDate = "";// 游记日期
	@SerializeField(
			index = 3, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemAuthor = "";// 游记作者
	/**
	 * itemImages is one dynamic string rather than a list.
	 */
	@SerializeField(
			index = 4, 
			length = 0, 
			require = false, 
			type =ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemImages = "";// 游记图片
	/**
	 * The Boolean declares length 1 and starts false on a new instance.
	 */
	@SerializeField(
			index = 5, 
			length = 1, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Boolean", 
			format = "")
	public boolean hasCollection = false;// 是否已收藏
	/**
	 * label declares length 4, unlike the 10 declared for itemId.
	 */
	@SerializeField(
			index = 6, 
			length = 4, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int label = 0;// 标签

	public DistrictNoteItemModel() {
		this.realServiceCode = "21000901";
	}

	/**
	 * Null comes back when super.clone() throws.
	 */
	@Override
	public DistrictNoteItemModel clone() {
		DistrictNoteItemModel o = null;
		try {
			o = (DistrictNoteItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
