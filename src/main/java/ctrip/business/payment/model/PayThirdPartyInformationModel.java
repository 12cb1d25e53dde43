/*
 * Describes one third-party payment: payment-way ID, type ID, sub-type ID, type code, card number
 * and amount, at serialize indexes 0 to 5. Only thirdPayCardNum is marked require = false; every
 * other field is required. clone() relies on super.clone() alone, with no field reassigned, so
 * thirdAmount stays as that call leaves it; an exception is logged and null returned.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PayThirdPartyInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paymentWayID = "";

    /**
     * Typed Int10, while thirdSubTypeID below is Int4, so the two IDs go through different integer
     * serialize types.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int thirdTypeID = 0;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int thirdSubTypeID = 0;

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String thirdTypeCode = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String thirdPayCardNum = "";

    /**
     * Defaults to a fresh PriceType, so a newly built bean never holds a null amount.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType thirdAmount = new PriceType();

    public PayThirdPartyInformationModel() {
        this.realServiceCode = "31000301";
    }

    @Override
    public PayThirdPartyInformationModel clone() {
        PayThirdPartyInformationModel cloneBeanObj = null;
        try {
            cloneBeanObj = (PayThirdPartyInformationModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
