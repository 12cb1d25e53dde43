/*
 * Stores a passenger entry for an order: id, name, birthday, passport number and type, telephone,
 * two FFP card numbers, gender, nationality and ticket type. passportType, gender and ticketType
 * are plain ints, not the enum types other models here use, so no format string lists their
 * values. Nationality is declared as a required String of length 2.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**      * 功能描述：乘客信息数据对象  */ 
public class PassengerInfoModel  extends CtripBusinessBean implements Cloneable
{ 
	public PassengerInfoModel()
	{
		super();
		// OrderInfoModel and PriceInfoModel set the same code.
		this.realServiceCode = "10401001";
	}
    		
	/** 
	 * 乘机人ID 
	 */ 
	@SerializeField(index=0, length=10, require=true,serverType="Int32" , type=SerializeType.Default , format="")
	public int passengerId = 0;
		
	/** 
	 * 乘机人姓名 
	 */ 
	@SerializeField(index=1, length=0, require=true , type=SerializeType.Dynamic)
	public String passengerName = "";
		
	/** 
	 * 乘机人生日 
	 */ 
	@SerializeField(index=2, length=8, require=true,serverType="DateTime" , type=SerializeType.Default)
	public String birthDay = "";
		
	/** 
	 * 护照号 
	 */ 
	@SerializeField(index=3, length=0, require=true , type=SerializeType.Dynamic)
	public String passportNo = "";
		
	/** 
	 * 证件类型 
	 */ 
	@SerializeField(index=4, length=4, require=true,serverType="Int32" , type=SerializeType.Default , format="")
	public int passportType = 0;
		
	/** 
	 * 电话 
	 */ 
	@SerializeField(index=5, length=0, require=false , type=SerializeType.Dynamic)
	public String telephone = "";
		
	/** 
	 * FFC卡号 
	 */ 
	@SerializeField(index=6, length=0, require=false , type=SerializeType.Dynamic)
	public String fFPCardNo1 = "";
		
	/** 
	 * FFC卡号 
	 */ 
	@SerializeField(index=7, length=0, require=false , type=SerializeType.Dynamic)
	public String fFPCardNo2 = "";
		
	/** 
	 * 性别 
	 */ 
	@SerializeField(index=8, length=1, require=true,serverType="Int32" , type=SerializeType.Default , format="")
	public int gender = 0;
		
	/** 
	 * 国籍 
	 */ 
	@SerializeField(index=9, length=2, require=true,serverType="String" , type=SerializeType.Default)
	public String nationality = "";
		
	/** 
	 * 乘机人类型 
	 */ 
	@SerializeField(index=10, length=4, require=false,serverType="Int32" , type=SerializeType.Default , format="")
	public int ticketType = 0;
		
	@Override
	public PassengerInfoModel clone() {
		PassengerInfoModel _result = null;
		try {
			// Only ints and Strings are held, so the copy needs no further cloning field by field.
			_result = (PassengerInfoModel)super.clone();
		} catch (Exception e) {
			// The exception is logged, and the method falls through to return null.
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
