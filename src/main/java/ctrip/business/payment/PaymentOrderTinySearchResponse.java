/*
 * Reply to the small order lookup, giving the order's name, its currency code and its price. The
 * constructor sets the same service code as PaymentOrderTinySearchRequest. clone() only calls
 * super.clone() and does not replace price, so the copy holds whatever super.clone() leaves in
 * that field.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentOrderTinySearchResponse extends CtripBusinessBean implements Cloneable {

    public PaymentOrderTinySearchResponse() {
        realServiceCode = "31000701";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String orderName = "";

    /**
     * Code4 is the serialize type used here for the currency code.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type =SerializeType.Code4)
    public String currency = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    @Override
    public PaymentOrderTinySearchResponse clone() {
        // Null is returned if super.clone() throws.
        PaymentOrderTinySearchResponse bean = null;
        try {
            bean = (PaymentOrderTinySearchResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }
}
