/*
 * Carries invoice details for order submission: a title, remarks and an amount, serialized at
 * indexes 0 to 2. clone returns a super.clone copy, or null after logging an exception.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构InvoiceInfoInOrderSubmit<br>
 * 发票信息
 */
public class InvoiceInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {

	/**
	 * title and remarks are optional Dynamic strings that start empty.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String title = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String remarks = "";

	/**
	 * amount is a PriceType but is tagged with a Decimal server type and length 8. It starts as a
	 * new instance.
	 */
	@SerializeField(format = "", index = 2, length = 8, require = false, type = SerializeType.Default, serverType = "Decimal")
	public PriceType amount = new PriceType();


    public InvoiceInfoInOrderSubmitModel() {
    	realServiceCode = "11000701";
    }

    @Override
    public InvoiceInfoInOrderSubmitModel clone() {
        InvoiceInfoInOrderSubmitModel o = null;
        try {
            // Only super.clone runs here. On an exception, o stays null.
            o = (InvoiceInfoInOrderSubmitModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
