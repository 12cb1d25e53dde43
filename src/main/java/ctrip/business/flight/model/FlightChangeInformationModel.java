/*
 * Describes a flight for a rebooking: flight number, airline code and name, take-off time string
 * and cabin class grade. classGrade defaults to FlightClassGradeEnum.NULL, and its format string
 * gives the wire codes, for example 0=Y for economy and 9=CF for business plus first. clone() only
 * calls super.clone(), and sharing the enum reference is harmless because enum constants are
 * singletons.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票. - 改签信息
 */
public class FlightChangeInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightChangeInformationModel(){
		this.realServiceCode="10400902";
	}
	/**
	 * 航班编号
	 */
	@SerializeField(type=SerializeType.Code8,index=0,length=0,require=false,serverType="",format="")
	public String flightNo="";
	/**
	 * 航空公司编号
	 */
	@SerializeField(type=SerializeType.Code2,index=1,length=0,require=false,serverType="",format="")
	public String airLineCode="";
	/**
	 * 航空公司名称
	 */
	@SerializeField(type=SerializeType.Dynamic,index=2,length=0,require=false,serverType="",format="")
	public String airLineName="";
	/**
	 * 起飞时间
	 */
	@SerializeField(type=SerializeType.DateTime,index=3,length=0,require=false,serverType="",format="")
	public String takeoffTime="";
	/**
	 * 舱等
	 */
	@SerializeField(type=SerializeType.Enum,index=4,length=0,require=false,serverType="FlightClassGrade",format="0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱")
	public FlightClassGradeEnum classGrade=FlightClassGradeEnum.NULL;

	/**
	 * 克隆当前对象
	 */
	@Override
	public FlightChangeInformationModel clone() {
		// Stays null if super.clone() throws, and the method then returns null.
		FlightChangeInformationModel m = null;
		try {
			//先调用Object的方法进行浅拷贝
			m = (FlightChangeInformationModel) super.clone();
		} catch (Exception e) {
			//记录异常信息
			ExceptionLogger.logException("Exception", e);
		}
		return m;
	}
}
