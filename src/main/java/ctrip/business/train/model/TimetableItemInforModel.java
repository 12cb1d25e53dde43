/*
 * Holds one stop of a train timetable: the station name, the departure and arrival times at that
 * stop, a stop count and the distance from the start. Fields carry SerializeField metadata.
 * clone() relies on super.clone() alone, since every field is a String or an int.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 时刻表单项信息实体
 */
public class TimetableItemInforModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Dynamic with length 0, unlike the two time fields, which have a fixed length.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String stationName = "";

	/**
	 * Kept as a String, not a time type. HHmm is 2 hour digits plus 2 minute digits, which is why
	 * length is 4. arrivalTime below follows the same rule.
	 */
	@SerializeField(format = "HHmm", index = 1, length = 4, require = false, serverType = "String", type = SerializeType.Default)
	public String departureTime = "";

	@SerializeField(format = "HHmm", index = 2, length = 4, require = false, serverType = "String", type = SerializeType.Default)
	public String arrivalTime = "";

	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int stopTimes = 0;

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int distanceFromStart = 0;

	public TimetableItemInforModel() {

		this.realServiceCode = "25100201";
	}

	@Override
	public TimetableItemInforModel clone() {
		TimetableItemInforModel _model = null;
		try {
			// On any exception the error is logged and null is returned instead of a copy.
			_model = (TimetableItemInforModel) super.clone();

		} catch (Exception e) {
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}

}
