/*
 * Pairs one payment category bit with the card chosen for it. The no-argument form leaves category
 * 0 and no card.
 */
package ctrip.sender.pay.model;

import ctrip.business.pay.model.CreditCardViewItemModel;

/**
 * 一种支付方式：selectPayType 为支付类别位（1 券，2 信用卡，4 支付宝，8 微信，16 现金，32 储蓄卡，128 担保），
 * 卡支付时带所选的卡
 */
public class PayInfoModel {
    public int selectPayType = 0;
    public CreditCardViewItemModel selectCardModel = null;

    public PayInfoModel() {
    }

    public PayInfoModel(int selectPayType, CreditCardViewItemModel selectCardModel) {
        this.selectPayType = selectPayType;
        this.selectCardModel = selectCardModel;
    }
}
