/*
 * Requests an update for one bank card. Alongside the service version, platform code, card type ID
 * and card-type category, it carries an optional card info ID and a required mobile phone number.
 * The constructor sets the realServiceCode that PaymentCreditCardUpdateResponse also uses. clone
 * returns the superclass copy with no further steps, since every field is an int, a String or an
 * enum constant.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * PaymentCreditCardUpdateRequest business bean
 * 
 */
public class PaymentCreditCardUpdateRequest extends CtripBusinessBean implements Cloneable{

	/******************************************* Property Field *******************************************/
	/**
	 * @Field @serviceVersion : 服务版本号
	 */
	@SerializeField(index = 0, type=SerializeType.Int4, require = true, length = 0, format = "", serverType = "")
	public int serviceVersion = 0;

	/**
	 * @Field @platform : 版本标志<br>
	1_=IOS_Native;<br>
	2_=Android_Native;<br>
	3_=IOS_Hybrid;<br>
	4_=Android_Hybrid;<br>
	5_=H5;<br>
	6_=WindowsPhone_Native;<br>
	7_=WindowsPhone_Hybrid<br>
	 */
	@SerializeField(index = 1, type=SerializeType.Int4, require = true, length = 0, format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", serverType = "")
	public int platform = 0;

	/**
	 * @Field @cardTypeID : 卡类型ID
	 */
	@SerializeField(index = 2, type=SerializeType.Int10, require = true, length = 0, format = "", serverType = "")
	public int cardTypeID = 0;

	/**
	 * @Field @cardInfoId : 银行卡ID
	 */
	@SerializeField(index = 3, type=SerializeType.Int10, require = false, length = 0, format = "", serverType = "")
	public int cardInfoId = 0;

	/**
	 * @Field @cardTypeCategory : 卡类型名称<br>
	1 = 直连信用卡;<br>
	2 = 银联信用卡;<br>
	3 = 银联储蓄卡<br>
	 */
	@SerializeField(index = 4, type=SerializeType.Enum, require = true, length = 0, format = "1 = 直连信用卡;2 = 银联信用卡;3 = 银联储蓄卡", serverType = "PaymentCardTypeCategory")
	public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;

	/**
	 * @Field @mobilephone : 手机号码
	 */
	@SerializeField(index = 5, type=SerializeType.Dynamic, require = true, length = 0, format = "", serverType = "")
	public String mobilephone = "";

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public PaymentCreditCardUpdateRequest(){
		super();
		// Assigned after super() so this value overrides any superclass default; it equals the one
		// in PaymentCreditCardUpdateResponse.
		realServiceCode = "31000501";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public PaymentCreditCardUpdateRequest clone(){
		// Stays null if the superclass clone throws.
		PaymentCreditCardUpdateRequest response = null;
		try{
			response = (PaymentCreditCardUpdateRequest)super.clone();
		}catch(Exception e){
			// Logged without rethrowing, so a failed clone returns null to the caller.
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
