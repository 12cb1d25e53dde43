/*
 * Holds the risk-control check for one payment type: the phone number, the code typed in, whether
 * it passed, and the card, ticket or wallet it concerns.
 */
package ctrip.sender.pay.model;

import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.pay.model.CreditCardViewItemModel;

/**
 * 一种支付方式（信用卡、券、钱包）的风控验证信息
 */
public class RiskSubtypeInfo {
    public BasicPayTypeEnum risk_PayType = BasicPayTypeEnum.NULL;
    public String riskCtrlPhoneNum = "";
    public String verifyCodeFromInput = "";
    public boolean riskCtrlPassed = false;
    public CreditCardViewItemModel selectBankCard = null;
    public TravelTicketPaymentModel selectTravelTicketModel = null;
    public TravelTicketPaymentModel selectWalletModel = null;
}
