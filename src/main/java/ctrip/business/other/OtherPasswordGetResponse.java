/*
 * Response bean for the password retrieval service, with an integer result and a dynamic-length
 * message. It uses the same service code as OtherPasswordGetRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取密码返回
 */
public class OtherPasswordGetResponse extends CtripBusinessBean implements Cloneable{

	public OtherPasswordGetResponse(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95003401";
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
	public OtherPasswordGetResponse clone(){
		// other stays null unless super.clone succeeds, and that decides what is returned.
		OtherPasswordGetResponse other = null;
		try{
			other = (OtherPasswordGetResponse)super.clone();
		}catch(Exception e){
			// On a clone failure the exception goes to ExceptionLogger and the method returns null
			// instead of throwing.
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
