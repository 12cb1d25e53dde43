/*
 * Describes one card used in a payment request: payment way ID, operation type, status bitmap,
 * amount, and nested DCC, add-card, check-card and update-card models. operateType picks the
 * action from its format list: add, delete, update, check, re-add or re-update. cardStatusBitMap
 * uses only bits 4, 8 and 16, so 20 means pre-authorization plus DCC support. The nested models
 * are NullableClass fields that start as fresh empty instances. The check and update fields share
 * one type and serverType.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 支付卡信息模型
 */

public class PayCreditCardInformationModel extends CtripBusinessBean
        implements Cloneable {
    /**
     * Sets the same realServiceCode value as its nested CheckCardInformationModel and
     * DCCInfoEntityModel.
     */
    public PayCreditCardInformationModel() {
        // 真实调用的服务编号
        realServiceCode = "31000301";
    }

    // 支付方式ID
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true)
    public String paymentWayID = "";

    // 操作类型
    @SerializeField(index = 1, serverType = "BasicOperateType",
            type = SerializeType.Enum, require = true,
            format = "1 = Add = 添加或支付;2= Delete = 删除或取消;4 = Update = 修改;" +
                    "5 = Check = 检测;6 = ReAdd = 重新添加;7 = ReUpdate = 重新更新")
    public BasicOperateTypeEnum operateType = BasicOperateTypeEnum.NULL;

    // 卡状态Bitmap
    @SerializeField(index = 2, type = SerializeType.Int4, require = true,
            format = "4=支持预授权;8=有外卡手续费;16=支持DCC")
    public int cardStatusBitMap = 0;
    // DCC信息
    @SerializeField(index = 3, serverType = "DCCInfoEntity",
            type = SerializeType.NullableClass, require = false)
    public DCCInfoEntityModel dCCInfoModel = new DCCInfoEntityModel();

    // 卡金额
    @SerializeField(index = 4, type = SerializeType.Price, require = true)
    public PriceType cardAmount = new PriceType();

    // 添加卡信息
    @SerializeField(index = 5, serverType = "AddCardInformation",
            type = SerializeType.NullableClass, require = false)
    public AddCardInformationModel addCardInfoModel =
            new AddCardInformationModel();

    // 卡检测信息
    @SerializeField(index = 6, serverType = "CheckCardInformation",
            type = SerializeType.NullableClass, require = false)
    public CheckCardInformationModel checkCardInfoModel =
            new CheckCardInformationModel();

    // 卡更新信息
    @SerializeField(index = 7, serverType = "CheckCardInformation",
            type = SerializeType.NullableClass, require = false)
    public CheckCardInformationModel updateCardInfoModel =
            new CheckCardInformationModel();

    /**
     * After super.clone(), each non-null nested model is replaced with the result of its own
     * clone(); null fields are skipped and stay as super.clone() left them. A nested clone() that
     * fails logs its own exception and returns null, and that null is stored in the copy.
     * cardAmount is not replaced.
     */
    @Override
    public PayCreditCardInformationModel clone() {
        PayCreditCardInformationModel clone = null;
        try {
            clone = (PayCreditCardInformationModel) super.clone();
            // 处理引用类型字段的clone
            if (dCCInfoModel != null) {
                clone.dCCInfoModel = dCCInfoModel.clone();
            }
            if (addCardInfoModel != null) {
                clone.addCardInfoModel = addCardInfoModel.clone();
            }
            if (checkCardInfoModel != null) {
                clone.checkCardInfoModel = checkCardInfoModel.clone();
            }
            if (updateCardInfoModel != null) {
                clone.updateCardInfoModel = updateCardInfoModel.clone();
            }
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clone;
    }

}
