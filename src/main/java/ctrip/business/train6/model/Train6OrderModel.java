/*
 * Holds one 12306 order as public mutable fields. Strings default to empty, realPay to 0 and
 * ticketInfos to an empty list, so a fresh order has no null fields.
 */
package ctrip.business.train6.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 12306订单：状态、支付与各操作标记及票列表
 */
public class Train6OrderModel implements Serializable {
    public String orderType = "";
    public String orderDate = "";
    public double realPay;
    public String orderTimeoutDate = "";
    public String orderAction = "";
    public String shortOrderNo12306 = "";
    public String orderStatus = "";
    public ArrayList<Train6TicketInfoModel> ticketInfos = new ArrayList<Train6TicketInfoModel>();
    public String payFlag = "";
    public String payResignFlag = "";
    public String cancelFlag = "";
    public String resignFlag = "";
    public String returnFlag = "";
}
