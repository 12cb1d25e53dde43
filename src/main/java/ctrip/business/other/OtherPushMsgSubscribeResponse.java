/*
 * Response bean for the push subscription service, with an integer result code and its matching
 * message, both marked required. It shares its service code with OtherPushMsgSubscribeRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 广告、事件、公告消息返回
 */
public class OtherPushMsgSubscribeResponse extends CtripBusinessBean implements Cloneable{

	public OtherPushMsgSubscribeResponse(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95004301";
    }

	/**
	 * 1:    设备识别号为空; 2:    DeviceToken与 ClientID不一致  (仅用于Android); 3:    设备识别号格式不正确. (仅用于Android); 4:    服务端内部错误
	 */
	@SerializeField(format="1: 设备识别号为空, 2: DeviceToken与 ClientID不一致  (仅用于Android), 3: 设备识别号格式不正确. (仅用于Android), 4: 服务端内部错误",index=0,length=0,require=true,serverType="Int32",type=SerializeType.Int4)
	public int result;
	/**
	 * 错误码所对应的消息（参见Result的Range字段)
	 */
	@SerializeField(format="错误码所对应的消息（参见Result的Range字段)",index=1,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	public String resultMessage;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherPushMsgSubscribeResponse clone(){
		OtherPushMsgSubscribeResponse other = null;
		try{
			// Logs and yields null if super.clone fails.
			other = (OtherPushMsgSubscribeResponse)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
    	// 0 is not among the codes 1 to 4 listed for result, so a bean still holding this default
    	// carries none of the listed errors.
    	result = 0;
    	resultMessage = "";
    }
}
