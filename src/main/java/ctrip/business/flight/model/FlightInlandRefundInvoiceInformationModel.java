/*
 * Carries one invoice entry in a domestic flight refund result: an index, a title and a body text.
 * clone copies the entry with super.clone() alone, logging any failure and returning null in that
 * case.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒旅-服务-机票动态组国内退票输出-发票信息 
 * */
public class FlightInlandRefundInvoiceInformationModel extends CtripBusinessBean
	implements Cloneable {

	/**
	 * 发票索引
	 * */ 
	@SerializeField(type = SerializeType.Int4, index = 0, require = false, serverType = "", length = 0, format = "")
	public int invoiceIndex = 0;
	/**
	 * 发票抬头
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "", length = 0, format = "")
	public String title = "";
	/**
	 * 发票内容
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "", length = 0, format = "")
	public String body = "";
	
    public FlightInlandRefundInvoiceInformationModel() {
        // This is the same service code as the refund delivery fee model, the other refund-output
        // bean in this package.
        realServiceCode = "10400902";
    }

    @Override
    public FlightInlandRefundInvoiceInformationModel clone() {
    	FlightInlandRefundInvoiceInformationModel cloneModel = null;
        try {
            // An int and two Strings need no deeper copying, so super.clone() produces the whole
            // copy.
            cloneModel = (FlightInlandRefundInvoiceInformationModel)super.clone();
        } catch (Exception e) {
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }	
    
}
