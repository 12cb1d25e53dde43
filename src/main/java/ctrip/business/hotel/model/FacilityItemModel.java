/*
 * Holds one facility item as a required title string and a required description string, serialized
 * at indices 0 and 1.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 设施项目信息
 */
public class FacilityItemModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 设施项目标题
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String itemTitle = "";
	/**
	 * 设施项目描述
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String itemDescription = "";

	public FacilityItemModel() {
		this.realServiceCode = "15100202";
	}

	/**
	 * Both fields are Strings, so super.clone's copy is complete. A failure is logged and null is
	 * returned.
	 */
	@Override
	public FacilityItemModel clone() {
		FacilityItemModel out = null;
		try {
			out = (FacilityItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
