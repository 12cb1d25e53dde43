/*
 * Holds an id, a name and a flag at indexes 0 to 2, and is the element type of
 * summaryDetailItemList in DistrictSummaryItemModel. The constructor sets the same realServiceCode
 * as that parent and as AirportInfoItemModel, and clone returns a shallow copy.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictSummaryDetailItemModel extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(
			index = 0, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemId = 0;// 项目序号
	@SerializeField(
			index = 1, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Dynamic, 
			serverType = "String", 
			format = "")
	public String itemName = "";// 项目名称
	@SerializeField(
			index = 2, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int flag = 0;// 标记

	public DistrictSummaryDetailItemModel() {
		this.realServiceCode = "21001101";
	}

	/**
	 * All fields are primitives or strings, so no deeper copying is needed; a thrown exception
	 * yields null.
	 */
	@Override
	public DistrictSummaryDetailItemModel clone() {
		DistrictSummaryDetailItemModel o = null;
		try {
			o = (DistrictSummaryDetailItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
