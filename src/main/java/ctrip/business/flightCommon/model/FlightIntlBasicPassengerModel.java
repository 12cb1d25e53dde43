/*
 * Data bean for one international-booking passenger: ID, Chinese and English names, passenger
 * type, birthday, ID document type and number, gender, two-letter nationality and a list of
 * submitted frequent-flyer cards. passengerID, passengerName, cardEType and cardNumber are require
 * = true, and the other six are optional. clone copies the bean and gives the copy its own
 * frequent-flyer list.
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
 * fFPNoInfoList starts as an empty list rather than null, so callers can add cards without a null
 * check. Enums start at their NULL constants, so cardEType, though marked required, holds NULL
 * until it is assigned.
 */
public class FlightIntlBasicPassengerModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 乘客ID
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Int10, index = 0)
	public int passengerID = 0;

	/**
	 * 乘客中文
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic, index = 1)
	public String passengerName = "";

	/**
	 * 乘客英文
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 2)
	public String passengerNameEN = "";

	/**
	 * 乘客类型
	 */
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum, index = 3)
	public BasicPassengerTypeEnum passengerEType = BasicPassengerTypeEnum.NULL;

	/**
	 * 出生日期
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Date, index = 4)
	public String birthday = "";

	/**
	 * 证件类型
	 */
	@SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum, index = 5)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

	/**
	 * 证件号码
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic, index = 6)
	public String cardNumber = "";

	/**
	 * 乘客性别
	 */
	@SerializeField(format = "0=Female=女;1=Male=男;2=UnKnown=未知", length = 0, require = false, serverType = "BasicGenderType", type = SerializeType.Enum, index = 7)
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;

	/**
	 * 国籍 如：中国CN，台湾TW，香港HK
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Code2, index = 8)
	public String nationality = "";

	/**
	 * 乘客的常旅客卡信息
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "FlightIntlSubmitFFPInformation", type = SerializeType.List, index = 9)
	public ArrayList<FlightIntlSubmitFFPInformationModel> fFPNoInfoList = new ArrayList<FlightIntlSubmitFFPInformationModel>();

	/**
	 * super() runs first, so the realServiceCode set here is the one kept.
	 */
	public FlightIntlBasicPassengerModel() {
		super();
		realServiceCode = "13001601";
	}

	@Override
	public FlightIntlBasicPassengerModel clone() {
		FlightIntlBasicPassengerModel lo_new = null;
		try {
			lo_new = (FlightIntlBasicPassengerModel) super.clone();
			// super.clone() leaves fFPNoInfoList shared with the original; replacing it with the
			// list from BeanListCloner.cloneBeans stops card edits on the copy from reaching the
			// original passenger. If cloneBeans throws, the logged copy is returned still sharing
			// the list, and null results only when super.clone() fails.
			lo_new.fFPNoInfoList = BeanListCloner
					.cloneBeans(fFPNoInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
