/*
 * Carries the total number of invoices as one Int10 count. The non-order request with the same
 * service code uses flag 2 to ask for invoices. Clone returns a field copy, or null after the
 * failure is logged.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 发票类型
 */
public class MyInvoiceTypeModel extends CtripBusinessBean implements Cloneable{
 
	public MyInvoiceTypeModel() {
 		realServiceCode="95007301";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public MyInvoiceTypeModel clone() {
 		MyInvoiceTypeModel out = null;
 		try {
 			out = (MyInvoiceTypeModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 总数
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int totalCount  = 0;

}
