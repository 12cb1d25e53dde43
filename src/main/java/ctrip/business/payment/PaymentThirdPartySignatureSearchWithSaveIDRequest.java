/*
 * Request bean with no fields of its own. The constructor sets realServiceCode to the value its
 * paired response also uses, and clone() returns the superclass copy, or null after logging a
 * failure.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentThirdPartySignatureSearchWithSaveIDRequest extends CtripBusinessBean implements Cloneable { 

	public PaymentThirdPartySignatureSearchWithSaveIDRequest(){
		realServiceCode = "31001002";
	}

	@Override
	public PaymentThirdPartySignatureSearchWithSaveIDRequest clone(){    
		PaymentThirdPartySignatureSearchWithSaveIDRequest ret = null;
		try{
			ret = (PaymentThirdPartySignatureSearchWithSaveIDRequest)super.clone();
		}catch(Exception exception){
			ExceptionLogger.logException("Exception", exception);
		} 
		return ret;
	}
}
