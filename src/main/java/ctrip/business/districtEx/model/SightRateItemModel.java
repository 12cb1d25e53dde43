/*
 * Holds five rating-band values, from excellent to terrible, each a Decimal kept as a String, and
 * copies itself with super.clone() alone.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SightRateItemModel extends CtripBusinessBean implements Cloneable {

	/**
	 * All five fields share one shape: Decimal, length 8 and pattern "#0.0", which forces one
	 * fraction digit. No check here ties the five values together.
	 */
	@SerializeField(serverType = "Decimal", length = 8, index = 0, type = SerializeType.Decimal, require = false, format = "#0.0")
	public String excellent = "";
	@SerializeField(serverType = "Decimal", length = 8, index = 1, type = SerializeType.Decimal, require = false, format = "#0.0")
	public String veryGood = "";
	@SerializeField(serverType = "Decimal", length = 8, index = 2, type = SerializeType.Decimal, require = false, format = "#0.0")
	public String average = "";
	@SerializeField(serverType = "Decimal", length = 8, index = 3, type = SerializeType.Decimal, require = false, format = "#0.0")
	public String poor = "";
	@SerializeField(serverType = "Decimal", length = 8, index = 4, type = SerializeType.Decimal, require = false, format = "#0.0")
	public String terrible = "";

	public SightRateItemModel() {
		// Uses the same service code as SightCommentItemModel and SubScoreItemModel.
		realServiceCode = "22006901";
	}

	/**
	 * With no nested objects, super.clone() is the whole copy; any exception is logged and null is
	 * returned.
	 */
	@Override
	public SightRateItemModel clone() {
		SightRateItemModel result = null;
		try {
			result = (SightRateItemModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
