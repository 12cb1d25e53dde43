/*
 * Response bean for the same service code as DistrictCommentListSearchRequest, holding the comment
 * total, the overall score, a list of remark items and a list of comment items. clone copies both
 * lists through BeanListCloner, so the copy does not share those list objects with the original.
 * On failure, clone logs the exception and may return null or a partly copied object.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.DistrictCommentItemModel;
import ctrip.business.district.model.DistrictCommentRemarkItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictCommentListSearchResponse extends CtripBusinessBean
		implements Cloneable {
	public DistrictCommentListSearchResponse() {
		this.realServiceCode = "21011101";
	}

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentTotal = 0;

	/**
	 * totalScore is Double-typed on the server but kept as a String with no format pattern.
	 */
	@SerializeField(format = "", index = 1, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String totalScore = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DistrictCommentRemarkItem", type = SerializeType.List)
	public ArrayList<DistrictCommentRemarkItemModel> districtCommentRemarkItemList = new ArrayList<DistrictCommentRemarkItemModel>();

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DistrictCommentItem", type = SerializeType.List)
	public ArrayList<DistrictCommentItemModel> districtCommentItemList = new ArrayList<DistrictCommentItemModel>();

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@Override
	public DistrictCommentListSearchResponse clone() {
		DistrictCommentListSearchResponse clone = null;
		try {
			clone = (DistrictCommentListSearchResponse) super.clone();
			// The lists are copied in declaration order. If the first copy throws, the second list
			// stays shared with the original in the returned object.
			clone.districtCommentRemarkItemList = BeanListCloner
					.cloneBeans(this.districtCommentRemarkItemList);
			clone.districtCommentItemList = BeanListCloner
					.cloneBeans(this.districtCommentItemList);
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return clone;
	}
}
