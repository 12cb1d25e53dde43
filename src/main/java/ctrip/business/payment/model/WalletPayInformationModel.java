/*
 * Carries a payment-way ID, amount, required password and optional verify code, at indexes 0 to 3.
 * The last three fields match PayTravelTicketModel's password, verifyCode and amount, but here
 * paymentWayID takes the place of that model's ticket ID and type. clone() uses super.clone()
 * only; it logs any exception and returns null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class WalletPayInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paymentWayID = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType amount = new PriceType();

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String password = "";

    /**
     * The only field here marked require = false.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String verifyCode = "";

    public WalletPayInformationModel() {
        this.realServiceCode = "31000301";
    }

    @Override
    public WalletPayInformationModel clone() {
        WalletPayInformationModel cloneBeanObj = null;
        try {
            cloneBeanObj = (WalletPayInformationModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
