/*
 * Request bean for the password change service, carrying a service version, the old and new
 * passwords and a mobile number, all four marked required in their SerializeField tags. Its
 * service code matches OtherPasswordChangeResponse.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 修改密码
 */
public class OtherPasswordChangeRequest extends CtripBusinessBean implements Cloneable{

	public OtherPasswordChangeRequest(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95003301";
    }

	/**
	 * 服务版本
	 */
	@SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int serviceVersion;
	/**
	 * 旧密码
	 */
	@SerializeField(format="",index=1,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	public String oldPassword;
	/**
	 * 新密码
	 */
	@SerializeField(format="",index=2,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	public String passwordNew;
	/**
	 * 手机号码，默认传空值
	 */
	@SerializeField(format="",index=3,length=16,require=true,serverType="String",type=SerializeType.Default)
	public String mobilephone;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherPasswordChangeRequest clone(){
		OtherPasswordChangeRequest other = null;
		try{
			// The copy holds the same String references as this object; if super.clone throws, the
			// error is logged and null is returned.
			other = (OtherPasswordChangeRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
        // This block runs on every construction before the constructor body, so a freshly built
        // request holds empty strings rather than null in each required field.
        serviceVersion = 0;
        oldPassword = "";
        passwordNew = "";
        mobilephone = "";
    }
}
