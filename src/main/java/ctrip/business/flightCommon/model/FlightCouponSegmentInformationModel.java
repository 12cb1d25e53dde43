/*
 * Data bean for one flight segment: trip type, segment number, flight and airline codes, departure
 * and arrival city codes, cabin subclass, discount and takeoff time. Each is a public field whose
 * @SerializeField metadata gives its wire type, required flag and an index from 0 to 8. The
 * constructor stamps a fixed realServiceCode, and clone returns a copy or null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Every field except tripType is marked require = true, yet each starts at a non-null placeholder
 * (an empty string, 0 or the NULL enum constant), so a fresh instance already holds values before
 * the caller fills it.
 */
public class FlightCouponSegmentInformationModel extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 行程类别
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程", length = 0, require = false, serverType = "FlightTripType", type = SerializeType.Enum, index = 0)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

	/**
	 * 分段号
	 */
	@SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", length = 0, require = true, serverType = "", type = SerializeType.Int4, index = 1)
	public int segmentID = 0;

	/**
	 * 航班号(例：CA123)
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic, index = 2)
	public String flightNo = "";

	/**
	 * 航空公司二字码
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Code2, index = 3)
	public String airlineCode = "";

	/**
	 * 到达城市三字码
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Code3, index = 4)
	public String arriveCityCode = "";

	/**
	 * 出发城市三字码
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Code3, index = 5)
	public String departCityCode = "";

	/**
	 * 舱位子类
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Code2, index = 6)
	public String subClass = "";

	/**
	 * 折扣
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Decimal1, index = 7)
	public String discount = "";

	/**
	 * 起飞时间
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.DateTime, index = 8)
	public String takeOffTime = "";

	/**
	 * super() runs first, so assigning realServiceCode afterwards overrides whatever the base
	 * constructor left in it.
	 */
	public FlightCouponSegmentInformationModel() {
		super();
		realServiceCode = "13002401";
	}

	/**
	 * All fields are primitives, Strings or enum constants, so the copy from super.clone() needs
	 * no further work; if it throws, the exception is logged and null is returned, so callers must
	 * check the result.
	 */
	@Override
	public FlightCouponSegmentInformationModel clone() {
		FlightCouponSegmentInformationModel lo_new = null;
		try {
			lo_new = (FlightCouponSegmentInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
