/*
 * Data bean for one deduction rule: a starting amount and a deduction amount held as two-decimal
 * strings, plus an int that picks how the deduction applies, using the codes in its format text.
 * It sets the same realServiceCode string as FlightCouponSegmentInformationModel, and clone
 * returns a copy or, after logging a failure, null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightDeductionStrategyModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 起始金额
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Decimal2, index = 0)
	public String startAmount = "";

	/**
	 * 抵扣方式
	 */
	@SerializeField(format = "0=按订单;1=按人;2=按条件(金额);3=按条件(百分比)", length = 0, require = false, serverType = "", type = SerializeType.Int4, index = 1)
	public int deductionType = 0;

	/**
	 * 抵用金额
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Decimal2, index = 2)
	public String deductionAmount = "";

	public FlightDeductionStrategyModel() {
		super();
		realServiceCode = "13002401";
	}

	/**
	 * No field needs extra copying, since the amounts are Strings and deductionType is an int.
	 */
	@Override
	public FlightDeductionStrategyModel clone() {
		FlightDeductionStrategyModel lo_new = null;
		try {
			lo_new = (FlightDeductionStrategyModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
