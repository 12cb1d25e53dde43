/*
 * Describes a booking re-check request. It identifies the train by departure date, optional pinyin
 * search strings for both stations, and numeric train, station and seat type IDs. Unlike the V2
 * request, most fields use SerializeType.Default with explicit lengths and Int32 or DateTime
 * server types: 4 for the version, 8 for the yyyyMMdd date (4 year + 2 month + 2 day digits) and
 * 10 for each ID. The constructor sets a service code shared with TrainBookingCheckResponse. clone
 * returns a shallow copy, or null when copying fails.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainBookingCheckRequest extends CtripBusinessBean implements Cloneable {

	public TrainBookingCheckRequest() {
		super();
		// Same code as TrainBookingCheckResponse; it is written after super() so it overrides the
		// inherited field.
		realServiceCode = "25100301";
	}
	
	/**
	 * Service version.
	 * 服务版本。
	 */
	@SerializeField(format = "", index = 0,
	length = 4, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int serviceVersion = 0;

	/**
	 * Train departure date.
	 * 列车出发日期。
	 */
	@SerializeField(format = "yyyyMMdd", index = 1,
	length = 8, require = true, serverType = "DateTime",
	type = SerializeType.Default)
	public String departureDate = "";

	/**
	 * Departure station Pinyin.
	 * 出发车站拼音。
	 */
	@SerializeField(format = "", index = 2,
	length = 0, require = false, serverType = "String",
	type = SerializeType.Dynamic)
	public String departureSearchPinYin = "";

	/**
	 * Arrival pinyin.
	 * 到达车站拼音。
	 */
	@SerializeField(format = "", index = 3,
	length = 0, require = false, serverType = "String",
	type = SerializeType.Dynamic)
	public String arrivalSearchPinYin = "";

	/**
	 * Train ID.
	 * 车次ID。
	 */
	@SerializeField(format = "", index = 4,
	length = 10, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int trainID = 0;

	/**
	 * Departure station ID.
	 * 出发车站ID。
	 */
	@SerializeField(format = "", index = 5,
	length = 10, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int departureStationID = 0;

	/**
	 * Arrival station ID.
	 * 到达车站ID。
	 */
	@SerializeField(format = "", index = 6,
	length = 10, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int arrivalStationID = 0;

	/**
	 * Seat type ID.
	 * 座位类型ID。
	 */
	@SerializeField(format = "", index = 7,
	length = 10, require = true, serverType = "Int32",
	type = SerializeType.Default)
	public int seatTypeID = 0;

	/**
	 * Every field is an int or an immutable String, so the shallow copy fully separates the copy's
	 * values from the original's.
	 */
	@Override
	public TrainBookingCheckRequest clone() {
		TrainBookingCheckRequest ret = null;
		try {
			ret = (TrainBookingCheckRequest) super.clone();
		} catch (Exception e) {
            // A failure is logged only, and the method returns null, which callers must check.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
