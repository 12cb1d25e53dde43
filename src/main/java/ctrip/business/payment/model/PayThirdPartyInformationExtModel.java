/*
 * Carries a payment-way ID and a PriceType amount, serialized in that order at indexes 0 and 1.
 * clone() copies the bean through super.clone() only, so thirdAmount is left as that call sets it;
 * on any exception it logs and returns null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PayThirdPartyInformationExtModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paymentWayID = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType thirdAmount = new PriceType();

    public PayThirdPartyInformationExtModel() {
        // PayTicketInformationExtModel sets this same value.
        this.realServiceCode = "31000901";
    }

    @Override
    public PayThirdPartyInformationExtModel clone() {
        PayThirdPartyInformationExtModel cloneBeanObj = null;
        try {
            cloneBeanObj = (PayThirdPartyInformationExtModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
