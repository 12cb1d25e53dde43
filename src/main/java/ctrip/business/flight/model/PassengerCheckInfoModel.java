/*
 * Holds one passenger's details for a check: name, passenger category, gender, credential type and
 * number, and a yyyy-mm-dd birthday string. Every field is marked required for the serializer.
 * Enum fields start at each enum's NULL constant and strings start empty, so an unfilled bean has
 * no null fields. clone returns the result of super.clone(), or null after logging if that throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**      * 功能描述：乘机人信息校验数据对象  */ 
public class PassengerCheckInfoModel  extends CtripBusinessBean implements Cloneable
{ 
	public PassengerCheckInfoModel()
	{
		super();
		// PassengerListModel, which holds nearly the same fields, sets a different code.
		this.realServiceCode = "10002102";
	}
    		
	/** 
	 * 姓名（中文/必需/汉字/字母/数字） 
	 */ 
	@SerializeField(index=0, length=0, require=true,serverType="" , type=SerializeType.Dynamic , format="")
	public String passengerName = "";
		
	/** 
	 * 乘客类别（必需） 
	 */ 
	@SerializeField(index=1, length=0, require=true,serverType="BasicPassengerType" , type=SerializeType.Enum , format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;
		
	/** 
	 * 性别（必需） 
	 */ 
	@SerializeField(index=2, length=0, require=true,serverType="BasicGenderType" , type=SerializeType.Enum , format="0=Female=女;1=Male=男;2=UnKnown=未知")
	public BasicGenderTypeEnum genderType = BasicGenderTypeEnum.NULL;
		
	/** 
	 * 证件类型（详细见证件类型） 
	 */ 
	@SerializeField(index=3, length=0, require=true,serverType="BasicCardType" , type=SerializeType.Enum , format="1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他")
	public BasicCardTypeEnum credentialsType = BasicCardTypeEnum.NULL;
		
	/** 
	 * 证件号码（必需/字母/数字/_） 
	 */ 
	@SerializeField(index=4, length=0, require=true,serverType="" , type=SerializeType.Dynamic , format="")
	public String credentialsNo = "";
		
	/** 
	 * 生日（格式：yyyy-mm-dd） 
	 */ 
	@SerializeField(index=5, length=0, require=true,serverType="" , type=SerializeType.Date , format="")
	public String birthday = "";
		
	@Override
	public PassengerCheckInfoModel clone() {
		PassengerCheckInfoModel _result = null;
		try {
			// All fields are Strings or enum constants, so no field needs a separate copy.
			_result = (PassengerCheckInfoModel)super.clone();
		} catch (Exception e) {
			// On failure the exception is logged and null is returned.
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
