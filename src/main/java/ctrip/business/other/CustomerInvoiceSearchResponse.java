/*
 * Response bean with a record count and a list of CustomerUserInvoiceModel entries for
 * realServiceCode "95004601". clone() copies via super.clone() and then reassigns the list from
 * BeanListCloner.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class CustomerInvoiceSearchResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * A separate field from the list; nothing in this class keeps it equal to invoiceList.size().
	 */
	@SerializeField(format = "", index = 0,type = SerializeType.Int4, serverType = "Int32", require = true, length = 0 )
	public int recordCount = 0;
	
	@SerializeField(format = "", index = 1,type = SerializeType.List, serverType = "CustomerUserInvoice", require = false, length = 0 )
	public ArrayList<CustomerUserInvoiceModel> invoiceList = new ArrayList<CustomerUserInvoiceModel>();
	
	public  CustomerInvoiceSearchResponse(){
		super();
		realServiceCode = "95004601";
	}

	@Override
    public CustomerInvoiceSearchResponse clone()
    {
		CustomerInvoiceSearchResponse cloneResponse = null;
		try {
			cloneResponse = (CustomerInvoiceSearchResponse)super.clone();
			// The copy gets the list cloneBeans returns, not the value super.clone() left in the
			// field. If this throws, the copy built so far is still returned after logging.
			cloneResponse.invoiceList = BeanListCloner.cloneBeans(invoiceList);
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		  
        return cloneResponse;
    }
}
