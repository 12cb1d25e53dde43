/*
 * Holds the card details sent for a card check: type ID and main type, category enum, masked or
 * full card number, last four digits, CVV2, expiry, holder name, ID document type and number, and
 * an optional phone, reference ID and verification code. Every field is public with an empty,
 * zero, false or NULL default and carries a SerializeField annotation, so callers fill the fields
 * directly. PayCreditCardInformationModel nests this class twice, as its check-card and
 * update-card info, and copies both through clone().
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 卡检测信息
 */

public class CheckCardInformationModel extends CtripBusinessBean
        implements Cloneable {
    /**
     * Sets the inherited realServiceCode to the same string used by DCCInfoEntityModel,
     * GuaranteeCommitInformationModel, PayCreditCardInformationModel, PayDeviceInformationModel
     * and PayOrderInformationModel.
     */
    public CheckCardInformationModel() {
        // 真实调用的服务编号
        realServiceCode = "31000301";
    }

    // 卡种类ID
    @SerializeField(index = 0, type = SerializeType.Int10, require = true)
    public int cardTypeID = 0;

    // 卡种类大类
    @SerializeField(index = 1, type = SerializeType.Int4, require = true)
    public int cardTypeMain = 0;

    // 首6后4
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false)
    public String cardNumFirstAndLast = "";

    // 后4位
    @SerializeField(index = 3, type = SerializeType.Code4, require = true)
    public String last4Code = "";

    // CVV2
    @SerializeField(index = 4, type = SerializeType.Code4, require = false)
    public String cVV2 = "";

    // 失效日期
    @SerializeField(index = 5, type = SerializeType.Date, require = true)
    public String expireDate = "";

    // 银行卡类型(1 = CCD = 直连信用卡;2 = CCY = 银联非标准信用卡;3 = DC = 银联储蓄卡)
    @SerializeField(index = 6, serverType = "PaymentCardTypeCategory",
            type = SerializeType.Enum, require = true,
            format = "1 = CCD = 直连信用卡;2 = CCY = 银联非标准信用卡;3 = DC = 银联储蓄卡")
    public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;

    // 手机
    @SerializeField(index = 7, type = SerializeType.Dynamic, require = false)
    public String mobilephone = "";
    // 引用ID
    @SerializeField(index = 8, type = SerializeType.Dynamic, require = false)
    public String referenceID = "";
    //验证码
    @SerializeField(index = 9, type = SerializeType.Dynamic, require = false)
    public String verifyCode = "";
    // 是否存储为后四码支付
    @SerializeField(index = 10, type = SerializeType.Boolean, require = false)
    public boolean isLast4Pay = false;
    // 卡信息ID
    @SerializeField(index = 11, type = SerializeType.Int10, require = false)
    public int cardInfoId = 0;

    // 卡号
    @SerializeField(index = 12, type = SerializeType.Dynamic, require = false)
    public String cardNumber = "";
    // 持卡人姓名
    @SerializeField(index = 13, type = SerializeType.Dynamic, require = false)
    public String cardHolder = "";


    // 证件类型
    @SerializeField(index = 14, type = SerializeType.Int4, require = false,
            format = "1 = 身份证 ;2 = 护照;4 = 军人证;7 = 回乡证;8 = 台胞证;10 = 港澳通行证;11 = 国际海员证 ;20 = 外国人永久居留证;22 = 台湾通行证;23 = 士兵证;24 = 临时身份证;25 = 户口簿;26 = 警官证;21 = 旅行证;27 = 出生证明 ;99 = 其他")
    public int iDCardType = 0;
    // 证件号码
    @SerializeField(index = 15, type = SerializeType.Dynamic, require = false)
    public String iDCardNumber = "";

    /**
     * Returns super.clone() cast to this type and copies nothing further. Every field declared
     * here is a primitive, a String or an enum constant, so none of them is copied again. If
     * super.clone() throws, the exception goes to ExceptionLogger and null is returned, so a
     * caller such as PayCreditCardInformationModel.clone() can receive null.
     */
    @Override
    public CheckCardInformationModel clone() {
        CheckCardInformationModel clone = null;
        try {
            clone = (CheckCardInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clone;
    }

}
