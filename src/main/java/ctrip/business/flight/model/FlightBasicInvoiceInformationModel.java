/*
 * Holds an invoice detail entry as two optional strings, a title and a body, serialized at indices
 * 0 and 1. clone() returns a field-by-field copy, which needs nothing more because both fields are
 * immutable Strings.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票. -机建售卖费发票详情信息
 */
public class FlightBasicInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Sets the same realServiceCode string as FlightChangeSummaryInformationModel.
	 */
	public FlightBasicInvoiceInformationModel(){
		this.realServiceCode="10200301";
	}
	@SerializeField(type=SerializeType.Dynamic,index=0,length=0,require=false,serverType="",format="")
	public String title="";
	@SerializeField(type=SerializeType.Dynamic,index=1,length=0,require=false,serverType="",format="")
	public String body="";

	/**
	 * 克隆当前对象
	 */
	@Override
	public FlightBasicInvoiceInformationModel clone() {
		// Left null if super.clone() throws, in which case the exception is logged and null is
		// returned.
		FlightBasicInvoiceInformationModel m = null;
		try {
			//先调用Object的方法进行浅拷贝
			m = (FlightBasicInvoiceInformationModel) super.clone();
		} catch (Exception e) {
			//记录异常信息
			ExceptionLogger.logException("Exception", e);
		}
		return m;
	}
}
