/*
 * Returns the bank-card entries found by the card search, as CreditCardInInformationModel items in
 * a required list field. The constructor sets the realServiceCode shared with
 * PaymentCreditCardSearchRequest. clone takes the superclass copy and then replaces its list
 * reference with the result of BeanListCloner.cloneBeans on the original list.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.CreditCardInInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * PaymentCreditCardSearchResponse business bean
 * 
 */
public class PaymentCreditCardSearchResponse extends CtripBusinessBean implements Cloneable{

	/******************************************* Property Field *******************************************/
	/**
	 * @Field @creditCardList : 银行卡信息列表
	 */
	@SerializeField(index = 0, type=SerializeType.List, require = true, length = 0, format = "", serverType = "CreditCardInInformation")
	public ArrayList<CreditCardInInformationModel> creditCardList = new ArrayList<CreditCardInInformationModel>();

	/******************************************* Property Field *******************************************/
	

	/******************************************* ServiceCode Field *******************************************/
	public PaymentCreditCardSearchResponse(){
		super();
		realServiceCode = "31000601";
	}
	/******************************************* ServiceCode Field *******************************************/
	
	
	/******************************************* Deep Clone Field *******************************************/
	@Override
	public PaymentCreditCardSearchResponse clone(){
		PaymentCreditCardSearchResponse response = null;
		try{
			response = (PaymentCreditCardSearchResponse)super.clone();
			// Runs after super.clone, overwriting whatever list reference the copy received. An
			// exception here is caught below, and the copy is still returned with the reference it
			// already had.
			response.creditCardList = BeanListCloner.cloneBeans(creditCardList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		// Null only when super.clone itself threw.
		return response;
	}
	/******************************************* Deep Clone Field *******************************************/
}
