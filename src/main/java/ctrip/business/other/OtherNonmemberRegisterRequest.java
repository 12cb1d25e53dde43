/*
 * Request bean for the nonmember registration service, holding a service version and an optional
 * mobile number whose SerializeField tags fix each field's index, length and server type. The
 * constructor sets the same service code string that OtherNonmemberRegisterResponse uses.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 游客注册账号
 */
public class OtherNonmemberRegisterRequest extends CtripBusinessBean implements Cloneable{
	public OtherNonmemberRegisterRequest(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95003701";
    }
	/**
	 * 服务版本
	 */
	@SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int serviceVersion;
	/**
	 * 手机号码
	 */
	@SerializeField(format="",index=1,length=16,require=false,serverType="String",type=SerializeType.Default)
	public String mobilephone;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherNonmemberRegisterRequest clone(){
		OtherNonmemberRegisterRequest other = null;
		try{
			other = (OtherNonmemberRegisterRequest)super.clone();
		}catch(Exception e){
			// A failed super.clone is only logged, so the method then returns null and callers
			// have to check for it.
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
        serviceVersion = 0;
        mobilephone = "";
    }
}
