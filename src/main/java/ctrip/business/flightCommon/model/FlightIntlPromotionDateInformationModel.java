/*
 * Holds one date window of a promotion: start and end dates, booking start and end dates, a count
 * of days the promotion applies and a remark. The four dates are Strings tagged DateTime for
 * serialization. This class neither parses them nor checks their order.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightIntlPromotionDateInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlPromotionDateInformationModel() {
		realServiceCode = "13001601";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String startDate = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String endDate = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String bookStartDate = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String bookEndDate = "";

	/**
	 * applyDayCount defaults to 0 and is not worked out from the dates anywhere in this class.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int applyDayCount = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remark = "";

	@Override
	public FlightIntlPromotionDateInformationModel clone() {
		FlightIntlPromotionDateInformationModel result = null;
		try {
			// Every field is a String or an int, so the shallow copy is complete; a failure is
			// logged and null is returned.
			result = (FlightIntlPromotionDateInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
