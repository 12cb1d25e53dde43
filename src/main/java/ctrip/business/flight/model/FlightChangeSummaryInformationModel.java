/*
 * Holds one rebooking rule line as a sequence string and a remark text, serialized at indices 0
 * and 1. clone() is a plain shallow copy, which is enough because both fields are Strings.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票. -改签概要
 */
public class FlightChangeSummaryInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Same realServiceCode string as FlightBasicInvoiceInformationModel.
	 */
	public FlightChangeSummaryInformationModel(){
		this.realServiceCode="10200301";
	}
	/**
	 * 序号
	 */
	@SerializeField(type=SerializeType.Dynamic,index=0,length=0,require=false,serverType="",format="")
	public String sequence="";
	/**
	 * 改签条款
	 */
	@SerializeField(type=SerializeType.Dynamic,index=1,length=0,require=false,serverType="",format="")
	public String remark="";

	/**
	 * 克隆当前对象
	 */
	@Override
	public FlightChangeSummaryInformationModel clone() {
		// Null is returned if super.clone() throws, after the exception is logged.
		FlightChangeSummaryInformationModel m = null;
		try {
			//先调用Object的方法进行浅拷贝
			m = (FlightChangeSummaryInformationModel) super.clone();
		} catch (Exception e) {
			//记录异常信息
			ExceptionLogger.logException("Exception", e);
		}
		return m;
	}
}
