/*
 * Carries one passenger's base data: id, passengerName and passengerNameEN, passenger type,
 * birthday, document type and number, gender, nationality and a list of frequent-flyer entries.
 * Enum fields default to their NULL constant, and the format strings give the numeric wire codes
 * for each enum. For example, cardEType uses 1=IDCard and 2=Passport. passengerID, passengerName,
 * cardEType and cardNumber are the fields marked require=true. clone() makes a shallow copy and
 * then assigns fFPNoInfoList from BeanListCloner.cloneBeans.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 机票. -乘机人基础信息
 */
public class FlightBasicPassengerModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Sets the same realServiceCode string as FlightBasicPackageSettingModel.
	 */
	public FlightBasicPassengerModel(){
		this.realServiceCode="10401002";
	}
	/**
	 * 乘机人ID
	 */
	@SerializeField(type=SerializeType.Int10,index=0,length=0,require=true,serverType="",format="")
	public int passengerID=0;
	/**
	 * 乘机人姓名
	 */
	@SerializeField(type=SerializeType.Dynamic,index=1,length=0,require=true,serverType="",format="")
	public String passengerName="";
	@SerializeField(type=SerializeType.Dynamic,index=2,length=0,require=false,serverType="",format="")
	public String passengerNameEN="";
	@SerializeField(type=SerializeType.Enum,index=3,length=0,require=false,serverType="BasicPassengerType",format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum passengerEType=BasicPassengerTypeEnum.NULL;
	/**
	 * Birthday is kept as a String tagged SerializeType.Date rather than as a date object, so it
	 * defaults to empty.
	 */
	@SerializeField(type=SerializeType.Date,index=4,length=0,require=false,serverType="",format="")
	public String birthday="";
	/**
	 * 证件类型
	 */
	@SerializeField(type=SerializeType.Enum,index=5,length=0,require=true,serverType="BasicCardType",format="1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他")
	public BasicCardTypeEnum cardEType=BasicCardTypeEnum.NULL;
	/**
	 * 证件号
	 */
	@SerializeField(type=SerializeType.Dynamic,index=6,length=0,require=true,serverType="",format="")
	public String cardNumber="";
	/**
	 * 性别
	 */
	@SerializeField(type=SerializeType.Enum,index=7,length=0,require=false,serverType="BasicGenderType",format="0=Female=女;1=Male=男;2=UnKnown=未知")
	public BasicGenderTypeEnum genderEType=BasicGenderTypeEnum.NULL;
	@SerializeField(type=SerializeType.Code2,index=8,length=0,require=false,serverType="",format="")
	public String nationality="";
	/**
	 * 常旅客列表
	 */
	@SerializeField(type=SerializeType.List,index=9,length=0,require=false,serverType="FlightSubmitFFPInformation",format="")
	public ArrayList<FlightSubmitFFPInformationModel> fFPNoInfoList=new ArrayList<FlightSubmitFFPInformationModel>();

	/**
	 * 克隆当前对象
	 */
	@Override
	public FlightBasicPassengerModel clone() {
		FlightBasicPassengerModel m = null;
		try {
			//先调用Object的方法进行浅拷贝
			m = (FlightBasicPassengerModel) super.clone();
			// Reassigning the list matters because super.clone() leaves the copy pointing at the
			// original ArrayList. If cloneBeans throws, the exception is logged and the shallow
			// copy is still returned with the shared list.
			m.fFPNoInfoList= BeanListCloner.cloneBeans(this.fFPNoInfoList);
		} catch (Exception e) {
			//记录异常信息
			ExceptionLogger.logException("Exception", e);
		}
		// Null only when super.clone() itself failed.
		return m;
	}
}
