/*
 * Identifies one leg of a flight-list query by departure and arrival city three-letter codes and a
 * departure date-time. All three fields are marked require = true. departDate uses the pattern
 * yyyyMMddHHmmss, a 14-character string of 4 year digits followed by 2 digits each for month, day,
 * hour, minute and second.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 查询航班列表航班信息
 * 
 * 
 */
public class FlightTrainGroupInformationModel extends CtripBusinessBean
		implements Cloneable {
	/** 出发城市代码三字码 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code3)
	public String departCityCode = "";

	/** 到达城市代码三字码 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
	public String arriveCityCode = "";

	/** 离开日期时间 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";

	/**
	 * Same realServiceCode as the other train-group models.
	 */
	public FlightTrainGroupInformationModel() {
		this.realServiceCode = "10002501";
	}

	/**
	 * Three String fields, so super.clone alone copies them. Any exception is logged and null is
	 * returned.
	 */
	@Override
	public FlightTrainGroupInformationModel clone() {
		FlightTrainGroupInformationModel o = null;
		try {
			o = (FlightTrainGroupInformationModel) super.clone();
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
