/*
 * Request bean for non-member login. It has three required fields typed with SerializeType and an
 * empty serverType: an Int4 service version, a Dynamic device identifier uUID and a Dynamic
 * push-message deviceToken, all zero or empty until set. The constructor sets the service code
 * shared with OtherNonmemberLoginResponse, and clone uses the inherited clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 非会员登录
*/
public class OtherNonmemberLoginRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	*/
	@SerializeField(serverType="",require=true,length=0,index=0,format="",type=SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	 * 手机设备的唯一标识
	*/
	@SerializeField(serverType="",require=true,length=0,index=1,format="",type=SerializeType.Dynamic)
	public String uUID = "";
	/**
	 * 手机用于接收推送消息的token
	*/
	@SerializeField(serverType="",require=true,length=0,index=2,format="",type=SerializeType.Dynamic)
	public String deviceToken = "";
	
	public OtherNonmemberLoginRequest(){
		// OtherNonmemberLoginResponse sets the same code.
		realServiceCode="95003601";
	}
	 
	@Override
	public OtherNonmemberLoginRequest clone() {
		OtherNonmemberLoginRequest object = null;
		try {
			object = (OtherNonmemberLoginRequest) super.clone();
	 	}catch(Exception e){
			// Callers get null when cloning fails; the cause is logged.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
