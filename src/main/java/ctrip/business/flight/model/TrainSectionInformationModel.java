/*
 * Describes one train section: its sequence number, departure and arrival cities and stations,
 * departure and arrival times, a duration value, train type, train number and seat name. Every
 * field is an int or String, and each is given a non-null default in the constructor. clone()
 * relies on super.clone() alone, since no field declared here refers to a mutable object.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainSectionInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 序号
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Int4,
		  serverType = "")
	public int indexNo = 0;

	/**
	 * 出发城市名称
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String departCityName;

	/**
	 * 到达城市名称
	 */
	@SerializeField(index = 2,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String arrivalCityName;

	/**
	 * 出发站名称
	 */
	@SerializeField(index = 3,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String departStationName;

	/**
	 * 到达站名称
	 */
	@SerializeField(index = 4,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String arrivalStationName;

	/**
	 * 出发时间
	 */
	@SerializeField(index = 5,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.DateTime,
		  serverType = "")
	public String departDate;

	/**
	 * 到达时间
	 */
	@SerializeField(index = 6,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.DateTime,
		  serverType = "")
	public String arrivalDate;

	/**
	 * 耗时
	 */
	@SerializeField(index = 7,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Int4,
		  serverType = "")
	public int changeTime = 0;

	/**
	 * 车型名称
	 */
	@SerializeField(index = 8,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String trainTypeName;

	/**
	 * 车次名称
	 */
	@SerializeField(index = 9,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String trainNumber;

	/**
	 * 坐席名称
	 */
	@SerializeField(index = 10,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String seatName;

	/**
	 * Every String field starts as the empty string rather than null, so a section read before the
	 * server fills it shows blanks instead of raising a NullPointerException on string use.
	 */
	public TrainSectionInformationModel() {
		realServiceCode = "10200301";
		indexNo = 0;
		departCityName = "";
		arrivalCityName = "";
		departStationName = "";
		arrivalStationName = "";
		// The two time fields are serialized as SerializeType.DateTime but held as String, so an
		// unset time is the empty string, not a date object.
		departDate = "";
		arrivalDate = "";
		// changeTime repeats its field initializer of 0; this class fixes no unit for the duration
		// it holds.
		changeTime = 0;
		trainTypeName = "";
		trainNumber = "";
		seatName = "";
	}

	@Override
	public TrainSectionInformationModel clone() {
		TrainSectionInformationModel cloneObject = null;
		try {
			// Only ints and Strings are declared here, so no nested copy step such as
			// BeanListCloner is needed after super.clone().
			cloneObject = (TrainSectionInformationModel) super.clone();
		}
		catch (Exception e) {
			// The failure is logged and null is returned, so any caller of clone() has to handle a
			// null result.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
