/*
 * Carries one ticket-city string as a ticket navigation condition. The constructor sets the
 * inherited service code, and clone makes a shallow copy.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 门票跳转条件
 */
public class VoiceTicketInfoModel extends CtripBusinessBean implements
		Cloneable {

	// 门票城市
	@SerializeField(format = "", index = 0, require = false, length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String ticketCity = "";

	public VoiceTicketInfoModel() {
		super();
		realServiceCode = "30100301";
	}

	@Override
	public VoiceTicketInfoModel clone() {
		// With a single String field the shallow copy is complete. Any exception is logged and
		// null is returned.
		VoiceTicketInfoModel ret = null;
		try {
			ret = (VoiceTicketInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
}
