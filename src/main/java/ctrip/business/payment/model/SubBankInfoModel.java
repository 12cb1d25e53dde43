/*
 * Links a sub-data ID to a credit-card bank ID and a channel code, all three required, at indexes
 * 0 to 2. clone() uses only super.clone() and logs any exception before returning null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SubBankInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int subDataID = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String creditCardBankID = "";

    /**
     * The format text lists four codes: CCD, CCY, DC and ALI. The field is a plain String, so
     * nothing in this class checks that a value is one of them.
     */
    @SerializeField(format = "CCD=直连信用卡;CCY=银联信用卡;DC=直连储蓄卡;ALI=支付宝外列", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String channelCode = "";

    public SubBankInfoModel() {
        // The only model here that sets this value.
        this.realServiceCode = "32009507";
    }

    @Override
    public SubBankInfoModel clone() {
        SubBankInfoModel cloneBeanObj = null;
        try {
            cloneBeanObj = (SubBankInfoModel) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
