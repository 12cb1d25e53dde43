/*
 * Carries minimal card input: a card type ID, a category enum, the card number and a policy bitmap
 * whose format lists the extra details needed. For example, 33 is 32 plus 1, meaning a
 * verification code and CVV2 are both needed. No field is marked required, and all start empty,
 * zero or NULL.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CreditCardInInformationModel extends CtripBusinessBean
        implements Cloneable {
    /**
     * Uses a realServiceCode value that none of the other models here uses.
     */
    public CreditCardInInformationModel() {
        // 真实调用的服务编号
        realServiceCode = "31000601";
    }

    // 卡种类ID
    @SerializeField(index = 0, type = SerializeType.Int10, require = false)
    public int cardTypeID = 0;

    // 银行卡类型
    @SerializeField(index = 1, serverType = "PaymentCardTypeCategory",
            type = SerializeType.Enum, require = false)
    public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;

    // 卡号
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false)
    public String cardNumber = "";
    // 卡策略
    @SerializeField(index = 3, type = SerializeType.Int4, require = false,
            format = "1 = 需要CVV2验证;2 = 需要持卡人名称;4 = 需要证件;8 = 需要证件号码;" +
                    "16 = 需要手机;32 = 需要验证码;64 = 有效期")
    public int cardPolicyBitMap = 0;

    /**
     * Returns super.clone() cast to this type. On failure it logs the exception and returns null.
     */
    @Override
    public CreditCardInInformationModel clone() {
        CreditCardInInformationModel clone = null;
        try {
            clone = (CreditCardInInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clone;
    }

}
