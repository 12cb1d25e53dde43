/*
 * Wraps a single required PriceType ticket amount, the only serialized field, at index 0. clone()
 * relies on super.clone() without reassigning ticketAmount, and if that call throws it logs the
 * exception and returns null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PayTicketInformationExtModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType ticketAmount = new PriceType();

    public PayTicketInformationExtModel() {
        // PayThirdPartyInformationExtModel sets this same value.
        this.realServiceCode = "31000901";
    }

    @Override
    public PayTicketInformationExtModel clone() {
        PayTicketInformationExtModel cloneBeanObj = null;
        try {
            cloneBeanObj = (PayTicketInformationExtModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
