/*
 * Reports a wallet's state: payment-way ID, cash balance, frozen cash balance and two int status
 * codes, all required, at indexes 0 to 4. clone() uses super.clone() only, and the two PriceType
 * balances are not reassigned. Any exception is logged and null returned.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class WalletInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paymentWayID = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType cashBalance = new PriceType();

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType cashFrozenBalance = new PriceType();

    /**
     * The format text lists 1 and 2. The default 0 is neither, so a new bean holds a code outside
     * that list until it is set.
     */
    @SerializeField(format = "1=可用;2=不可用", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int status = 0;

    /**
     * As in PayTypeTravelTicketModel.travelTicketStatus, only code 2, NeedVirifyPhoneCode, is
     * listed.
     */
    @SerializeField(format = "2=NeedVirifyPhoneCode=需要手机验证码验证", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int walletStatus = 0;

    public WalletInformationModel() {
        this.realServiceCode = "31000101";
    }

    @Override
    public WalletInformationModel clone() {
        WalletInformationModel cloneBeanObj = null;
        try {
            cloneBeanObj = (WalletInformationModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
