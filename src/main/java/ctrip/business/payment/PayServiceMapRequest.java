/*
 * Carries a mapped pay-service call: a service version, the service code being requested, and a
 * head and body as strings, with the head required and the body optional per their annotations.
 * The constructor sets a realServiceCode that PayServiceMapResponse also uses. clone returns the
 * superclass copy as is, since every field is an int or a String and none needs a nested copy.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * PayServiceMapRequest business bean
 * 
 */
public class PayServiceMapRequest extends CtripBusinessBean implements Cloneable{

	/******************************************* Property Field *******************************************/
	/**
	 * @Field @serviceVersion : 服务版本
	 */
	@SerializeField(index = 0, type=SerializeType.Int4, require = true, length = 0, format = "")
	public int serviceVersion = 0;

	/**
	 * @Field @serviceCode :请求的服务码
	 */
	@SerializeField(index = 1, type=SerializeType.Dynamic, require = true, length = 0)
	public String serviceCode = "";

	/**
	 * @Field @head : 请求头
	 */
	@SerializeField(index = 2, type=SerializeType.Dynamic10, require = true, length = 0)
	public String head = "";

	/**
	 * @Field @body : 请求体
	 */
	@SerializeField(index = 3, type=SerializeType.Dynamic10, require = false, length = 0)
	public String body = "";

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public PayServiceMapRequest(){
		super();
		// Fixed per class and separate from the serviceCode field, which carries the code of the
		// service being asked for; the same value appears in PayServiceMapResponse.
		realServiceCode = "31000701";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public PayServiceMapRequest clone(){
		// Left null when the superclass clone fails.
		PayServiceMapRequest response = null;
		try{
			response = (PayServiceMapRequest)super.clone();
		}catch(Exception e){
			// The exception is logged, not rethrown, so the method returns null instead of a copy.
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
