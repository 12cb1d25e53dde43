/*
 * Carries one payment type code as a required Dynamic string. Because that String is the only
 * field, the shallow copy from super.clone is complete.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightIntlPaymentInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlPaymentInformationModel() {
		realServiceCode = "13001601";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String paytTypeCode = "";

	@Override
	public FlightIntlPaymentInformationModel clone() {
		FlightIntlPaymentInformationModel result = null;
		try {
			// A failed clone is logged and the method returns null, so callers must expect a null
			// result.
			result = (FlightIntlPaymentInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
