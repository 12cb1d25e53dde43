/*
 * Describes one saved frequent passenger: name, passenger type, credential type and number, and
 * birthday, all required for the serializer. The fields match PassengerCheckInfoModel except that
 * gender is absent and the passenger type is named passengerType instead of ticketType. The
 * constructor sets a different service code.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**      * 功能描述：常用乘机人信息数据对象  */ 
public class PassengerListModel  extends CtripBusinessBean implements Cloneable
{ 
	public PassengerListModel()
	{
		super();
		this.realServiceCode = "10002001";
	}
    		
	/** 
	 * 常用乘机人名称 
	 */ 
	@SerializeField(index=0, length=0, require=true,serverType="" , type=SerializeType.Dynamic , format="")
	public String passengerName = "";
		
	/** 
	 * 乘机人类型 
	 */ 
	@SerializeField(index=1, length=0, require=true,serverType="BasicPassengerType" , type=SerializeType.Enum , format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
		
	/** 
	 * 证件类型 
	 */ 
	@SerializeField(index=2, length=0, require=true,serverType="BasicCardType" , type=SerializeType.Enum , format="1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他")
	public BasicCardTypeEnum credentialsType = BasicCardTypeEnum.NULL;
		
	/** 
	 * 证件号码 
	 */ 
	@SerializeField(index=3, length=0, require=true,serverType="" , type=SerializeType.Dynamic , format="")
	public String credentialsNo = "";
		
	/** 
	 * 生日 
	 */ 
	@SerializeField(index=4, length=0, require=true,serverType="" , type=SerializeType.Date , format="")
	public String birthday = "";
		
	@Override
	public PassengerListModel clone() {
		PassengerListModel _result = null;
		try {
			// Only Strings and enum constants are held, so super.clone() alone gives the copy. If
			// it throws, the exception is logged and null is returned.
			_result = (PassengerListModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
