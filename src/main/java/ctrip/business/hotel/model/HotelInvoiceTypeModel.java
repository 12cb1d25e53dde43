/*
 * Holds an invoice content type code and a remark for service code 15020102; its format string
 * lists the code values 1 and 2. clone returns the super.clone() copy, or null after logging if
 * that throws.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 發票類型
 * 服務編碼：15020102
 *
 */
public class HotelInvoiceTypeModel extends CtripBusinessBean implements
		Cloneable{
	
	/**
	 * 发票内容类型
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int4, index=0, length=0, require=true, format="1 = 代订房费;2 = 代订住宿费")
	public int invoiceBody = 0;
	
	/**
	 * 发票内容备注
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=1, length=0, require=true, format="")
	public String invoiceRemark = "";
	
	/**
	 * DefaultConstructor
	 */
	public HotelInvoiceTypeModel() {
		super();
		// Same service code as the delivery mode and limit models.
		realServiceCode = "15020102";
	}
	
	@Override
	public HotelInvoiceTypeModel clone() {
		HotelInvoiceTypeModel o = null;
		try{
			// Both fields are an int and an immutable String, so nothing needs replacing in the
			// copy.
			o = (HotelInvoiceTypeModel)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
