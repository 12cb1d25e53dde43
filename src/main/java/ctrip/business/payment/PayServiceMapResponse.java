/*
 * Holds the reply to the mapped pay-service call: a result flag (0 normal, 1 failure, per its
 * format), an optional message, and a required head and optional body as strings. Its constructor
 * sets the same realServiceCode as PayServiceMapRequest. clone relies on the superclass copy
 * alone, because no field holds a nested bean.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * PayServiceMapResponse business bean
 * 
 */
public class PayServiceMapResponse extends CtripBusinessBean implements Cloneable{

	/******************************************* Property Field *******************************************/
	/**
	 * @Field @result : 结果标识
	 */
	@SerializeField(index = 0, type=SerializeType.Int4, require = true, length = 0, format = "0=正常  1=失败")
	public int result = 0;

	/**
	 * @Field @resultMessage : 结果消息
	 */
	@SerializeField(index = 1, type=SerializeType.Dynamic, require = false, length = 0)
	public String resultMessage = "";

	/**
	 * @Field @resultHead : 结果头
	 */
	@SerializeField(index = 2, type=SerializeType.Dynamic10, require = true, length = 0)
	public String resultHead = "";

	/**
	 * @Field @resultBody : 结果体
	 */
	@SerializeField(index = 3, type=SerializeType.Dynamic10, require = false, length = 0)
	public String resultBody = "";

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public PayServiceMapResponse(){
		super();
		// Set after super() so this class's value is the one left on the bean; it matches
		// PayServiceMapRequest.
		realServiceCode = "31000701";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public PayServiceMapResponse clone(){
		// Remains null if super.clone throws, and that null is what the method returns.
		PayServiceMapResponse response = null;
		try{
			response = (PayServiceMapResponse)super.clone();
		}catch(Exception e){
			// Logged only; callers must handle a null result rather than an exception.
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
