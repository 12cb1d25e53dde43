/*
 * Holds what resuming an unfinished third-party payment needs: the order and bill numbers, the
 * external number, and the order, third-party and ticket amounts.
 */
package ctrip.sender.pay.model;

import ctrip.business.handle.PriceType;

/**
 * 继续支付（第三方支付未完成的订单）的信息
 */
public class ContinueToPayInfoViewModel {
    public long orderID = 0;
    public String billNO = "";
    public String externalNO = "";
    public PriceType orderAmount = new PriceType();
    public PriceType thirdAmount = new PriceType();
    public String thirdPayMentWayID = "";
    public PriceType ticketAmount = new PriceType();
}
