/*
 * Holds the search and list state shared by the international flight list pages: route and dates,
 * trip type, passenger type, sort order and filter settings. It also keeps the loaded flight rows
 * with the one tapped, paging totals, and the last sent and last successful search requests. The
 * outbound and return list caches extend it and pass parts of this state from one to the other
 * when the page cache is handed on.
 */
package ctrip.sender.flight.global.bean;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.intFlight.IntlFlightListSearchV2Request;
import ctrip.business.viewmodel.CityModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.enumclass.IntlFlightSortTypeEnum;
import ctrip.model.FlightFilterModel;
import ctrip.sender.flight.common.model.FlightFilterWidgetDataModel;
import ctrip.sender.flight.global.model.IntlFlightSegmentListViewModel;

import java.util.ArrayList;

public class IntFlightListBaseCacheBean extends TourActivityCache{

    /** 搜索类型 */
    public TripTypeEnum tripType = TripTypeEnum.NULL;

    /** 始发城市Model */
    public CityModel departCity = new CityModel();
    /** 目的地城市Model */
    public CityModel arriveCity = new CityModel();
    /** 出发日期 */
    public String departDate = "";

    /**
     * 返程日期
     */
    public String returnDate="";

    /** 排序类型 */
    public IntlFlightSortTypeEnum flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;

    /**
     * 判断来自那种人类型
     */
    public BasicPassengerTypeEnum intlPassengerType = BasicPassengerTypeEnum.NULL;

    /** 筛选参数 */
    public FlightFilterModel intFlightFilterModel = new FlightFilterModel();

    /** 筛选参数缓存 */
    public FlightFilterWidgetDataModel flightFilterWidgetDataModel = new FlightFilterWidgetDataModel();

    /** 页面数据实体 */
    public ArrayList<IntlFlightSegmentListViewModel> intFlightInforItemList = new ArrayList<>();

    /** 点击的航班 */
    public IntlFlightSegmentListViewModel selectFlightModel = new IntlFlightSegmentListViewModel();

    /** 选完第一程去选第二程或者第一段 */
    public int timeline;
    /** token */
    public String tokenNumber;
    /** 总数 */
    public int totalCount = 0;

    /** 发送过的请求对象,请求参数*/
    public IntlFlightListSearchV2Request lastRequest = new IntlFlightListSearchV2Request();

    public IntlFlightListSearchV2Request lastSuccessRequest = new IntlFlightListSearchV2Request();

    public String textFromVoice = ""; // 语音输入进来的内容，如果有的话

    public boolean isFromVoice = false;

    /**
     * 记住用户早去程筛选条件
     */
    public boolean isRemenberSort=false;

    /** 更多航班 */
    public boolean hasMoreFlight = false;

    /**
     * Field initializers run before this body, so a new bean starts as one-way rather than NULL,
     * sorted by ascending price.
     */
    public IntFlightListBaseCacheBean(){
        tripType = TripTypeEnum.OW;
        flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;
    }
}
