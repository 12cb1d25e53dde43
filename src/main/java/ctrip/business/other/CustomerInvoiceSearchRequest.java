/*
 * Request bean that sends only a service version under realServiceCode "95004601", matching
 * CustomerInvoiceSearchResponse. With a single int field, clone() needs nothing beyond
 * super.clone(); an exception there is logged and the method returns null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerInvoiceSearchRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0,type = SerializeType.Int4, serverType = "", require = true, length = 0 )
	public int serviceVersion = 0;
	
	public  CustomerInvoiceSearchRequest(){
		super();
		realServiceCode = "95004601";
	}

	@Override
    public CustomerInvoiceSearchRequest clone()
    {
		CustomerInvoiceSearchRequest cloneRequest = null;
		try {
			cloneRequest = (CustomerInvoiceSearchRequest)super.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		    
        return cloneRequest;
    }
}
