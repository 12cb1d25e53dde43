/*
 * Holds five rating buckets, from excellent down to terrible, as Decimal values kept in Strings at
 * indexes 0 to 4. It copies itself through clone and returns null if copying fails.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SightRateItemModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Every bucket uses format '#0.0' and length 8. Read as a DecimalFormat pattern, this keeps
	 * exactly one decimal, so 12 shows as 12.0 and 3.14 as 3.1.
	 */
	@SerializeField(format = "#0.0", index = 0, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String excellent = ""; // 很棒

	@SerializeField(format = "#0.0", index = 1, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String veryGood = ""; // 不错

	@SerializeField(format = "#0.0", index = 2, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String average = ""; // 一般

	@SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String poor = ""; // 差

	@SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String terrible = ""; // 很差

	public SightRateItemModel() {
		super.realServiceCode = "21010101";
	}

	@Override
	public SightRateItemModel clone() {
		SightRateItemModel cloneObj = null;
		try {
			cloneObj = (SightRateItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}

}
