/*
 * Holds the booking limits for a train order: a day limit, a start and end time window, and
 * allowed adult and child counts. Every field is marked require = true. The two count ranges are
 * nested BasicIntRangeModel objects, so clone() first copies this object with super.clone() and
 * then swaps in clones of each range. A copy can then change its ranges without touching the
 * original's.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 购买规则信息实体
 */
public class TrainBookingRuleInformationModel extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	public int daysLimit = 0;

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "DateTime", type = SerializeType.Time)
	public String startTimeLimit = "";

	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "DateTime", type = SerializeType.Time)
	public String endTimeLimit = "";

	/**
	 * Starts as a new BasicIntRangeModel rather than null, as does childCountModel. The
	 * NullableClass type still lets these fields hold null.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "BasicIntRange", type = SerializeType.NullableClass)
	public BasicIntRangeModel adultCountModel = new BasicIntRangeModel();

	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "BasicIntRange", type = SerializeType.NullableClass)
	public BasicIntRangeModel childCountModel = new BasicIntRangeModel();

	public TrainBookingRuleInformationModel() {
		this.realServiceCode = "25100401";
	}

	@Override
	public TrainBookingRuleInformationModel clone() {
		TrainBookingRuleInformationModel _model = null;
		try {
			// If a nested clone throws after super.clone() has succeeded, the error is logged and
			// the partly copied _model is still returned. Only a failure in super.clone() itself
			// yields null.
			_model = (TrainBookingRuleInformationModel) super.clone();

			// When a range is null, nothing is cloned and the copy keeps the value super.clone()
			// gave it.
			if (adultCountModel != null) {
				_model.adultCountModel = adultCountModel
						.clone();
			}

			if (childCountModel != null) {
				_model.childCountModel = childCountModel
						.clone();
			}

		} catch (Exception e) {
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}

		return _model;
	}

}
