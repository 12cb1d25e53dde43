/*
 * Describes the order awaiting payment: its id, description, and amounts in a main and a secondary
 * currency. clone gives each copy its own PriceType amounts, so a copy can be priced separately.
 */
package ctrip.sender.pay.model;

import ctrip.business.handle.PriceType;

/**
 * 待支付订单的信息：订单号、描述、主/副币种金额
 */
public class PayOrderInfoViewModel implements Cloneable {
    public long orderID = 0;
    public String orderDesc = "";
    public String externalNOForGroup = "";
    public String recallTypeForPay = "";
    public String mainCurrency = "";
    public PriceType mainOrderAmount = new PriceType();
    public String slaveCurrency = "";
    public PriceType slaveOrderAmount = new PriceType();

    /**
     * 金额另行复制，改副本的金额不影响原订单信息
     */
    @Override
    public PayOrderInfoViewModel clone() {
        try {
            PayOrderInfoViewModel result = (PayOrderInfoViewModel) super.clone();
            // A null amount is copied as a new zero amount instead of failing, so the clone always
            // has non-null amounts.
            result.mainOrderAmount = new PriceType(mainOrderAmount != null ? mainOrderAmount.priceValue : 0);
            result.slaveOrderAmount = new PriceType(slaveOrderAmount != null ? slaveOrderAmount.priceValue : 0);
            return result;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not reached, but the checked
            // exception still has to be caught.
            return null;
        }
    }
}
