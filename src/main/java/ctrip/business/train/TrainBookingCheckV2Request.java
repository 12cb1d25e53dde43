/*
 * Describes the second version of the booking re-check request. It names the train, seat, stations
 * and date as text instead of the numeric IDs used by TrainBookingCheckRequest. Fields use the
 * Int4, Dynamic and DateTime serializer kinds with no fixed lengths, indexes 0 to 5, and all are
 * marked required. Its service code is shared with TrainBookingCheckV2Response.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainBookingCheckV2Request extends CtripBusinessBean implements Cloneable {

	public TrainBookingCheckV2Request() {
		super();
		// Same code as TrainBookingCheckV2Response; it differs from the first re-check pair's
		// code.
		realServiceCode = "25100302";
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
	 * 车次。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = true, serverType = "",
	type = SerializeType.Dynamic)
	public String trainNumber = "";

	/**
	 * Seat type.
	 * 座位类型。
	 */
	@SerializeField(format = "", index = 2,
	length = 0, require = true, serverType = "",
	type = SerializeType.Dynamic)
	public String seatName = "";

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
	public String departureDate = "";

	/**
	 * All six fields are an int or immutable Strings, so the inherited shallow copy is the whole
	 * clone.
	 */
	@Override
	public TrainBookingCheckV2Request clone() {
		TrainBookingCheckV2Request ret = null;
		try {
			ret = (TrainBookingCheckV2Request) super.clone();
		} catch (Exception e) {
            // On failure the exception is logged, and null is returned.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
