/*
 * Builds a search for competitor prices on one flight: a required service version, searchType (1
 * domestic, 2 international), flight number, departure and arrival city three-letter codes and
 * departure date. Every field is marked required, and the constructor gives each a zero or empty
 * default. clone() needs only super.clone(), since only ints and Strings are held.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCompetitorPriceSearchRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * 服务版本
	 * <br>
	 * The serviceVersion of this service
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Int4,
		  serverType = "")
	public int serviceVersion = 0;

	/**
	 * 搜索类型
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = true,
		  format = "1=国内;2=国际",
		  type = SerializeType.Int4,
		  serverType = "")
	public int searchType = 0;

	/**
	 * 航班编号
	 */
	@SerializeField(index = 2,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String flightNo;

	/**
	 * 起飞城市三字码
	 */
	@SerializeField(index = 3,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Code3,
		  serverType = "")
	public String departCityCode;

	/**
	 * 到达城市三字码
	 */
	@SerializeField(index = 4,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Code3,
		  serverType = "")
	public String arriveCityCode;

	/**
	 * 出发日期
	 */
	@SerializeField(index = 5,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.DateTime,
		  serverType = "")
	public String departDate;

	public FlightCompetitorPriceSearchRequest() {
		realServiceCode = "13004101";
		serviceVersion = 0;
		// searchType starts at 0, which is neither documented value, so callers must set 1 or 2
		// before sending.
		searchType = 0;
		flightNo = "";
		// The city codes are serialized as SerializeType.Code3, three-letter codes, and their
		// empty default does not fit that form, so they must be filled.
		departCityCode = "";
		arriveCityCode = "";
		departDate = "";
	}

	@Override
	public FlightCompetitorPriceSearchRequest clone() {
		FlightCompetitorPriceSearchRequest cloneObject = null;
		try {
			// Failure is logged and null is returned; no nested copy is needed because every field
			// is a primitive or String.
			cloneObject = (FlightCompetitorPriceSearchRequest) super.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
