/*
 * Response bean for non-member login, with four required fields. clientId and userID are Strings
 * with length 20 and Default type. isMember uses SerializeType.Boolean, and authentication uses
 * Dynamic. Defaults are empty strings and false. The service code matches
 * OtherNonmemberLoginRequest, and clone copies through the inherited clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 非会员登录
*/
public class OtherNonmemberLoginResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 客户端id
	 * @serverType String
	*/
	@SerializeField(serverType="String",require=true,length=20,index=0,format="",type=SerializeType.Default)
	public String clientId = "";
	/**
	 * 用户id
	 * @serverType String
	*/
	@SerializeField(serverType="String",require=true,length=20,index=1,format="",type=SerializeType.Default)
	public String userID = "";
	/**
	 * 当前用户是否是会员
	*/
	@SerializeField(serverType="",require=true,length=0,index=2,format="",type=SerializeType.Boolean)
	public boolean isMember = false;
	/**
	 * 验证当前用户的加密串
	*/
	@SerializeField(serverType="",require=true,length=0,index=3,format="",type=SerializeType.Dynamic)
	public String authentication = "";
	
	public OtherNonmemberLoginResponse(){
		// The request class sets this same code.
		realServiceCode="95003601";
	}
	 
	@Override
	public OtherNonmemberLoginResponse clone() {
		OtherNonmemberLoginResponse object = null;
		try {
			object = (OtherNonmemberLoginResponse) super.clone();
	 	}catch(Exception e){
			// After logging, null is returned rather than a partial copy.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
