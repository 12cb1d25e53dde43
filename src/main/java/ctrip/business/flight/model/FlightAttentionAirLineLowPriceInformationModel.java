/*
 * Holds one low-price push record for a watched route: task id, departure and arrival city codes
 * and names, push date and time windows, discount rate, standard price, a phone number, tileId, a
 * low-price flag and a list of flight records. Fields are public and carry @SerializeField
 * metadata whose index values run 0 to 14 in declaration order, and only isHaveLowPrice is marked
 * require=true. The two Decimal values are kept as strings, with lengths 8 and 16. The constructor
 * fixes realServiceCode. clone() makes a shallow copy and then replaces flightList with the result
 * of BeanListCloner.cloneBeans.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 机票.  - 关注航线低价推送信息
 */
public class FlightAttentionAirLineLowPriceInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Every new instance starts with this fixed realServiceCode. Other fields keep their declared
	 * defaults: empty strings, 0, false and an empty list.
	 */
	public FlightAttentionAirLineLowPriceInformationModel(){
		this.realServiceCode="10399702";
	}
	/**
	 * 关注任务id
	 */
	@SerializeField(type=SerializeType.Int10,index=0,length=0,require=false,serverType="Int32",format="")
	public int taskId=0;
	/**
	 * 出发城市代码
	 */
	@SerializeField(type=SerializeType.Code3,index=1,length=0,require=false,serverType="String",format="")
	public String departCityCode="";
	/**
	 * 到达城市代码
	 */
	@SerializeField(type=SerializeType.Code3,index=2,length=0,require=false,serverType="String",format="")
	public String arriveCityCode="";
	/**
	 * 出发城市名
	 */
	@SerializeField(type=SerializeType.Dynamic,index=3,length=0,require=false,serverType="String",format="")
	public String departCityName="";
	/**
	 * 到达城市名
	 */
	@SerializeField(type=SerializeType.Dynamic,index=4,length=0,require=false,serverType="String",format="")
	public String arriveCityName="";
	/**
	 * 推送开始日期
	 */
	@SerializeField(type=SerializeType.Date,index=5,length=0,require=false,serverType="DateTime",format="")
	public String beginPushDate="";
	/**
	 * 推送结束日期
	 */
	@SerializeField(type=SerializeType.Date,index=6,length=0,require=false,serverType="DateTime",format="")
	public String endPushDate="";
	/**
	 * 推送开始时间
	 */
	@SerializeField(type=SerializeType.Dynamic,index=7,length=0,require=false,serverType="String",format="")
	public String beginPushTime="";
	/**
	 * 推送结束时间
	 */
	@SerializeField(type=SerializeType.Dynamic,index=8,length=0,require=false,serverType="String",format="")
	public String endPushTime="";
	/**
	 * 折扣率
	 */
	@SerializeField(type=SerializeType.Decimal,index=9,length=8,require=false,serverType="Decimal",format="")
	public String discoundRate="";
	/**
	 * 标准价
	 */
	@SerializeField(type=SerializeType.Decimal,index=10,length=16,require=false,serverType="Decimal",format="")
	public String standPrice="";
	@SerializeField(type=SerializeType.Dynamic,index=11,length=0,require=false,serverType="String",format="")
	public String mobilephone="";
	@SerializeField(type=SerializeType.Dynamic,index=12,length=0,require=false,serverType="String",format="")
	public String tileId="";
	/**
	 * 是否有低价航班
	 */
	@SerializeField(type=SerializeType.Boolean,index=13,length=0,require=true,serverType="",format="")
	public boolean isHaveLowPrice=false;
	/**
	 * 航班列表
	 */
	@SerializeField(type=SerializeType.List,index=14,length=0,require=false,serverType="FlightSubscribeRecordingInfromation",format="")
	public ArrayList<FlightSubscribeRecordingInfromationModel> flightList=new ArrayList<FlightSubscribeRecordingInfromationModel>();

	/**
	 * 克隆当前对象
	 */
	@Override
	public FlightAttentionAirLineLowPriceInformationModel clone() {
		// m stays null if super.clone() throws, so the caller gets null back instead of an
		// exception.
		FlightAttentionAirLineLowPriceInformationModel m = null;
		try {
			//先调用Object的方法进行浅拷贝
			m = (FlightAttentionAirLineLowPriceInformationModel) super.clone();
			// Without this step the copy and the original would hold the same ArrayList, because
			// Object.clone copies only the reference. Adding or removing a flight in one would
			// then show in the other. Scalars and Strings need no such step.
			m.flightList= BeanListCloner.cloneBeans(this.flightList);
		} catch (Exception e) {
			//记录异常信息
			ExceptionLogger.logException("Exception", e);
		}
		// If cloneBeans throws, m already holds the shallow copy, so it is returned with
		// flightList still the original's. The exception is logged either way.
		return m;
	}
}
