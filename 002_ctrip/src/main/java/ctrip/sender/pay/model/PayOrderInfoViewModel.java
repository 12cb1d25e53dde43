package ctrip.sender.pay.model;

import ctrip.business.handle.PriceType;

/**
 * 待支付订单的信息：订单号、描述、主/副币种金额
 */
public class PayOrderInfoViewModel {
    public long orderID = 0;
    public String orderDesc = "";
    public String externalNOForGroup = "";
    public String recallTypeForPay = "";
    public String mainCurrency = "";
    public PriceType mainOrderAmount = new PriceType();
    public String slaveCurrency = "";
    public PriceType slaveOrderAmount = new PriceType();
}
