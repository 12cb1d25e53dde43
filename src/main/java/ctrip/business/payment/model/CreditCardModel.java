/*
 * Describes one card offered for payment: payment way ID, card type data, masked number, last four
 * digits, expiry, phone, card info ID, category and an activity note. Two bitmaps pack flags whose
 * meanings are listed in their annotation formats and are tested with a bitwise AND. A
 * cardStatusBitMap of 129 is 128 (last successful pay way) plus 1 (used card), and 0 means a new
 * card with no flags set. A cardPolicyBitMap of 17 is 16 (phone) plus 1 (CVV2). isExpired is a
 * separate boolean set independently of status bit 32. Policy detail can also arrive as a list of
 * CardPolicyInformationModel.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 信用卡信息模型
 */

public class CreditCardModel extends CtripBusinessBean implements Cloneable {
    /**
     * Sets realServiceCode to the value GuaranteeInformationModel also uses, which differs from
     * the one the check and pay models use.
     */
    public CreditCardModel() {
        // 真实调用的服务编号
        realServiceCode = "31000101";
    }

    // 支付方式ID
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true)
    public String paymentWayID = "";

    // 卡种类ID
    @SerializeField(index = 1, type = SerializeType.Int4, require = true)
    public int cardTypeID = 0;

    // 卡种类大类
    @SerializeField(index = 2, type = SerializeType.Int4, require = true)
    public int cardTypeMain = 0;

    // 卡种类名称
    @SerializeField(index = 3, type = SerializeType.Dynamic, require = true)
    public String cardTypeName = "";

    // 1234******1236
    @SerializeField(index = 4, type = SerializeType.Dynamic, require = false)
    public String cardNumFirstAndLast = "";

    // 后4位
    @SerializeField(index = 5, type = SerializeType.Dynamic, require = true)
    public String last4Code = "";

    // 卡状态Bitmap
    @SerializeField(index = 6, type = SerializeType.Int4, require = true,
            format = "0 = New = 新卡;1 = Used = 曾用卡;2 = Foreign = 外卡;4=支持预授权;8=有外卡手续费;16=支持DCC;" +
                    "32=Expired=卡已过期;64=WillExpired=卡即将过期;128 = LastPayWay=上次成功支付方式;" +
                    "256=NeedVirifyPhoneCode=需要手机验证码验证")
    public int cardStatusBitMap = 0;

    // 是否过期
    @SerializeField(index = 7, type = SerializeType.Boolean, require = true)
    public boolean isExpired = false;

    // 失效日期
    @SerializeField(index = 8, type = SerializeType.Date, require = true)
    public String expireDate = "";

    // 卡策略
    @SerializeField(index = 9, type = SerializeType.Int4, require = true,
            format = "1 = NeedCVV2 = 需要CVV2验证;2 = NeedName = 需要持卡人名称;"
                    + "4 = NeedCard = 需要证件;8 = NeedCardNumber = 需要证件号码;"
                    + "16 = NeedPhone = 需要手机;32 = NeedVerify = 需要验证码;"
                    + "64 = NeedExpire = 有效期")
    public int cardPolicyBitMap = 0;

    // 卡策略列表
    @SerializeField(index = 10, serverType = "CardPolicyInformation",
            type = SerializeType.List, require = false)
    public ArrayList<CardPolicyInformationModel> cardPolicyBitMapList = new ArrayList<>();

    // 手机号
    @SerializeField(index = 11, type = SerializeType.Dynamic, require = false)
    public String mobilephone = "";

    // 卡信息ID
    @SerializeField(index = 12, type = SerializeType.Int10, require = false)
    public int cardInfoId = 0;

    // 银行卡类型(1 = CCD = 直连信用卡;2 = CCY = 银联非标准信用卡;3 = DC = 银联储蓄卡)
    @SerializeField(index = 13, serverType = "PaymentCardTypeCategory",
            type = SerializeType.Enum, require = true,
            format = "1 = CCD = 直连信用卡;2 = CCY = 银联非标准信用卡;3 = DC = 银联储蓄卡")
    public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;

    // 活动说明
    @SerializeField(index = 14, type = SerializeType.Dynamic, require = false)
    public String activityDesc = "";

    /**
     * After super.clone(), the copy's cardPolicyBitMapList is reassigned from
     * BeanListCloner.cloneBeans, so it does not keep the reference super.clone() left there.
     * Exceptions from either step are logged. If super.clone() succeeded but cloneBeans threw, the
     * partly built copy is still returned; if super.clone() itself threw, null is returned.
     */
    @Override
    public CreditCardModel clone() {
        CreditCardModel clone = null;
        try {
            clone = (CreditCardModel) super.clone();
            // 处理引用类型字段的clone
            clone.cardPolicyBitMapList = BeanListCloner.cloneBeans(
                    cardPolicyBitMapList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clone;
    }

}
