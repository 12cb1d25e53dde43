/*
 * Response bean for the nonmember registration service, carrying an integer result and a
 * dynamic-length message, both optional in their SerializeField tags. It sets the same service
 * code as OtherNonmemberRegisterRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 游客注册账号返回
 */
public class OtherNonmemberRegisterResponse extends CtripBusinessBean implements Cloneable{
	public OtherNonmemberRegisterResponse(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95003701";
    }
	/**
	 * 结果
	 */
	@SerializeField(format="",index=0,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int result;
	/**
	 * 返回详细消息
	 */
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String resultMessage;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherNonmemberRegisterResponse clone(){
		OtherNonmemberRegisterResponse other = null;
		try{
			// Object.clone copies both fields directly, so the copy refers to the same
			// resultMessage string as this object.
			other = (OtherNonmemberRegisterResponse)super.clone();
		}catch(Exception e){
			// On failure the error is logged and null is returned instead of throwing.
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
    	result = 0;
        resultMessage = "";
    }
}
