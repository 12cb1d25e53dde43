/*
 * Request bean that asks whether a phone number is already registered. It carries a required Int4
 * service version and a required Dynamic phoneNumber; its annotations give no serverType. The
 * constructor sets the service code shared with OtherMemberValidateResponse, and clone uses the
 * inherited clone.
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
public class OtherMemberValidateRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	*/
	@SerializeField(require=true,length=0,index=0,format="",type=SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	 * 手机号
	*/
	@SerializeField(require=true,length=0,index=1,type=SerializeType.Dynamic)
	public String phoneNumber = "";
	
	public OtherMemberValidateRequest(){
		// The response class sets this same code.
		realServiceCode="95004401";
	}
	 
	@Override
	public OtherMemberValidateRequest clone() {
		OtherMemberValidateRequest object = null;
		try {
			object = (OtherMemberValidateRequest) super.clone();
	 	}catch(Exception e){
			// A failed clone is logged and returns null.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
