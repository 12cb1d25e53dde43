/*
 * Response bean for the short message service, holding a boolean result, tagged as Boolean with
 * length 1, and a dynamic-length message. It uses the same service code as
 * OtherShortMessageSendRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 发送短信返回
 */
public class OtherShortMessageSendResponse extends CtripBusinessBean implements Cloneable{

	public OtherShortMessageSendResponse(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95000401";
    }


	/**
	 * 结果
	 */
	@SerializeField(format="",index=0,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	public boolean result;
	/**
	 * 返回详细消息
	 */
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String resultMessage;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherShortMessageSendResponse clone(){
		OtherShortMessageSendResponse other = null;
		try{
			// A clone failure is logged and leaves null as the return value.
			other = (OtherShortMessageSendResponse)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
        result = false;
        resultMessage = "";
    }
}
