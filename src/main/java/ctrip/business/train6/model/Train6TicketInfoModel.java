/*
 * Holds one ticket of a 12306 order as public mutable fields, with every string defaulting to
 * empty and price to 0. Train6OrderModel keeps these tickets in its ticketInfos list.
 */
package ctrip.business.train6.model;

import java.io.Serializable;

/**
 * 12306订单中的一张票
 */
public class Train6TicketInfoModel implements Serializable {
    public String returnFlag = "";
    public String status = "";
    public String passportValue = "";
    public String fromTime = "";
    public String toTime = "";
    public String longOrderNo12306 = "";
    public String fromStation = "";
    public String zuoxihao = "";
    public double price;
    public String fromDate = "";
    public String ticketType = "";
    public String name = "";
    public String toStation = "";
    public String chexiang = "";
    public String seatName = "";
    public String passportName = "";
    public String trainNo = "";
}
