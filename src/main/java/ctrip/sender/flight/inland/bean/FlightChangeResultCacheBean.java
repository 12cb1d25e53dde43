/*
 * Holds data for the ticket-change result: order, passengers, route, ticket type, total price, the
 * current change item and the flags that control continuing the change.
 * FlightChangeListCacheBean.saveViewData fills the order, route, trip type, segment, flag, ticket
 * type, related orders and message fields. names, totalPrice, currChangeItem and isCharge are not
 * set by that method.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.RelevanceOrderInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.sender.flight.inland.model.FlightChangeViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.List;

/**
 * 改签结果CacheBean
 */
public class FlightChangeResultCacheBean extends TourActivityCache {

    public long orderId; // 订单号
    public String names; // 全部乘客
    public List<RelevanceOrderInformationModel> relativeOrders;

    public String departCity;

    public String arriveCity;

    public BasicPassengerTypeEnum ticketType;//票类型

    public TripTypeEnum tripType;
    public PriceType totalPrice; // 合计金额
    public FlightChangeViewModel currChangeItem;
    public boolean isShowContinueChange;
    public String resultMessage;
    public boolean isCharge;

    public int segmentId; // 用于继续改签传参

    public FlightChangeResultCacheBean() {
        orderId = 0;
        // Starts non-null, so tripType holds a value even before the list bean copies its own.
        tripType = TripTypeEnum.NULL;
    }
}
