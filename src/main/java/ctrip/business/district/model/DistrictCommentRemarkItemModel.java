/*
 * Bundles an Int32 grade, a fixed-length remark string and a Double percent kept as a string. The
 * constructor sets realServiceCode, and clone returns a shallow copy or null.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictCommentRemarkItemModel extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(
			index = 0, 
			length = 4, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int grade = 0;// 评语等级
	/**
	 * Unlike most strings in these models, remark is type Default with length 16, not Dynamic with
	 * length 0.
	 */
	@SerializeField(
			index = 1, 
			length = 16, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "String", 
			format = "")
	public String remark = "";// 评语
	@SerializeField(
			index = 2, 
			length = 12, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Double", 
			format = "")
	public String percent = "";// 所占比例

	public DistrictCommentRemarkItemModel() {
		this.realServiceCode = "21011101";
	}

	/**
	 * Logs and returns null on failure.
	 */
	@Override
	public DistrictCommentRemarkItemModel clone() {
		DistrictCommentRemarkItemModel o = null;
		try {
			o = (DistrictCommentRemarkItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
