/*
 * Groups a type, a fixed-length name, a list of DistrictSummaryDetailItemModel entries and a flag
 * at indexes 0 to 3. The list is the only mutable member, so clone copies the bean and then
 * replaces the list reference.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictSummaryItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(
			index = 0, 
			length = 4, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int itemType = 0;// 项目类型
	@SerializeField(
			index = 1, 
			length = 16, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "String", 
			format = "")
	public String itemName = "";// 类型名称
	/**
	 * Type List, with serverType naming the element type; a new instance starts with an empty
	 * list.
	 */
	@SerializeField(
			index = 2, 
			length = 0, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.List, 
			serverType = "DistrictSummaryDetailItem", 
			format = "")
	public ArrayList<DistrictSummaryDetailItemModel> summaryDetailItemList = new ArrayList<DistrictSummaryDetailItemModel>();
	@SerializeField(
			index = 3, 
			length = 10, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Default, 
			serverType = "Int32", 
			format = "")
	public int flag = 0;// 标记

	public DistrictSummaryItemModel() {
		this.realServiceCode = "21001101";
	}

	@Override
	public DistrictSummaryItemModel clone() {
		DistrictSummaryItemModel o = null;
		try {
			o = (DistrictSummaryItemModel) super.clone();
			// Object.clone copies only the list reference, so without this line the copy and the
			// original would share one ArrayList. If cloneBeans throws, o already holds the
			// shallow copy and is returned still sharing the list.
			o.summaryDetailItemList = ctrip.business.privateClass.BeanListCloner
					.cloneBeans(this.summaryDetailItemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
