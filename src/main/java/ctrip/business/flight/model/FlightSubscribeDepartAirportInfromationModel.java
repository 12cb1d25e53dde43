/*
 * Holds the departure side of a subscribed flight: city and airport three-letter codes, city name,
 * short airport name and short terminal name, tagged with SerializeField indexes 0 to 4. All five
 * fields are Strings that start empty, so an instance that was never filled reads as blanks, not
 * nulls.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班信息 出发城市、机场的代码、名称
 * 
 * 
 */
public class FlightSubscribeDepartAirportInfromationModel extends
		CtripBusinessBean implements Cloneable {
	/** 城市代码三字码 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String cityCode = "";

	/** 城市名称 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";

	/** 机场代码三字码 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String airportCode = "";

	/** 机场短的名字 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airportShortName = "";

	/** 航站楼短名 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String buildingShortName = "";

	/**
	 * Uses the same realServiceCode as the other subscribe models, so they are handled under one
	 * service.
	 */
	public FlightSubscribeDepartAirportInfromationModel() {
		this.realServiceCode = "10399702";
	}

	/**
	 * All fields are Strings, so super.clone is the only step. On an exception it logs and returns
	 * null, and the parent record's clone assigns that null to its departAirportInfoModel.
	 */
	@Override
	public FlightSubscribeDepartAirportInfromationModel clone() {
		FlightSubscribeDepartAirportInfromationModel o = null;
		try {
			o = (FlightSubscribeDepartAirportInfromationModel) super.clone();
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
