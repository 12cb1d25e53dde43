/*
 * Holds the time data for one subscribed flight: departure, arrival and planned departure times, a
 * flown flag, journey time, a day-crossing count, an on-time rate and a status code where 1 marks
 * delay. The fields carry SerializeField indexes 0 to 7, each with a wire type.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班信息 飞行时间
 * 
 * 
 */
public class FlightSubscribeDateTimeInformationModel extends
		CtripBusinessBean implements Cloneable {
	/** 出发时间 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";

	/** 到达时间 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arriveDate = "";

	/** 是否飞过 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isFly = false;

	/** 飞行时间 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int journeyTime = 0;

	/** 跨天标识 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int dayCount = 0;

	/** 准点率 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
	public String punctualityRate = "";

	/** 航班状态：1=延误 */
	@SerializeField(format = "1=延误", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flightStatus = 0;

	/** 计划起飞时间 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String planDepartTime = "";

	/**
	 * Sets the inherited realServiceCode to the same code used by the other subscribe models in
	 * this package.
	 */
	public FlightSubscribeDateTimeInformationModel() {
		this.realServiceCode = "10399702";
	}

	/**
	 * Copies through super.clone alone, since every field is a String, boolean or int. If that
	 * call throws, the exception is logged and null is returned, and
	 * FlightSubscribeRecordingInfromationModel.clone then stores that null as its dateInfoModel.
	 */
	@Override
	public FlightSubscribeDateTimeInformationModel clone() {
		FlightSubscribeDateTimeInformationModel o = null;
		try {
			o = (FlightSubscribeDateTimeInformationModel) super.clone();
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
