/*
 * Response bean for the feedback add call. It has one optional boolean result, false by default,
 * and uses the same service code as OtherFeedbackAddRequest. clone goes through the inherited
 * clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 添加用户反馈信息
 * @sever OtherFeedbackAdd
*/
public class OtherFeedbackAddResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 结果,true表示成功
	 * @serverType Boolean
	*/
	@SerializeField(serverType="Boolean",require=false,length=1,index=0,format="",type=SerializeType.Default)
	public boolean result = false;
	
	public OtherFeedbackAddResponse(){
		realServiceCode="95000301";
	}
	 
	@Override
	public OtherFeedbackAddResponse clone() {
		OtherFeedbackAddResponse object = null;
		try {
			object = (OtherFeedbackAddResponse) super.clone();
	 	}catch(Exception e){
			// On failure the exception is logged and null returned.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
