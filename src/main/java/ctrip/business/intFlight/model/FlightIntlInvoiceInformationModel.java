/*
 * Holds invoice details. invoiceIndex picks the kind, 1 for travel package and 2 for ordinary, and
 * is the only required field. invoiceTypeName names the kind, and title and body hold the invoice
 * header and content. Unlike FlightIntlDetailInvoiceInformationModel, it carries header and
 * content text as well as the name.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightIntlInvoiceInformationModel extends CtripBusinessBean implements Cloneable{
    /** 发票类型;1=旅行套餐发票;2=普通发票*/
    @SerializeField (type = SerializeType.Int4, index = 0, require = true, format = "1=旅行套餐发票;2=普通发票")
    public int invoiceIndex = 0;

    /**
     * 发票名称
     */
    @SerializeField (type = SerializeType.Dynamic, index = 1, require = false)
    public String invoiceTypeName = "";

    /**
     * 发票抬头
     */
    @SerializeField (type = SerializeType.Dynamic, index = 2, require = false)
    public String title = "";

    /**
     * 发票内容
     */
    @SerializeField (type = SerializeType.Dynamic, index = 3, require = false)
    public String body = "";

    /**
     * Sets the inherited realServiceCode. No other model in this package uses this code.
     */
    public FlightIntlInvoiceInformationModel() {
        this.realServiceCode = "11000701";
    }

    @Override
    public FlightIntlInvoiceInformationModel clone() {
        FlightIntlInvoiceInformationModel cloneBean = null;
        try {
            // An int and three Strings need no deeper copy. If super.clone() throws, the error is
            // logged and null is returned.
            cloneBean = (FlightIntlInvoiceInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneBean;
    }
}
