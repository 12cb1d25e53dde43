/*
 * Holds one content section for a sight: a type, a name, a short summary, a longer description and
 * a data-source flag, tagged at indexes 0 to 4. It uses the same realServiceCode as
 * SightRateItemModel. It copies itself through clone and returns null on failure.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SightContentItemModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0; // 项类型

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = ""; // 项名称

	/**
	 * summary and content are both Dynamic strings tagged with length 0, unlike the int fields,
	 * which carry length 10.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String summary = ""; // 标题简介

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String content = ""; // 详细描述

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0; // 数据来源
	
	public SightContentItemModel() {
		super.realServiceCode = "21010101";
	}
	
	@Override
	public SightContentItemModel clone() {
		SightContentItemModel cloneObj = null;
		try {
			cloneObj = (SightContentItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
}
