/*
 * Carries a departure message and an arrival message as dynamic-length strings at serialize
 * indexes 0 and 1. The constructor sets realServiceCode. clone() copies the object with
 * super.clone() alone, since both fields are immutable Strings.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 起降航站楼变化提示语
 */
public class FlightDetailPromptModel extends CtripBusinessBean implements Cloneable {
	//DepartMsg 类型：String 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departMsg = "";
	//ArriveMsg 类型：String 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String arriveMsg = "";

	public FlightDetailPromptModel() {
		realServiceCode = "10200501";
	}

	@Override
	public FlightDetailPromptModel clone() {
		FlightDetailPromptModel item = null;
		try {
			item = (FlightDetailPromptModel) super.clone();
		} catch (Exception e) {
			// Any failure is logged and yields a null result instead of an exception.
			ExceptionLogger.logException("Exception", e);
		}
		return item;
	}
}
