/*
 * Carries the credit-card part of an order submission: card info and type IDs, a fee rate, a
 * client flag and an amount, all optional. The fee rate is a String and the amount a PriceType,
 * yet both declare a Decimal server type with length 8. clone() relies on super.clone() alone.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CreditCardInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {
    public CreditCardInfoInOrderSubmitModel() {
        realServiceCode = "11000701";
    }

    @SerializeField(index = 0, require = false, length = 20, type = SerializeType.Default, format = "", serverType = "Int32")
    public int cardInfoID = 0;

    @SerializeField(index = 1, require = false, length = 2, type = SerializeType.Default, format = "", serverType = "Int32")
    public int cardTypeID = 0;

    @SerializeField(index = 2, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Decimal")
    public String cCardPayFeeRate = "";

    @SerializeField(index = 3, require = false, length = 1, type = SerializeType.Default, format = "", serverType = "Boolean")
    public boolean isClient = false;

    /**
     * amount is an object created per instance. Unlike DeliverInfoInOrderSubmitModel, which clones
     * its nested model explicitly, clone() here leaves this reference as super.clone() produced
     * it.
     */
    @SerializeField(index = 4, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Decimal")
    public PriceType amount = new PriceType();

    @Override
    public CreditCardInfoInOrderSubmitModel clone() {
        CreditCardInfoInOrderSubmitModel obj = null;
        try {
            obj = (CreditCardInfoInOrderSubmitModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
