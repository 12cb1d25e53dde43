/*
 * Carries a group-buying condition: a required Int10 type whose format lists 1 hotel, 2 dining and
 * entertainment, 3 travel and 4 tickets, plus a required H5 URL.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 团购条件
 */
public class VoiceGrouponInfoModel extends CtripBusinessBean implements
		Cloneable {

	// 团购业务类型
	@SerializeField(format = "1：团购酒店;2：团购餐饮娱乐;3：团购旅游;4：门票团购", index = 0, require = true, length = 0, type = SerializeType.Int10, serverType = "")
	public int grouponType = 0;

	// H5Url
	@SerializeField(format = "", index = 1, require = true, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String h5Url = "";

	/**
	 * grouponType starts at 0, which is outside the listed codes 1 to 4, until a caller sets it.
	 */
	public VoiceGrouponInfoModel() {
		super();
		realServiceCode = "30100301";
	}

	@Override
	public VoiceGrouponInfoModel clone() {
		// A shallow super.clone is enough for an int and a String. A failure is logged and returns
		// null.
		VoiceGrouponInfoModel ret = null;
		try {
			ret = (VoiceGrouponInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
}
