/*
 * Carries the frequent-flyer card details a passenger submits: an airline code, a card type and a
 * card number. The first two are Code2 strings and the number is a Dynamic string, and all three
 * are optional. Every field is a String, so clone needs nothing beyond the shallow copy from
 * super.clone.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 提交常旅客卡信息
 * 
 */
public class FlightIntlSubmitFFPInformationModel extends
		CtripBusinessBean implements Cloneable {
	public FlightIntlSubmitFFPInformationModel() {
		realServiceCode = "13001601";
	}

	/**
	 * 航空公司
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String airlineCode = "";

	/**
	 * cardType is a Code2 string like airlineCode, and defaults to empty.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code2)
	public String cardType = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String fFPNo = "";

	@Override
	public FlightIntlSubmitFFPInformationModel clone() {
		FlightIntlSubmitFFPInformationModel result = null;
		try {
			// A failed clone is logged and the method returns null, which callers must handle.
			result = (FlightIntlSubmitFFPInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
