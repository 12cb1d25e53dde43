/*
 * Carries the outcome of the card update: an optional message and a result code. Per its field
 * docs, 0 is success, 1 means opening failed with nothing updated, and 2 means opening succeeded
 * but the number update failed, so 2 is a partial success rather than a plain failure. The
 * constructor sets the same realServiceCode as the update request, and clone is the superclass
 * copy.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * PaymentCreditCardUpdateResponse business bean
 * 
 */
public class PaymentCreditCardUpdateResponse extends CtripBusinessBean implements Cloneable{

	/******************************************* Property Field *******************************************/
	/**
	 * @Field @result : 返回值<br>
	0 = 成功;<br>
	1 = 开通失败，没有更新;<br>
	2 = 开通成功，号码更新失败<br>
	 */
	@SerializeField(index = 0, type=SerializeType.Int4, require = true, length = 0, format = "0 = 成功;1 = 开通失败，没有更新;2 = 开通成功，号码更新失败", serverType = "")
	public int result = 0;

	/**
	 * @Field @resultMessage : 返回消息
	 */
	@SerializeField(index = 1, type=SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "")
	public String resultMessage = "";

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public PaymentCreditCardUpdateResponse(){
		super();
		// Set after super() to the code shared with PaymentCreditCardUpdateRequest.
		realServiceCode = "31000501";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public PaymentCreditCardUpdateResponse clone(){
		// Null unless super.clone succeeds.
		PaymentCreditCardUpdateResponse response = null;
		try{
			response = (PaymentCreditCardUpdateResponse)super.clone();
		}catch(Exception e){
			// The exception is logged and swallowed; a null return is the only sign of failure.
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
