/*
 * Reports whether an airport supports check-in. Per the field comment and format string, result is
 * 0 when it can and 1 when it cannot, and resultMessage holds the prompt text. Both fields are
 * optional, so a new instance reads 0 and empty. clone() is a shallow copy, which keeps the two
 * objects independent since the fields are an int and a String.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票. 机场是否可值机
 */
public class FlightCheckInAirportResultInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightCheckInAirportResultInformationModel(){
		this.realServiceCode="10001501";
	}
	/**
	 * 0：机场可以值机；1：机场不可以值机；
	 */
	@SerializeField(type=SerializeType.Int4,index=0,length=0,require=false,serverType="",format="0 = 可值机;;1 = 不可值机;")
	public int result=0;
	/**
	 * 提示信息
	 */
	@SerializeField(type=SerializeType.Dynamic,index=1,length=0,require=false,serverType="",format="")
	public String resultMessage="";

	/**
	 * 克隆当前对象
	 */
	@Override
	public FlightCheckInAirportResultInformationModel clone() {
		// Left null, and returned as null, if super.clone() throws.
		FlightCheckInAirportResultInformationModel m = null;
		try {
			//先调用Object的方法进行浅拷贝
			m = (FlightCheckInAirportResultInformationModel) super.clone();
		} catch (Exception e) {
			//记录异常信息
			ExceptionLogger.logException("Exception", e);
		}
		return m;
	}
}
