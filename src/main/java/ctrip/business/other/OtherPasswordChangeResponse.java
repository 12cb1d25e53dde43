/*
 * Response bean for the password change service, holding an integer result and a dynamic-length
 * message. It uses the same service code as OtherPasswordChangeRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 修改密码返回
 */
public class OtherPasswordChangeResponse extends CtripBusinessBean implements Cloneable{

	public OtherPasswordChangeResponse(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95003301";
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
	public OtherPasswordChangeResponse clone(){
		OtherPasswordChangeResponse other = null;
		try{
			// Both fields are an int and a String, so Object.clone needs no further copying here;
			// if it throws, the error is logged and null is returned.
			other = (OtherPasswordChangeResponse)super.clone();
		}catch(Exception e){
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
