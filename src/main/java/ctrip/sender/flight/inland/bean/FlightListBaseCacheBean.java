/*
 * Holds the state of a domestic flight list page. This covers the last search requests, route and
 * dates, three filter and widget pairs, the result lists, the chosen flight and sub-class, sort
 * orders, lowest prices and recommendation data. The go, return and combined list caches extend
 * it. saveViewData passes the route and dates to a detail page cache. saveViewItineraryData copies
 * a chosen subset of this state into another list cache through cloneCacheBeanValues.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightGroupListSearchRequest;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.flight.model.FlightGroupInformationModel;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.flight.model.FlightListGroupItemInformationModel;
import ctrip.business.flight.model.FlightSubClassItemModel;
import ctrip.business.flight.model.LowestPriceModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.enumclass.FlightSortTypeEnum;
import ctrip.model.FlightFilterModel;
import ctrip.sender.flight.common.model.FlightFilterWidgetDataModel;
import ctrip.sender.flight.inland.model.FlightRecommendViewModel;

import java.util.ArrayList;

/**
 * 国内列表基类数据缓存类
 */
public class FlightListBaseCacheBean extends TourActivityCache {
    public FlightListSearchRequest lastRequest = new FlightListSearchRequest();// 机票列表请求
    public FlightGroupListSearchRequest lastCombinatRequest = new FlightGroupListSearchRequest();// 机票列表请求
    public TripTypeEnum tripType = TripTypeEnum.OW;//行程类型，默认单程
    public CityModel departCity = new CityModel();//出发城市
    public CityModel arriveCity = new CityModel();//到达城市
    public String departDate = "";//去程日期
    public String returnDate = "";//返程日期

    public FlightFilterModel flightFilterModel = new FlightFilterModel();
    public FlightFilterWidgetDataModel flightFilterWidgetDataModel = new FlightFilterWidgetDataModel();

    /**
     * Three separate filter pairs serve the plain list, the combined mode (whose widget model is
     * built with true) and the itinerary. Only the itinerary pair is copied by
     * cloneCacheBeanValues.
     */
    public FlightFilterModel flightFilterCombinatModel = new FlightFilterModel();
    public FlightFilterWidgetDataModel flightfilterCombinatWidgetDataModel = new FlightFilterWidgetDataModel(true);

    public FlightFilterModel flightFilterItinerary = new FlightFilterModel();
    public FlightFilterWidgetDataModel flightfilterItineraryWidgetDataModel = new FlightFilterWidgetDataModel();

    public boolean isFollowed = false;//机票关注标记
    public boolean isOpenCombinatMode = false;// 开启联程模式
    public int flightTotal = 0;// 结果航班数
    public ArrayList<FlightInlandInforItemModel> flightInforItemList = new ArrayList<FlightInlandInforItemModel>();//航班列表
    /**
     * Kept apart from flightInforItemList; neither result list, nor flightGroupInformationModels,
     * is copied by cloneCacheBeanValues.
     */
    public ArrayList<FlightInlandInforItemModel> flightInforItemListForDisplay = new ArrayList<FlightInlandInforItemModel>();//前端显示航班列表
    public FlightInlandInforItemModel selectedInforItemModel = new FlightInlandInforItemModel();// 选择的航班Item
    public FlightSubClassItemModel selectedSubModel = new FlightSubClassItemModel();//选择的航班对应的航班子舱等
    public FlightSortTypeEnum flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;//国内列表排序方式
    public FlightSortTypeEnum flightSortCombinatType = FlightSortTypeEnum.FLIGHT_TIME_UP;//组合航班排序方式

    public ArrayList<LowestPriceModel> lowestPriceList = new ArrayList<LowestPriceModel>();//最低价列表
    public String attentionDiscountPrice = "";//关注折扣金额
    public String attentionDiscountRate = "";//关注折扣比例

    //声音查询信息
    public String textFromVoice = "";//声音识别的查询字符串
    public boolean isFromVoice = false;//标记是否从声音查询进入列表页
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<CartridgeInformationModel>();// 盒子（单程机票和往返单程）
    public ArrayList<CartridgeInformationModel> cartridgeCombinatList = new ArrayList<CartridgeInformationModel>();// 盒子（往返机票）

    //联程航班分组
    public ArrayList<FlightGroupInformationModel> flightGroupInformationModels = new ArrayList<FlightGroupInformationModel>();

    public boolean hasMoreCombinat = false;// 是否可以显示多组搭配

    public int result = 0; //列表变更状态

    public FlightRecommendViewModel recommendViewModel = new FlightRecommendViewModel();// 推荐理由相关

    public FlightListBaseCacheBean() {
        tripType = TripTypeEnum.OW;
        flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
    }

    /**
     * 数据拷贝方法
     * @param destCacheBean 目标缓存bean
     */
    public void cloneCacheBeanValues(FlightListBaseCacheBean destCacheBean) {
        // The request, the itinerary filter pair and the selected items are copied through their
        // clone(). departCity and arriveCity are assigned directly, so both beans share the same
        // CityModel objects.
        destCacheBean.lastRequest = this.lastRequest.clone();
        destCacheBean.tripType = this.tripType;
        destCacheBean.departCity = this.departCity;
        destCacheBean.arriveCity = this.arriveCity;
        destCacheBean.departDate = this.departDate;
        destCacheBean.returnDate = this.returnDate;

        destCacheBean.flightFilterItinerary = this.flightFilterItinerary.clone();
        destCacheBean.flightfilterItineraryWidgetDataModel = this.flightfilterItineraryWidgetDataModel.clone();
        destCacheBean.flightSortType = this.flightSortType;
        destCacheBean.isFollowed = this.isFollowed;
        destCacheBean.flightTotal = this.flightTotal;

        destCacheBean.selectedInforItemModel = this.selectedInforItemModel.clone();
        destCacheBean.selectedSubModel = this.selectedSubModel.clone();
        // addAll appends to the destination lists, so entries already there are kept, and the
        // elements themselves are the same objects in both beans.
        destCacheBean.lowestPriceList.addAll(lowestPriceList);
        destCacheBean.attentionDiscountPrice = this.attentionDiscountPrice;
        destCacheBean.attentionDiscountRate = this.attentionDiscountRate;

        destCacheBean.cartridgeList.addAll(cartridgeList);
        destCacheBean.result = result;

        //推荐理由
        destCacheBean.recommendViewModel = recommendViewModel.clone();
        // The recommendation copy has saleReamrk cleared, so the destination does not carry this
        // page's sale remark.
        destCacheBean.recommendViewModel.saleReamrk = "";
    }

    /**
     * 获取联程模式下的机票航线代码
     * @return 机票航线代码集合
     */
    public ArrayList<String> getCombinatModeAirlineCode() {
        ArrayList<String> airlineCodes = new ArrayList<String>();
        // Collects distinct airline codes across all groups in first-seen order; contains skips
        // repeats. For example, flights coded MU, CA, MU give [MU, CA], and no groups give an
        // empty list.
        for (FlightGroupInformationModel flightGroupInformationModel : flightGroupInformationModels) {
            for (FlightListGroupItemInformationModel flightGroup : flightGroupInformationModel.flightList) {
                String airlineCode = flightGroup.basicInfoModel.airlineCode;
                if (!airlineCodes.contains(airlineCode))
                    airlineCodes.add(airlineCode);
            }
        }
        return airlineCodes;
    }

    /**
     * 保存数据
     * @param act   页面跳转标记
     * @param cache 目标页面缓存
     */
    @Override
    public void saveViewData(String act, TourActivityCache cache) {
        super.saveViewData(act, cache);
        // Detail pages get the same CityModel objects by reference, not clones, so changes made
        // there are visible here too.
        if (cache instanceof FlightDetailBaseCacheBean) {
            FlightDetailBaseCacheBean nextPageCache = (FlightDetailBaseCacheBean) cache;
            nextPageCache.tripType = this.tripType;
            nextPageCache.departCity = this.departCity;
            nextPageCache.arriveCity = this.arriveCity;
            nextPageCache.departDate = this.departDate;
            nextPageCache.returnDate = this.returnDate;
        }
    }

    /**
     * 保存行程单数据
     * @param cache 目标页面缓存
     */
    public void saveViewItineraryData(TourActivityCache cache) {
        // The cast throws ClassCastException for any cache that is not a FlightListBaseCacheBean.
        FlightListBaseCacheBean nextPageCache = (FlightListBaseCacheBean) cache;
        cloneCacheBeanValues(nextPageCache);
    }
}
