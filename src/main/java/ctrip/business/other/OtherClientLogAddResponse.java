/*
 * Response bean for the client-log add call. It holds one optional boolean outcome that starts
 * false, uses the same service code as OtherClientLogAddRequest, and clones through the inherited
 * clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 添加用户日志信息
 * @sever OtherClientLogAdd
*/
public class OtherClientLogAddResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 结果,true表示成功
	 * @serverType Boolean
	*/
	@SerializeField(serverType="Boolean",require=false,length=1,index=0,format="",type=SerializeType.Default)
	public boolean result = false;
	
	public OtherClientLogAddResponse(){
		realServiceCode="95000201";
	}
	 
	@Override
	public OtherClientLogAddResponse clone() {
		OtherClientLogAddResponse object = null;
		try {
			object = (OtherClientLogAddResponse) super.clone();
	 	}catch(Exception e){
			// The exception is swallowed after logging, so a failed clone returns null instead of
			// throwing.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
