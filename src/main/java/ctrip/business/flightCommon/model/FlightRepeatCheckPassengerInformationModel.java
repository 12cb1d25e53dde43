/*
 * Carries the passenger data sent for a repeat check: ID, name, document type and number, with all
 * but the ID marked required. It repeats four fields of FlightPublicBasicPassengerModel, but at
 * indices 0 to 3 and with the repeat-check service code. It has no lists or nested models, so
 * clone is just the superclass copy.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 查重乘机人信息
 *
 */
@SuppressWarnings("all")
public class FlightRepeatCheckPassengerInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 乘机人编号
	 */
	@SerializeField( type = SerializeType.Int10, require = false,format = "",index = 0,length = 0,serverType = "")
	public int passengerID = 0;
	
	/**
	 * 乘客姓名
	 */
	@SerializeField( type = SerializeType.Dynamic, require = true,format = "",index = 1,length = 0,serverType = "")
	public String passengerName = "";
	
	/**
	 * 乘客证件类型
	 */
	@SerializeField( type = SerializeType.Enum, require = true, format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", index = 2,length=0,serverType = "BasicCardType")
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

	/**
	 * 证件号码
	 */
	@SerializeField( type = SerializeType.Dynamic, require = true,format = "",index = 3,length = 0,serverType = "")
	public String cardNumber = "";
	
	/**
	 * 构造函数
	 */
	public FlightRepeatCheckPassengerInformationModel() {
		// Uses the repeat-check service code rather than the flight detail one.
		realServiceCode = "13001201";
	}


	
	@Override
	public FlightRepeatCheckPassengerInformationModel clone() {
		FlightRepeatCheckPassengerInformationModel other =null;
		
		try {
			// The int, string and enum fields need no further copying.
			other = (FlightRepeatCheckPassengerInformationModel) super.clone();
		} catch (Exception ex) {
			// Failure is logged and null returned.
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
	}
}
