/*
 * Keeps five rating values as strings, each declared as a Decimal of length 8 with format "#0.0"
 * at indexes 0 to 4. The constructor sets realServiceCode, and clone yields a shallow copy or null
 * after a logged exception.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

public class CaterRateItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Decimal values sit in String fields; the pattern "#0.0" has at least one integer digit and
	 * exactly one fraction digit, so under it 3 renders as "3.0" and 4.5 as "4.5".
	 */
	@SerializeField(
			index = 0, 
			length = 8, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Decimal, 
			serverType = "Decimal", 
			format = "#0.0")
	public String excellent = "";// 非常满意
	@SerializeField(
			index = 1, 
			length = 8, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Decimal, 
			serverType = "Decimal", 
			format = "#0.0")
	public String veryGood = "";// 满意
	@SerializeField(
			index = 2, 
			length = 8, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Decimal, 
			serverType = "Decimal", 
			format = "#0.0")
	public String average = "";// 一般
	@SerializeField(
			index = 3, 
			length = 8, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Decimal, 
			serverType = "Decimal", 
			format = "#0.0")
	public String poor = "";// 失望
	@SerializeField(
			index = 4, 
			length = 8, 
			require = false, 
			type = ctrip.business.handle.annotation.SerializeType.Decimal, 
			serverType = "Decimal", 
			format = "#0.0")
	public String terrible = "";// 极差

	public CaterRateItemModel() {
		this.realServiceCode = "21010201";
	}

	/**
	 * Returns null if super.clone() throws, after logging it.
	 */
	@Override
	public CaterRateItemModel clone() {
		CaterRateItemModel o = null;
		try {
			o = (CaterRateItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
