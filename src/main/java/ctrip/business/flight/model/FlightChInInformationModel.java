/*
 * Carries check-in query data: departure and arrival airport codes and a departure date-time
 * string, all optional and empty by default. clone() is a plain Object.clone copy, which keeps the
 * two objects independent because every field is a String.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票. 值机信息
 */
public class FlightChInInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightChInInformationModel(){
		this.realServiceCode="10001102";
	}
	/**
	 * 出发机场三字码
	 */
	@SerializeField(type=SerializeType.Code3,index=0,length=0,require=false,serverType="",format="")
	public String departAirportCode="";
	/**
	 * 到达机场三字码
	 */
	@SerializeField(type=SerializeType.Code3,index=1,length=0,require=false,serverType="",format="")
	public String arriveAirportCode="";
	/**
	 * 航班离港日期
	 */
	@SerializeField(type=SerializeType.DateTime,index=2,length=0,require=false,serverType="",format="")
	public String departDate="";

	/**
	 * 克隆当前对象
	 */
	@Override
	public FlightChInInformationModel clone() {
		// m stays null if super.clone() throws, so the exception is logged and null is returned.
		FlightChInInformationModel m = null;
		try {
			//先调用Object的方法进行浅拷贝
			m = (FlightChInInformationModel) super.clone();
		} catch (Exception e) {
			//记录异常信息
			ExceptionLogger.logException("Exception", e);
		}
		return m;
	}
}
