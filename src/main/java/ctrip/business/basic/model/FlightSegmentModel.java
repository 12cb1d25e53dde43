/*
 * Describes one flight segment as a serializable bean. It holds the flight number, departure and
 * arrival city ids and names, airport codes, terminals, a status remark and departure and arrival
 * dates. Every field is marked required, and the indexes run 0 to 11 in declaration order. Each
 * city appears both as a numeric id and as a display name. clone() returns the copy from
 * super.clone(), or logs the exception and returns null if cloning throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** <br> * 航段实体*/
public class FlightSegmentModel extends CtripBusinessBean implements Cloneable{
	public FlightSegmentModel() {
		realServiceCode = "30300201";
	}

	@Override
	public FlightSegmentModel clone() {
		FlightSegmentModel _segmentModel = null;
		try {
			// Every field is a String or a long, so no nested object needs cloning separately.
			_segmentModel = (FlightSegmentModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _segmentModel;
	}
	
	/***航班号*/
	@SerializeField(type = SerializeType.Dynamic, index = 0, serverType = "", length = 0, format = "", require = true)
	public String flightNo = "";
	/***起飞城市ID*/
	@SerializeField(type = SerializeType.Int20, index = 1, serverType = "", length = 0, format = "", require = true)
	public long departCityID = 0L;
	/***起飞城市*/
	@SerializeField(type = SerializeType.Dynamic, index = 2, serverType = "", length = 0, format = "", require = true)
	public String departCityName = "";
	/***到达城市ID*/
	@SerializeField(type = SerializeType.Int20, index = 3, serverType = "", length = 0, format = "", require = true)
	public long arriveCityID = 0L;
	/***到达城市*/
	@SerializeField(type = SerializeType.Dynamic, index = 4, serverType = "", length = 0, format = "", require = true)
	public String arriveCityName = "";
	/***起飞机场*/
	@SerializeField(type = SerializeType.Dynamic, index = 5, serverType = "", length = 0, format = "", require = true)
	public String departAirportCode = "";
	/***到达机场*/
	@SerializeField(type = SerializeType.Dynamic, index = 6, serverType = "", length = 0, format = "", require = true)
	public String arriveAirportCode = "";
	/***起飞航站楼*/
	@SerializeField(type = SerializeType.Dynamic, index = 7, serverType = "", length = 0, format = "", require = true)
	public String departTerminal = "";
	/***到达航站楼*/
	@SerializeField(type = SerializeType.Dynamic, index = 8, serverType = "", length = 0, format = "", require = true)
	public String arriveTerminal = "";
	/***状态备注*/
	@SerializeField(type = SerializeType.Dynamic, index = 9, serverType = "", length = 0, format = "", require = true)
	public String statusRemark = "";
	/***起飞日期*/
	@SerializeField(type = SerializeType.DateTime, index = 10, serverType = "", length = 0, format = "", require = true)
	public String departDate = "";
	/***到港日期*/
	@SerializeField(type = SerializeType.DateTime, index = 11, serverType = "", length = 0, format = "", require = true)
	public String arriveDate = "";
}
