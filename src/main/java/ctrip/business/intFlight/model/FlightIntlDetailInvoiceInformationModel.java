/*
 * Holds one invoice option for the detail view. invoiceType is 1 for a travel-package invoice and
 * 2 for an ordinary one, and invoiceName is its display name.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 发票信息
 *
 */
public class FlightIntlDetailInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
	/** 发票类型;1=旅行套餐发票;2=普通发票 */
	@SerializeField(type = SerializeType.Int4, index = 0 , format = "1=旅行套餐发票;2=普通发票")
	public int invoiceType = 0;
	
	/** 发票名称 */
    @SerializeField(type = SerializeType.Dynamic, index = 1)
    public String invoiceName = "";
    
    /**
     * Sets the inherited realServiceCode to a fixed code.
     */
    public FlightIntlDetailInvoiceInformationModel() {
        realServiceCode = "11000302";
    }
    
    @Override
    public FlightIntlDetailInvoiceInformationModel clone(){
    	FlightIntlDetailInvoiceInformationModel cloneBean = null;
        try {
            // With only an int and a String, super.clone() is the whole copy. A thrown exception
            // is logged and null is returned.
            cloneBean = (FlightIntlDetailInvoiceInformationModel) super.clone();
        }catch (Exception e){
            ExceptionLogger.logException("Exception", e);
        }
        
        return cloneBean;
    }
}
