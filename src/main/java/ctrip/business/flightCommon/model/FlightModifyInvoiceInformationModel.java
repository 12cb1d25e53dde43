/*
 * Holds one invoice entry for a flight change: a required index and a required print title, with
 * clone() returning a field copy or null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航变发票信息
 */
public class FlightModifyInvoiceInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightModifyInvoiceInformationModel(){
		// Same service code string as FlightModifyDeliveryInformationModel.
		realServiceCode = "13001502";
	}

	/**
	 * 发票索引
	 */
	@SerializeField(format="",index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
	public int invoiceIndex = 0;

	/**
	 * 发票打印抬头
	 */
	@SerializeField(format="",index=1, length=0, require=true, serverType="", type=SerializeType.Dynamic)
	public String title = "";

	/**
	 * 克隆自己
	 */
	@Override
	public FlightModifyInvoiceInformationModel clone(){
		FlightModifyInvoiceInformationModel model = null;

		try{
			model = (FlightModifyInvoiceInformationModel)super.clone();
		}catch(Exception e){
			// A failed clone is only logged; the caller receives null.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
