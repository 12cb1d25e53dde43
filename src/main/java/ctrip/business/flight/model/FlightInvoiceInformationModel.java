/*
 * Holds one invoice entry in three fields: invoiceIndex decides whether title and body hold the
 * invoice type and header or a list or detail title and content. clone() copies it through
 * super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInvoiceInformationModel extends CtripBusinessBean implements Cloneable{

	public FlightInvoiceInformationModel() {
		// This is the same code that FlightOrderCouponInformationModel sets in its constructor.
		realServiceCode = "10200301";
	}
	
	// 1.Code of extension specifies in index 2
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int invoiceIndex = 0;
	
	// 2.在invoiceIndex==0的时候，此字段为发票类型。在InvoiceIndex!=0的时候，此字段为清单或详细信息标题
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String title = "";
	
	// 3.在invoiceIndex==0的时候，此字段为发票抬头。在InvoiceIndex!=0的时候，此字段为清单或详细信息内容
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String body = "";
	
	/**
	 * If super.clone() throws, the exception is logged and null is returned instead of a copy.
	 */
	@Override
	public FlightInvoiceInformationModel clone() {
		FlightInvoiceInformationModel cloneValue = null;
		try {
			cloneValue = (FlightInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}
}
