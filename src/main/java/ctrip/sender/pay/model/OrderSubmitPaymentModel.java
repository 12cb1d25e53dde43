/*
 * Collects the payment choices made before an order is submitted. Each means of payment (credit
 * card, third party, travel money, wallet, coupon, cash, points guarantee) has its own isUse flag
 * next to the fields for its amount or selection. Every field starts non-null, as a NULL enum,
 * zero, empty string or fresh object, so default values need no null checks.
 */
package ctrip.sender.pay.model;

import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.business.pay.model.CreditCardViewPageModel;
import ctrip.business.payment.model.ThirdPartyInformationModel;
import ctrip.model.DispatchModel;

/**
 * 提交支付时选择的支付方式与金额
 */
public class OrderSubmitPaymentModel {
    public BasicBusinessTypeEnum businessTypeEnum = BasicBusinessTypeEnum.NULL;
    public PayOrderInfoViewModel orderInfoModel = new PayOrderInfoViewModel();
    public String billNO = "";
    public int opAdapterBitMap = 0;
    public PriceType foreignCardFee = new PriceType();

    /**
     * The isUse flags are independent booleans, so nothing here stops several means of payment
     * from being marked for one order.
     */
    public boolean isUseCreditCard = false;
    public CreditCardViewPageModel cardViewPageModel = new CreditCardViewPageModel();

    public boolean isUseThirdPay = false;
    public int selectThirdPayType = 0;
    public ThirdPartyInformationModel thirdPayInfo = new ThirdPartyInformationModel();
    public CreditCardViewItemModel selectDebitCardForPayment2 = new CreditCardViewItemModel();
    public int alipay_type = -1; // 0：全服支付宝；1：客户端支付宝
    public String thirdPayCardNum = "";

    public boolean isUseTravelMoney = false;
    public PriceType travelMoneyOfUsed = new PriceType();
    public String travelMoneyOfPassword = "";
    public String travelMoneyOfPaymentWayID = "";

    public boolean isUseWallet = false;
    public PriceType walletMoneyOfUsed = new PriceType();

    public boolean isUseCoupon = false;
    public PriceType uesCouponAmount = new PriceType();

    public boolean isUseCash = false;
    public boolean isUseIntegralGuarantee = false;

    public DispatchModel dispatchModel = new DispatchModel();
}
