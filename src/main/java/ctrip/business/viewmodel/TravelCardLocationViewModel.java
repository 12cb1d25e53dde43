/*
 * Holds an order type, order ID, keyword, dash-separated message IDs and a source code as public
 * fields; the constructor starts the int at 0 and every string empty rather than null.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;

public class TravelCardLocationViewModel extends ViewModel {

    public int orderType;	//	订单类型，枚举	1：机票、2：酒店、3：火车票
    public String orderID;	//	客人订单号，字符串
    public String keyword;	//	关键字，		字符串，与某项目相关，表示这一次请求的目的
    public String messageID;	//			字符串，以“-”分割，0：没用；1：消息提醒；2：房态卡；3：日历卡片
    public  String sourceCode;	//			字符串，部分渠道需要


    public TravelCardLocationViewModel() {
        orderType = 0;
        orderID = "";
        keyword ="";
        messageID="";
        sourceCode="";
    }
}
