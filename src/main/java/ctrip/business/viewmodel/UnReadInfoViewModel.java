/*
 * Holds unread and pending counters for the message topic, the personal-center topic and the
 * new-message center, plus a list of push message history entries. It does not extend ViewModel.
 * The constructor zeroes every counter, leaves the untyped deprecated list null and gives the
 * history list a fresh empty list, so readers can iterate the history without a null check.
 */
package ctrip.business.viewmodel;

import java.util.ArrayList;

/**
 * 推送未读信息模型:请注意<br>
 * <b>该Model并不使用标准的Message,Request,Response模型.但是在更新中仍然按照标准的Message机制来把Model返回 </b><br>
 * 该Model主要来自于客户端定期设置的成功推送服务,以及切换到前台时机
 */
public class UnReadInfoViewModel {

    // ****************************以下是userNewMessageList主题
    public int unReadMsgTotalNum; // 未读消息总数
    public int unReadLowPriceMsgNum; // 未读低价消息数
    public int unEvaluatedHotelNum;// 待评价酒店订单数
    public int unReadFlightBoardNum;// 机票Boardcast数
    public int numOfUnreadActivityMessages; // 未读私信数
    public int numOfUnreadActivityComments; // 未读评论数

    // -----------------以下是MyCtripInfo主题
    public int unTravelOrderNum;// "未出行"的订单数量

    /**
     * "未读消息中心"的未读数量<br>
     * (注意和unReadMsgTotalNum区别：)<br>
     * 对应"未读消息中心"中下列栏目：<br>
     * 优惠快报 <br>
     * 我的机票 <br>
     * 我的酒店 <br>
     * 其他（待评价和点评则不包含在此项）<br>
     */
    public int myCtripUnReadMsgTotalNum;

    public int myCtripUnTravelOrderNum;// "未读消息中心"中"未出行"的订单的数量，对应"到我点评"中的"未出行"
    public int myCtripUnpayOrderNum;// "未读消息中心"中"未支付"的订单的数量，对应"到我点评"中的"未支付"
    public int myCtripUnCommentOrderNum;// "未读消息中心"中"未点评"的订单的数量，对应"到我点评"中的"未点评"
    public int myCtripAllOrderNum;// "未读消息中心"中所有订单的数量，对应"到我点评"中的"我的订单"
    public int myCtripInvoiceNum;// 发票数量
    public int myCtripFavoriteNum;// 收藏夹的数量
    public int myCtripTravelNum;// 我的旅游数量
    public int myCtripPromocodeNum;// 礼品卡数量

    // 新消息通知中心
    public int newMessageCount;// 新消息数量
    /**
     * Untyped and set to null by the constructor; pushMessageHistoryList below is the typed list,
     * and it always starts non-null.
     */
    @Deprecated
    public ArrayList<?> pushMessageList;// 新消息历史列表

    public ArrayList<PushMessageHistoryModel> pushMessageHistoryList = new ArrayList<PushMessageHistoryModel>();// 新消息历史列表


    public UnReadInfoViewModel() {
        unReadMsgTotalNum = 0;
        unReadLowPriceMsgNum = 0;
        unEvaluatedHotelNum = 0;
        unReadFlightBoardNum = 0;
        numOfUnreadActivityMessages = 0;
        numOfUnreadActivityComments = 0;
        unTravelOrderNum = 0;
        myCtripUnReadMsgTotalNum = 0;
        myCtripUnTravelOrderNum = 0;
        myCtripUnpayOrderNum = 0;
        myCtripUnCommentOrderNum = 0;
        myCtripAllOrderNum = 0;
        myCtripInvoiceNum = 0;
        myCtripFavoriteNum = 0;
        myCtripTravelNum = 0;
        myCtripPromocodeNum = 0;
        newMessageCount = 0;
        pushMessageList = null;
        // Replaces the list already made by the field initializer with another empty one; either
        // way each instance starts with its own empty, non-null list.
        pushMessageHistoryList = new ArrayList<PushMessageHistoryModel>();
    }

}
