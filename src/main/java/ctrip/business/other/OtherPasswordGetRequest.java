/*
 * Request bean for the password retrieval service, carrying a service version and a mobile number,
 * both required by their SerializeField tags. It shares its service code with
 * OtherPasswordGetResponse.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取密码
 */
public class OtherPasswordGetRequest extends CtripBusinessBean implements Cloneable{

	public OtherPasswordGetRequest(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95003401";
    }

	/**
	 * 服务版本
	 */
	@SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int serviceVersion;
	/**
	 * 手机号码
	 */
	@SerializeField(format="",index=1,length=16,require=true,serverType="String",type=SerializeType.Default)
	public String mobilephone;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherPasswordGetRequest clone(){
		OtherPasswordGetRequest other = null;
		try{
			other = (OtherPasswordGetRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
        // Zero and the empty string are what a new request holds until the caller sets
        // mobilephone, whose tag gives a length of 16.
        serviceVersion = 0;
        mobilephone = "";
    }
}
