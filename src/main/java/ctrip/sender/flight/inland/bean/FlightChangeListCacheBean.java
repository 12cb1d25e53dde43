/*
 * Carries the state of the ticket-change flow: order and route, contact details, prices, change
 * entries, passengers, and the parameters used to check whether a change, or a further change, is
 * allowed. Most fields keep Java defaults until callers fill them, and the constructor only sets
 * tripType. saveViewData passes a subset to FlightChangeResultCacheBean when that is the target
 * bean. Contact details, prices, passengers, city codes and check parameters other than segmentId
 * are not passed on.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.RelevanceOrderInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.sender.flight.inland.model.FlightChangeViewModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 改签CacheBean
 */
public class FlightChangeListCacheBean extends TourActivityCache {

    public long orderId;

    public TripTypeEnum tripType;

    public String departCity;

    public String departCityCode;

    public String arriveCity;

    public String arriveCityCode;

    public Calendar currChangeDate;

    public boolean isShowContinueChange;// 判断是否弹出继续改签框的标志位

    public String contactName;

    public String contactPhone;

    public String airlineCode;// 航司代码

    public String ticketPrintTime;// 出票时间

    public BasicPassengerTypeEnum ticketType;//票类型

    public PriceType changeTotalPrice;

    public PriceType changeDiffPrice;

    public List<RelevanceOrderInformationModel> relativeOrders;// 关联订单

    public List<FlightChangeViewModel> changeEntities;// 改签客票信息列表

    public String resultMessage;// 结果信息

    // 可否继续改签验证参数
    public int segmentId;
    public int limitTime;
    public int checkResult;
    public String checkNo;

    // 可以改签验证参数
    public String contactTime;
    public String newPNR;

    // 乘机人信息
    public ArrayList<PassengerTicketInfoViewModel> passengers;
    public int passengerCount;

    public FlightChangeListCacheBean() {
        // Gives tripType a non-null start value. Lists such as relativeOrders and passengers stay
        // null until assigned.
        tripType = TripTypeEnum.NULL;
    }

    @Override
    public void saveViewData(String tag, TourActivityCache tourActivityCache) {
        // Only a FlightChangeResultCacheBean target is handled; for any other target this method
        // copies nothing and does not call the parent's saveViewData.
        if (tourActivityCache instanceof FlightChangeResultCacheBean) {
            FlightChangeResultCacheBean cacheBean = (FlightChangeResultCacheBean) tourActivityCache;
            cacheBean.orderId = this.orderId;
            cacheBean.tripType = this.tripType;
            cacheBean.departCity = this.departCity;
            cacheBean.arriveCity = this.arriveCity;
            cacheBean.segmentId = this.segmentId;
            cacheBean.isShowContinueChange = this.isShowContinueChange;
            cacheBean.ticketType = this.ticketType;
            // The list reference is shared, not copied, so changes made later through either bean
            // show in both.
            cacheBean.relativeOrders = this.relativeOrders;
            cacheBean.resultMessage = this.resultMessage;
        }
    }
}
