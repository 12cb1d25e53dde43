/*
 * Holds one saved invoice title: a long inforID typed Int20 and the title string, both required.
 * The constructor sets service code 95004601, and clone returns the copy from super.clone, or null
 * after logging if that throws.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 抬头
 */
public class CustomerUserInvoiceModel extends CtripBusinessBean implements Cloneable {

	/**
	 * inforID is a long, as are orderID and logisticID, the other Int20 fields in these models.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long inforID = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String title = "";
	
	public CustomerUserInvoiceModel() {
		super();
		realServiceCode = "95004601";
	}
	
	@Override
	public CustomerUserInvoiceModel clone() {
		CustomerUserInvoiceModel model = null;
		
		try {
			model = (CustomerUserInvoiceModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
