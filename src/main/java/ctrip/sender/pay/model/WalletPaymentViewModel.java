/*
 * Puts the wallet in the ticket list as a ticket of type W, reusing the parent's fields. Its
 * setUpWithProtoModel overloads rather than overrides the parent's, so the argument type picks
 * which version runs.
 */
package ctrip.sender.pay.model;

import ctrip.business.handle.PriceType;
import ctrip.business.payment.model.WalletInformationModel;
import ctrip.sender.pay.enumclass.TravelTicketTypeEnum;

/**
 * 钱包，作为券类型 W 放在券列表里
 */
public class WalletPaymentViewModel extends TravelTicketPaymentModel {

    public WalletPaymentViewModel() {
        ticketType = TravelTicketTypeEnum.W;
    }

    /**
     * status 1 为可用；可用金额为现金余额减去冻结余额；walletStatus 2 表示需要手机验证码验证
     */
    public void setUpWithProtoModel(WalletInformationModel protoModel) {
        if (protoModel == null) {
            return;
        }
        paymentID = protoModel.paymentWayID;
        ticketType = TravelTicketTypeEnum.W;
        isAvailab = protoModel.status == 1;
        // Example: a cash balance of 500 with 120 frozen gives 380 available.
        availabAmount = new PriceType(protoModel.cashBalance.priceValue - protoModel.cashFrozenBalance.priceValue);
        isNeedRiskCtrl = (protoModel.walletStatus & 2) == 2;
    }
}
