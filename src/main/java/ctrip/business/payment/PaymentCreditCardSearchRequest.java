/*
 * Asks for bank-card information of one card type. It carries a service version, a platform code
 * (1 to 7 per its field docs), a card type ID and a card-type category enum, all marked required.
 * Defaults are zero and PaymentCardTypeCategoryEnum.NULL, so a request left unset carries those
 * placeholder values. The constructor sets the realServiceCode also used by
 * PaymentCreditCardSearchResponse. clone returns a superclass copy, which needs no further steps
 * because the fields are ints and an enum constant.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * PaymentCreditCardSearchRequest business bean
 * 
 */
public class PaymentCreditCardSearchRequest extends CtripBusinessBean implements Cloneable{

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
	 * @Field @cardTypeCategory : 卡类型名称<br>
	1 = CCD = 直连信用卡;<br>
	2 = CCY = 银联非标准信用卡;<br>
	3 = DC = 银联储蓄卡;<br>
	 */
	@SerializeField(index = 3, type=SerializeType.Enum, require = true, length = 0, format = "1 = CCD = 直连信用卡;2 = CCY = 银联非标准信用卡;3 = DC = 银联储蓄卡", serverType = "PaymentCardTypeCategory")
	public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public PaymentCreditCardSearchRequest(){
		super();
		// Same value as PaymentCreditCardSearchResponse sets; assigned after super() so it
		// overrides any superclass default.
		realServiceCode = "31000601";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public PaymentCreditCardSearchRequest clone(){
		// Null unless super.clone succeeds.
		PaymentCreditCardSearchRequest response = null;
		try{
			response = (PaymentCreditCardSearchRequest)super.clone();
		}catch(Exception e){
			// The error is logged and swallowed, so a failed clone shows up only as a null return.
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
