/*
 * Holds three numbered sub-scores, each a Decimal kept as a String, and copies itself with
 * super.clone() alone.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SubScoreItemModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The pattern "0.#" allows one optional fraction digit, so 4 shows as 4 and 4.5 as 4.5. The
	 * "#0.0" pattern used elsewhere always forces the digit.
	 */
	@SerializeField(serverType = "Decimal", length = 12, index = 0, type = SerializeType.Decimal, require = false, format = "0.#")
	public String score1 = "";
	@SerializeField(serverType = "Decimal", length = 12, index = 1, type = SerializeType.Decimal, require = false, format = "0.#")
	public String score2 = "";
	@SerializeField(serverType = "Decimal", length = 12, index = 2, type = SerializeType.Decimal, require = false, format = "0.#")
	public String score3 = "";

	public SubScoreItemModel() {
		// Uses the same service code as SightCommentItemModel and SightRateItemModel.
		realServiceCode = "22006901";
	}

	/**
	 * Any exception from super.clone() is logged, and null is returned.
	 */
	@Override
	public SubScoreItemModel clone() {
		SubScoreItemModel result = null;
		try {
			result = (SubScoreItemModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
