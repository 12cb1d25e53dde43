/*
 * Response bean with no fields of its own. It shares its service code with the matching request,
 * and clone() returns the superclass copy, or null after logging a failure.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentThirdPartySignatureSearchWithSaveIDResponse extends CtripBusinessBean implements Cloneable { 

	public PaymentThirdPartySignatureSearchWithSaveIDResponse(){
		realServiceCode = "31001002";
	}

	@Override
	public PaymentThirdPartySignatureSearchWithSaveIDResponse clone(){    
		PaymentThirdPartySignatureSearchWithSaveIDResponse ret = null;
		try{
			ret = (PaymentThirdPartySignatureSearchWithSaveIDResponse)super.clone();
		}catch(Exception exception){
			ExceptionLogger.logException("Exception", exception);
		} 
		return ret;
	}
}
