/*
 * Holds only the payment way ID of a guarantee option, the same required field and format that
 * GuaranteeCommitInformationModel has, but without an amount.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class GuaranteeInformationModel extends CtripBusinessBean
        implements Cloneable {
    /**
     * Shares its realServiceCode value with CreditCardModel rather than with
     * GuaranteeCommitInformationModel.
     */
    public GuaranteeInformationModel() {
        // 真实调用的服务编号
        realServiceCode = "31000101";
    }

    // 积分担保PaymentWayID=CreditsGuarantee
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true,
            format = "积分担保PaymentWayID=CreditsGuarantee")
    public String paymentWayID = "";

    /**
     * Returns super.clone() cast to this type, or null after logging if it throws.
     */
    @Override
    public GuaranteeInformationModel clone() {
        GuaranteeInformationModel clone = null;
        try {
            clone = (GuaranteeInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clone;
    }

}
