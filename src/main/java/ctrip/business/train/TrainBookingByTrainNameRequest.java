/*
 * Describes a request for booking details of one train, found by train number, departure and
 * arrival stations, and departure date. The six fields take SerializeField indexes 0 to 5, and
 * isRealTime is the only one not marked required. The departure date uses the compact yyyyMMdd
 * format rather than a full timestamp. The request shares its service code with
 * TrainBookingByTrainNameResponse. clone returns a shallow copy, or null if copying fails.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainBookingByTrainNameRequest extends CtripBusinessBean implements Cloneable {

	public TrainBookingByTrainNameRequest() {
		super();
		// Same code string as TrainBookingByTrainNameResponse; it is written after super() so it
		// is the value the instance keeps.
		realServiceCode = "25101401";
	}
	
	/**
	 * Service version.
	 * 服务版本。
	 */
	@SerializeField(format = "", index = 0,
	length = 0, require = true, serverType = "",
	type = SerializeType.Int4)
	public int serviceVersion = 0;

	/**
	 * Train number.
	 * 车次号。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = true, serverType = "",
	type = SerializeType.Dynamic)
	public String trainNumber = "";

	/**
	 * Indicates whether booking is done at actual time.
	 * 是否实时预订。
	 */
	@SerializeField(format = "", index = 2,
	length = 0, require = false, serverType = "",
	type = SerializeType.Boolean)
	public boolean isRealTime = false;

	/**
	 * Departure station.
	 * 出发车站。
	 */
	@SerializeField(format = "", index = 3,
	length = 0, require = true, serverType = "",
	type = SerializeType.Dynamic)
	public String departStation = "";

	/**
	 * Arrival station.
	 * 到达车站。
	 */
	@SerializeField(format = "", index = 4,
	length = 0, require = true, serverType = "",
	type = SerializeType.Dynamic)
	public String arriveStation = "";

	/**
	 * Departure date.
	 * 出发日期。
	 */
	@SerializeField(format = "yyyyMMdd", index = 5,
	length = 0, require = true, serverType = "",
	type = SerializeType.DateTime)
	public String departDate = "";

	/**
	 * All fields are ints, booleans or immutable Strings, so the shallow copy needs no further
	 * per-field work.
	 */
	@Override
	public TrainBookingByTrainNameRequest clone() {
		TrainBookingByTrainNameRequest ret = null;
		try {
			ret = (TrainBookingByTrainNameRequest) super.clone();
		} catch (Exception e) {
            // The exception is logged and not rethrown, so the method returns null on failure.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
