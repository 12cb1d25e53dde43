/*
 * Describes the second version of the train list search, keyed by departure and arrival station
 * names and a yyyyMMdd date instead of cities, sort options and paging. The four fields use the
 * Int4, Dynamic and DateTime serializer kinds, indexes 0 to 3, and all are marked required. Its
 * service code is shared with TrainListSearchV2Response.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainListSearchV2Request extends CtripBusinessBean implements Cloneable {

	public TrainListSearchV2Request() {
		super();
		// Same code as TrainListSearchV2Response, distinct from the first list search pair.
		realServiceCode = "25100102";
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
	 * Departure station.
	 * 出发车站。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = true, serverType = "",
	type = SerializeType.Dynamic)
	public String departStation = "";

	/**
	 * Arrival station.
	 * 到达车站。
	 */
	@SerializeField(format = "", index = 2,
	length = 0, require = true, serverType = "",
	type = SerializeType.Dynamic)
	public String arriveStation = "";

	/**
	 * Departure date.
	 * 出发日期。
	 */
	@SerializeField(format = "yyyyMMdd", index = 3,
	length = 0, require = true, serverType = "",
	type = SerializeType.DateTime)
	public String departDate = "";

	/**
	 * The fields are an int and immutable Strings, so the shallow copy is complete.
	 */
	@Override
	public TrainListSearchV2Request clone() {
		TrainListSearchV2Request ret = null;
		try {
			ret = (TrainListSearchV2Request) super.clone();
		} catch (Exception e) {
            // Failure is only logged, so null is returned.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
