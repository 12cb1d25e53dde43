/*
 * Carries a guarantee to commit: the payment way ID, which its format marks as CreditsGuarantee
 * for a points guarantee, and the amount as a PriceType. Both are marked required.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 担保提交信息模型
 */

public class GuaranteeCommitInformationModel extends CtripBusinessBean
        implements Cloneable {
    /**
     * Uses the same realServiceCode value as the check-card and pay-order models.
     */
    public GuaranteeCommitInformationModel() {
        // 真实调用的服务编号
        realServiceCode = "31000301";
    }

    // 积分担保PaymentWayID=CreditsGuarantee
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true,
            format = "积分担保PaymentWayID=CreditsGuarantee")
    public String paymentWayID = "";
    // 金额
    @SerializeField(index = 1, type = SerializeType.Price, require = true)
    public PriceType amount = new PriceType();


    /**
     * Casts super.clone() and leaves amount as super.clone() set it. An exception is logged and
     * the method then returns null.
     */
    @Override
    public GuaranteeCommitInformationModel clone() {
        GuaranteeCommitInformationModel clone = null;
        try {
            clone = (GuaranteeCommitInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clone;
    }

}
