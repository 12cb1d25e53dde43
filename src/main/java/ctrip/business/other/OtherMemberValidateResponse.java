/*
 * Response bean for the phone-registration check. Its four fields are all optional: resultCode,
 * whose format string matches the field comment, the bound phone number, an experience value and a
 * user ID. Ints default to 0 and Strings to empty. The service code matches the request, and clone
 * uses the inherited clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 判断手机号是否已被注册
 * @sever OtherMemberValidate
*/
public class OtherMemberValidateResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 0:绑定 1:未绑定
	*/
	@SerializeField(require=false,length=0,index=0,format="0:绑定1:未绑定",type=SerializeType.Int4)
	public int resultCode = 0;
	/**
	 * 绑定的手机号
	*/
	@SerializeField(require=false,length=0,index=1,type=SerializeType.Dynamic)
	public String bindedMobilePhone = "";
	/**
	 * 点评经验值
	*/
	@SerializeField(require=false,length=0,index=2,format="",type=SerializeType.Int4)
	public int experience = 0;
	/**
	 * 用户Id
	*/
	@SerializeField(require=false,length=0,index=3,type=SerializeType.Dynamic)
	public String uid = "";
	
	public OtherMemberValidateResponse(){
		// OtherMemberValidateRequest sets the same code.
		realServiceCode="95004401";
	}
	 
	@Override
	public OtherMemberValidateResponse clone() {
		OtherMemberValidateResponse object = null;
		try {
			object = (OtherMemberValidateResponse) super.clone();
	 	}catch(Exception e){
			// Only the log records the failure; the caller receives null.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
