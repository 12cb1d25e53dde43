/*
 * Represents one ticket offered on the payment page, filled from the protocol model by
 * setUpWithProtoModel. The selection and use-amount fields are left for callers to set. clone
 * copies every PriceType so a copy can be changed freely, and WalletPaymentViewModel reuses the
 * class for the wallet.
 */
package ctrip.sender.pay.model;

import ctrip.business.handle.PriceType;
import ctrip.business.payment.model.PayTypeTravelTicketModel;
import ctrip.sender.pay.enumclass.TravelTicketTypeEnum;

/**
 * 支付页上一张可用的券（任我行、任我游；钱包见 WalletPaymentViewModel）
 */
public class TravelTicketPaymentModel implements Cloneable {
    public String ticketID = "";
    public String paymentID = "";
    public TravelTicketTypeEnum ticketType = TravelTicketTypeEnum.NULL;
    public PriceType faceValue = new PriceType();
    public PriceType availabAmount = new PriceType();  // 可用金额
    public PriceType usePaymentPrice = new PriceType(); // 本次使用金额
    public boolean isAvailab = false;
    public boolean isSelected = false;
    public boolean isSelectable = false;
    public boolean isNeedRiskCtrl = false;
    public String expireDate = "";

    /**
     * ticketStatus 0 为可用；travelTicketStatus 2 表示需要手机验证码验证
     */
    public void setUpWithProtoModel(PayTypeTravelTicketModel protoModel) {
        // A null model leaves every field as it was; paymentID, usePaymentPrice and the selection
        // flags are never set here.
        if (protoModel == null) {
            return;
        }
        ticketID = protoModel.ticketID;
        ticketType = TravelTicketTypeEnum.fromBasicEnum(protoModel.ticketEType);
        // Amounts are copied into new PriceType objects, so later edits do not touch the protocol
        // model.
        faceValue = new PriceType(protoModel.faceValue.priceValue);
        availabAmount = new PriceType(protoModel.availableAmount.priceValue);
        isAvailab = protoModel.ticketStatus == 0;
        // Bit test: a travelTicketStatus of 3 or 6 has the 2 bit set and needs verification, while
        // 1 or 4 does not.
        isNeedRiskCtrl = (protoModel.travelTicketStatus & 2) == 2;
        expireDate = protoModel.expireDate;
    }

    /**
     * 金额另行复制，改副本的选择与金额不影响原来的券
     */
    @Override
    public TravelTicketPaymentModel clone() {
        try {
            TravelTicketPaymentModel result = (TravelTicketPaymentModel) super.clone();
            // Null amounts become new zero amounts in the copy instead of failing.
            result.faceValue = new PriceType(faceValue != null ? faceValue.priceValue : 0);
            result.availabAmount = new PriceType(availabAmount != null ? availabAmount.priceValue : 0);
            result.usePaymentPrice = new PriceType(usePaymentPrice != null ? usePaymentPrice.priceValue : 0);
            return result;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
