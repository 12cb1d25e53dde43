/*
 * Holds one passenger's identity data: numeric ID, name and its romanised form, passenger type,
 * birthday, document type and number, gender, nationality and a list of frequent-flyer entries.
 * Each is a public field tagged with its serialize type, position index and required flag. Strings
 * start empty, enums start at their NULL constants and the list starts empty, so a fresh model
 * carries no null fields. The constructor stamps the inherited service code. clone copies the
 * object through the superclass, then swaps in a frequent-flyer list produced by BeanListCloner.
 */
package ctrip.business.flightCommon.model;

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
 * 乘机人基础信息
 *
 */
@SuppressWarnings("all")
public class FlightPublicBasicPassengerModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 乘机人编号
	 */
	@SerializeField( type = SerializeType.Int10, require = true,format = "",index = 0,length = 0,serverType = "")
	public int passengerID = 0;
	
	/**
	 * 乘客姓名
	 */
	@SerializeField( type = SerializeType.Dynamic, require = true,format = "",index = 1,length = 0,serverType = "")
	public String passengerName = "";
	
	/**
	 * 乘客姓名拼音
	 */
	@SerializeField( type = SerializeType.Dynamic, require = false,format = "",index = 2,length = 0,serverType = "")
	public String passengerNameEN = "";
	
	/**
	 * 乘客类型
	 */
	@SerializeField( type = SerializeType.Enum, require = false, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 3,length=0,serverType = "BasicPassengerType")
	public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;
	
	/**
	 * 乘机人生日
	 */
	@SerializeField( type = SerializeType.Date, require = false,format = "",index = 4,length = 0,serverType = "")
	public String birthday = "";
	
	/**
	 * 乘客证件类型
	 */
	@SerializeField( type = SerializeType.Enum, require = true, format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", index = 5,length=0,serverType = "BasicCardType")
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;
	
	/**
	 * 证件号码
	 */
	@SerializeField( type = SerializeType.Dynamic, require = true,format = "",index = 6,length = 0,serverType = "")
	public String cardNumber = "";
	
	/**
	 * 乘客性别
	 */
	@SerializeField( type = SerializeType.Enum, require = false, format = "0=Female=女;1=Male=男;2=UnKnown=未知",index = 7,length=0,serverType = "BasicGenderType")
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;
	
	/**
	 * 国籍
	 */
	@SerializeField( type = SerializeType.Code2, require = false,format = "",index = 8,length = 0,serverType = "")
	public String nationality = "";
	
	/**
	 * 常旅客卡
	 */
	@SerializeField( type = SerializeType.List, require = false,format = "",index = 9,length = 0,serverType = "FlightIntlSubmitFFPInformation")
	public ArrayList<FlightIntlSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<FlightIntlSubmitFFPInformationModel>();

	
	/**
	 * 构造函数
	 */
	public FlightPublicBasicPassengerModel() {
		// Sets the inherited realServiceCode to the code shared with the flight detail and segment
		// models in this package; the repeat-check models set a different one.
		realServiceCode = "13001601";
	}



	
	@Override
	public FlightPublicBasicPassengerModel clone() {
		FlightPublicBasicPassengerModel other =null;
		
		try {
			// The superclass clone produces the copy; the cast works because the override narrows
			// the return type to this class.
			other = (FlightPublicBasicPassengerModel) super.clone();
			// Replaces the list reference that super.clone carried over with the list
			// BeanListCloner.cloneBeans returns, so the copy's frequent-flyer list is not taken
			// straight from this object's field.
			other.fFPNoInfoList = BeanListCloner.cloneBeans(fFPNoInfoList );
		} catch (Exception ex) {
			// Any exception is logged, not thrown. If super.clone failed, null is returned. If
			// cloneBeans failed, the already created copy is returned with the list super.clone
			// gave it.
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
	}
}
