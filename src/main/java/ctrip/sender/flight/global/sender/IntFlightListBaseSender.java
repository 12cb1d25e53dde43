/*
 * Builds international flight list search requests from filter state, sends them, and merges the
 * responses into a list cache bean. sendIntlFlightSearchPrivate turns a sort type, a filter model,
 * cities, dates and a passenger type into a request with typed query items. sendIntlFlightSearch
 * records that request as lastRequest and dispatches it; its success callback hands the request
 * and response to processVoiceInquireResultWithRequestBean. That method converts product groups
 * through writeDataFromResponseToCacheBean, pages them into the cache, and rebuilds the airline
 * and airport filter lists. assignCacheBeanWithRequestBean works in the reverse direction,
 * restoring trip type, direct-only flag, cabin, cities, sort and return date from an existing
 * request.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.QueryParameterModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.intFlight.IntlFlightListSearchV2Request;
import ctrip.business.intFlight.IntlFlightListSearchV2Response;
import ctrip.business.intFlight.model.FlightIntlBasicFilterSettingModel;
import ctrip.business.intFlight.model.FlightIntlCartridgeInformationModel;
import ctrip.business.intFlight.model.FlightItemSettingModel;
import ctrip.business.intFlight.model.FlightProductGroupInformationModel;
import ctrip.business.intFlight.model.FlightSearchSegmentInformationModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FlightGetCityModelConditionEnum;
import ctrip.enumclass.IntlFlightSortTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.model.FlightFilterWidgetDataModel;
import ctrip.sender.flight.global.bean.IntFlightListBaseCacheBean;
import ctrip.sender.flight.global.bean.IntFlightListGoCacheBean;
import ctrip.sender.flight.global.bean.IntFlightListReturnCacheBean;
import ctrip.sender.flight.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.sender.flight.global.model.IntlFlightSegmentListViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * Lazily created singleton sender; the cache bean passed in by each caller holds all per-search
 * state, so this object keeps none besides the inherited use-cache flag.
 */
public class IntFlightListBaseSender extends Sender {

    /**
     * 单例
     */
    private static IntFlightListBaseSender instance = null;

    /**
     * Protected rather than private so subclasses can extend the sender, while outside callers go
     * through getInstance.
     */
    protected IntFlightListBaseSender() {
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static IntFlightListBaseSender getInstance() {
        if (null == instance) {
            instance = new IntFlightListBaseSender();
        }
        return instance;
    }

    /**
     * 获取单例 是否使用缓存
     *
     * @param isUseCache
     * @return
     */
    public static IntFlightListBaseSender getInstance(boolean isUseCache) {
        // The flag is set on the shared instance, so it stays in effect for later callers that use
        // the no-argument getInstance.
        IntFlightListBaseSender sender = IntFlightListBaseSender.getInstance();
        sender.setUseCache(isUseCache);
        return sender;
    }

    /**
     * 将三段式航空代码转成属于航空代码而且名字过滤掉『国际』两个字  如需要Proxy : AAA;AAA;AAA;AAA;
     * @param airportInfo
     * @param airportFilterDataList
     */
    private static void setupAirportFilterInfoToWidgetFilterDataList(String airportInfo , ArrayList<FlightFilterSimpleDataModel> airportFilterDataList){
        // Only strings longer than five characters are parsed, and the five-character "Proxy"
        // prefix is cut off by length rather than checked; for example, "ProxyAAA;BBB;" becomes
        // "AAA;BBB;", which splits into ["AAA","BBB"] because split drops the trailing empty
        // token.
        if (airportInfo.length() > 5) {
            String preFixStr = "Proxy";
            String airportStr = airportInfo.substring(preFixStr.length());
            String[] filterInfo = airportStr.split(";");
            // The "不限" entry with ID "-1" and an empty value is added first whenever any token
            // exists, even if none of the codes resolve below, so the list can end up holding only
            // that entry.
            if(filterInfo.length > 0){
                FlightFilterSimpleDataModel filterAllDataModel = new FlightFilterSimpleDataModel();
                filterAllDataModel.dataID = "-1";
                filterAllDataModel.dataName = "不限";
                filterAllDataModel.dataValue = "";
                airportFilterDataList.add(filterAllDataModel);
            }
            for (int i=0; i<filterInfo.length; i++) {
                String airportThreeCodeStr = filterInfo[i];
                // Each code is looked up as an airport code; codes with no city model or no
                // airport name are silently skipped, so the list may be shorter than the token
                // count.
                CityModel  tempCityModel = FlightDBUtils.getWorldFlightCityModelByStr(FlightGetCityModelConditionEnum.FLIGHT_GETCITYMODEL_AIRPORTCODE.getValue(),airportThreeCodeStr);
                if(tempCityModel != null && (!StringUtil.isEmpty(tempCityModel.airportName))){
                    FlightFilterSimpleDataModel tempFilterDataModel = new FlightFilterSimpleDataModel();
                    // The airport code serves as both ID and value, and only the display name has
                    // "国际" stripped.
                    tempFilterDataModel.dataName = tempCityModel.airportName.replaceAll("国际", "");
                    tempFilterDataModel.dataID = airportThreeCodeStr;
                    tempFilterDataModel.dataValue = airportThreeCodeStr;
                    airportFilterDataList.add(tempFilterDataModel);
                }
            }
        }
    }


    /**
     * Does nothing unless all three beans have the expected types; sBean is only type-checked, and
     * all values come from the request and extraParams. extraParams is iterated, so callers must
     * pass a list and not null.
     */
    public void assignCacheBeanWithRequestBean(
            TourActivityCache activityCache,
            CtripBusinessBean rBean,
            CtripBusinessBean sBean,
            ArrayList<QueryParameterModel> extraParams) {
        if (activityCache instanceof IntFlightListBaseCacheBean
                && rBean instanceof IntlFlightListSearchV2Request
                && sBean instanceof IntlFlightListSearchV2Response) {
            IntFlightListBaseCacheBean cacheBean = (IntFlightListBaseCacheBean) activityCache;
            IntlFlightListSearchV2Request request = (IntlFlightListSearchV2Request) rBean;
            // Any trip type other than RT, including null, is stored as one-way.
            if (request.tripType == FlightTripTypeEnum.RT) {
                cacheBean.tripType = TripTypeEnum.RT;
            } else {
                cacheBean.tripType = TripTypeEnum.OW;
            }
            // 直飞设置
            for (FlightItemSettingModel item : request.queryParamList) {
                if (item.itemType == 1) {
                    if (item.itemValue.equals("1")) {
                        cacheBean.intFlightFilterModel.isOnlySearchDirectFlight = true;
                    } else {
                        cacheBean.intFlightFilterModel.isOnlySearchDirectFlight = false;
                    }
                }
            }
            // 舱位选择
            ArrayList<FlightFilterSimpleDataModel> classList = FlightFilterWidgetDataModel.getInfoToIntFlightClassList();
            FlightFilterSimpleDataModel classModel = null;
            switch (request.seatGrade) {
                case Y:
                    for (FlightFilterSimpleDataModel item : classList) {
                        if (item.dataValue.equals("0")) {
                            classModel = item;
                            break;
                        }
                    }
                    if (classModel != null) {
                        cacheBean.intFlightFilterModel.selectIntFlightClass = classModel;
                    }
                    break;
                case S:
                    for (FlightFilterSimpleDataModel item : classList) {
                        if (item.dataValue.equals("1")) {
                            classModel = item;
                            break;
                        }
                    }
                    if (classModel != null) {
                        cacheBean.intFlightFilterModel.selectIntFlightClass = classModel;
                    }
                    break;
                case C:
                    for (FlightFilterSimpleDataModel item : classList) {
                        if (item.dataValue.equals("2")) {
                            classModel = item;
                            break;
                        }
                    }
                    if (classModel != null) {
                        cacheBean.intFlightFilterModel.selectIntFlightClass = classModel;
                    }
                    break;
                case F:
                    for (FlightFilterSimpleDataModel item : classList) {
                        if (item.dataValue.equals("3")) {
                            classModel = item;
                            break;
                        }
                    }
                    if (classModel != null) {
                        cacheBean.intFlightFilterModel.selectIntFlightClass = classModel;
                    }
                    break;
                default:
                    for (FlightFilterSimpleDataModel item : classList) {
                        if (item.dataValue.equals("0")) {
                            classModel = item;
                            break;
                        }
                    }
                    if (classModel != null) {
                        cacheBean.intFlightFilterModel.selectIntFlightClass = classModel;
                    }
                    break;
            }
            // Only the first segment is used, so for a round trip the cities and date come from
            // the outbound leg, and the return date must come from extraParams below.
            if (request.segmentList != null && request.segmentList.size() > 0) {
                FlightSearchSegmentInformationModel segModel = request.segmentList.get(0);
                if (segModel != null) {
                    cacheBean.departCity = FlightDBUtils.getWorldFlightCityModelByStr(3, segModel.departCityCode);
                    cacheBean.arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(3, segModel.arriveCityCode);
                    cacheBean.departDate = segModel.departDate;
                }
            }
            // Empty placeholders keep later reads of cityCode, such as the direction swap in
            // processVoiceInquireResultWithRequestBean, from hitting a null city.
            if (cacheBean.departCity == null) {
                cacheBean.departCity = new CityModel();
            }
            if (cacheBean.arriveCity == null) {
                cacheBean.arriveCity = new CityModel();
            }
            // sortingInfoModel is dereferenced here without a null check, so the request must
            // carry one.
            FlightIntlBasicFilterSettingModel filterModel = request.sortingInfoModel;
            int orderBy = filterModel.orderBy;
            BasicDirectionTypeEnum direction = filterModel.direction;
            // This reverses the orderBy mapping in sendIntlFlightSearchPrivate: 102 and 203 both
            // restore the journey-time sort, 201 restores departure time, and every other code,
            // such as 105 or 202, falls back to price ascending. DESC picks the _DOWN variant.
            switch (orderBy) {
                case 102:
                    if (direction == BasicDirectionTypeEnum.DESC) {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN;
                    } else {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP;
                    }
                    break;
                case 201:
                    if (direction == BasicDirectionTypeEnum.DESC) {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_DOWN;
                    } else {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP;
                    }
                    break;
                case 203:
                    if (direction == BasicDirectionTypeEnum.DESC) {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN;
                    } else {
                        cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP;
                    }
                    break;
                default:
                    cacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;
                    break;
            }
            // Null entries are skipped, and only queryType 4 is read, as the return date; other
            // query types are ignored.
            for (QueryParameterModel queryModel : extraParams) {
                if (queryModel != null) {
                    switch (queryModel.queryType) {
                        case 4:
                            cacheBean.returnDate = queryModel.queryValue;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Merges one page of search results into the cache bean and refreshes the filter widget data;
     * it is also called from the success callback in sendIntlFlightSearch with an empty
     * extraParams list.
     */
    public void processVoiceInquireResultWithRequestBean(TourActivityCache activityCache, CtripBusinessBean rBean,
                                                         CtripBusinessBean sBean, ArrayList<QueryParameterModel> extraParams) {
        if (activityCache instanceof IntFlightListBaseCacheBean
                && rBean instanceof IntlFlightListSearchV2Request
                && sBean instanceof IntlFlightListSearchV2Response) {
            IntFlightListBaseCacheBean cacheBean = (IntFlightListBaseCacheBean) activityCache;
            IntlFlightListSearchV2Request request = (IntlFlightListSearchV2Request) rBean;
            IntlFlightListSearchV2Response response = (IntlFlightListSearchV2Response) sBean;
            // Package type 2 marks the return-leg list cache and 1 marks everything else; it
            // decides which segment is taken from the request below.
            int price_packageType = 1;
            if (activityCache instanceof IntFlightListReturnCacheBean) {
                price_packageType = 2;
            }
            // Page 1 replaces the list and later pages append to it. For example, with recordCount
            // 45 and 20 rows per page, hasMoreFlight stays true after pages 1 and 2, then turns
            // false once page 3 brings the total to 45.
            ArrayList<IntlFlightSegmentListViewModel> resultliList = writeDataFromResponseToCacheBean(response, cacheBean.isRemenberSort);
            if (request.sortingInfoModel.pageIndex == 1) {
                cacheBean.intFlightInforItemList = resultliList;
            } else {
                cacheBean.intFlightInforItemList.addAll(resultliList);
            }

            if (cacheBean.intFlightInforItemList.size() >= response.recordCount) {
                cacheBean.hasMoreFlight = false;
            } else {
                cacheBean.hasMoreFlight = true;
            }

            cacheBean.totalCount = response.recordCount;

            if (request.sortingInfoModel != null && request.sortingInfoModel.pageIndex == 1
                    && request.segmentList != null && request.segmentList.size() > 0) {
                FlightSearchSegmentInformationModel segInfoModel;
                if (price_packageType == 2) {
                    segInfoModel = request.segmentList.get(request.segmentList.size() - 1);
                } else {
                    segInfoModel = request.segmentList.get(0);
                }
                IntlFlightListSearchV2Request lastSearchRequestModel = cacheBean.lastSuccessRequest;
                FlightSearchSegmentInformationModel lastSearchsegInfoModel = new FlightSearchSegmentInformationModel();
                if (lastSearchRequestModel != null && lastSearchRequestModel.segmentList != null && lastSearchRequestModel.segmentList.size() > 0) {
                    if (price_packageType == 2) {
                        lastSearchsegInfoModel = lastSearchRequestModel.segmentList.get(lastSearchRequestModel.segmentList.size() - 1);
                    } else {
                        lastSearchsegInfoModel = lastSearchRequestModel.segmentList.get(0);
                    }
                }
            }

            // Only the first cartridge with type 1, switch 0 and non-empty content is used; its
            // '|'-separated airline codes replace the airline filter list, behind a leading "不限"
            // entry. If no cartridge matches, the previous airline list is left unchanged.
            for (FlightIntlCartridgeInformationModel cartridgeModel : response.cartridgeList) {
                if (cartridgeModel.cartridgeType == 1 && cartridgeModel.cartridgeSwitch == 0
                        && (!StringUtil.isEmpty(cartridgeModel.cartridgeContent))) {
                    String[] airlineArr = cartridgeModel.cartridgeContent.split("\\|");
                    if(airlineArr != null && airlineArr.length > 0){
                        cacheBean.flightFilterWidgetDataModel.airlineList.clear();
                        FlightFilterSimpleDataModel filterAllDataModel = new FlightFilterSimpleDataModel();
                        filterAllDataModel.dataID = "-1";
                        filterAllDataModel.dataName = "不限";
                        filterAllDataModel.dataValue = "";
                        cacheBean.flightFilterWidgetDataModel.airlineList.add(filterAllDataModel);
                        for (String airlineCodeItem : airlineArr) {
                            cacheBean.flightFilterWidgetDataModel.addAirlineInfoByAirlineCode(airlineCodeItem);
                        }
                    }
                    break;
                }
            }

            // For the return-leg list the cities are swapped, so the filter widget describes the
            // return direction (arrival city to departure city).
            if (activityCache instanceof IntFlightListReturnCacheBean) {
                cacheBean.flightFilterWidgetDataModel.setDepartCityCode(cacheBean.arriveCity.cityCode);
                cacheBean.flightFilterWidgetDataModel.setArriveCityCode(cacheBean.departCity.cityCode);
            } else {
                cacheBean.flightFilterWidgetDataModel.setDepartCityCode(cacheBean.departCity.cityCode);
                cacheBean.flightFilterWidgetDataModel.setArriveCityCode(cacheBean.arriveCity.cityCode);
            }

            // 根据过滤机场列表的参数  构造始发到达机场的
            cacheBean.flightFilterWidgetDataModel.departAirportList.clear();
            // Both airport lists are cleared on every response and rebuilt only when the parameter
            // group has type 1 and a non-empty value, so a response without it leaves them empty.
            cacheBean.flightFilterWidgetDataModel.arriveAirportList.clear();
            if (response.sortingAndFilteringParameterGroupModel != null
                    && response.sortingAndFilteringParameterGroupModel.paramterType == 1
                    && response.sortingAndFilteringParameterGroupModel.paramterValue.length() > 0){
                // The value holds the departure part before the first comma and the arrival part
                // after it, for example "ProxyAAA;BBB;,ProxyCCC;"; each part goes through
                // setupAirportFilterInfoToWidgetFilterDataList.
                String[] airport_arr = response.sortingAndFilteringParameterGroupModel.paramterValue.split(",");
                if(airport_arr != null && airport_arr.length > 0){
                    setupAirportFilterInfoToWidgetFilterDataList(airport_arr[0], cacheBean.flightFilterWidgetDataModel.departAirportList);
                    // 没选始发机场 默认第一个
                    if(cacheBean.flightFilterWidgetDataModel.departAirportList.size() > 0 && StringUtil.isEmpty(cacheBean.intFlightFilterModel.selectDepartAirport.dataValue)){
                        cacheBean.intFlightFilterModel.selectDepartAirport = cacheBean.flightFilterWidgetDataModel.departAirportList.get(0);
                    }
                }
                if(airport_arr != null && airport_arr.length > 1) {
                    setupAirportFilterInfoToWidgetFilterDataList(airport_arr[1], cacheBean.flightFilterWidgetDataModel.arriveAirportList);
                    // 没选到达机场 默认第一个
                    if(cacheBean.flightFilterWidgetDataModel.arriveAirportList.size() > 0 && StringUtil.isEmpty(cacheBean.intFlightFilterModel.selectArriveAirport.dataValue)){
                        cacheBean.intFlightFilterModel.selectArriveAirport = cacheBean.flightFilterWidgetDataModel.arriveAirportList.get(0);
                    }
                }
            }

            // 存最后一次搜索的请求结构体
            cacheBean.lastSuccessRequest = request;

            // 添加营销信息
            cacheBean.addTourActivityModel(ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INTL, Advertise_Page_Type.AD_PAGE_ListPage, ActivityType.H5Page));

            // timeline and tokenNumber are overwritten only when the response carries the model;
            // otherwise the values from the previous response remain.
            if (response.partitionSearchRateInfoModel != null) {
                cacheBean.timeline = response.partitionSearchRateInfoModel.timeline;
                cacheBean.tokenNumber = response.partitionSearchRateInfoModel.tokenNumber;
            }
        }
    }

    /**
     * Delegates directly to the detail-search sender singleton; this class does no detail handling
     * itself.
     */
    public SenderResultModel sendIntFlightDetail(IntlFlightDetailSearchCacheBean cacheBean,
                                                 IntlFlightSegmentListViewModel priceItemModel) {
        IntFlightDetailSearchSender detailSender = IntFlightDetailSearchSender.getInstance();
        return detailSender.sendIntFlightDetail(cacheBean, priceItemModel);
    }

    /**
     * Records the request as lastRequest before sending, then dispatches it through senderService
     * with a callback bound to this cacheBean.
     */
    protected void sendIntlFlightSearch(final IntFlightListBaseCacheBean cacheBean,
                                        IntlFlightListSearchV2Request request, SenderResultModel senderModel) {
        cacheBean.lastRequest = request;

        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequestBean(request);

        senderService(senderModel, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int callbackID) {
                // The request and response are read back from the task arrays at callbackID rather
                // than taken from the enclosing parameter, and are then merged with an empty
                // extraParams list.
                IntlFlightListSearchV2Request request1 = (IntlFlightListSearchV2Request) task
                        .getRequestEntityArr()[callbackID].getRequestBean();
                IntlFlightListSearchV2Response response = (IntlFlightListSearchV2Response) task
                        .getResponseEntityArr()[callbackID].getResponseBean();

                processVoiceInquireResultWithRequestBean(cacheBean, request1,
                        response, new ArrayList<QueryParameterModel>());

                return true;
            }

            // Failure leaves the cache untouched apart from lastRequest, which was already set
            // before the send.
            @Override
            public boolean senderFail(SenderTask task, int callbackID) {
                return false;
            }

        }, requestEntity);
    }

    /**
     * Builds a first-page search request from the given filter and sort state and sends it. When
     * tripType is null, the cacheBean trip type is left unchanged, only one segment is added and
     * tripSegmentNo stays at its default.
     */
    protected void sendIntlFlightSearchPrivate(final IntFlightListBaseCacheBean cacheBean,
                                               IntlFlightSortTypeEnum sortType,
                                               FlightFilterModel filterModel, String departCityCode, String arriveCityCode, String departDate,
                                               String returnDepartDate,
                                               TripTypeEnum tripType, BasicPassengerTypeEnum passengerTypeEnum,
                                               String productID, String forwardSign,
                                               SenderResultModel senderModel,
                                               int operateSource,
                                               String tokenNumber) {
        // 构造Request
        IntlFlightListSearchV2Request request = new IntlFlightListSearchV2Request();

        // 往返
        if (tripType != null) {
            cacheBean.tripType = tripType;
            if (tripType == TripTypeEnum.OW) {
                request.tripType = FlightTripTypeEnum.OW;
            } else if (tripType == TripTypeEnum.RT) {
                request.tripType = FlightTripTypeEnum.RT;
            }
        }
        // 舱位设置
        request.seatGrade = FlightClassGradeEnum.Y;// 默认是经济舱
        // The raw class value is also sent as a type-6 query item. Values outside 0, 1, 2, 3 and 9
        // become economy, and 9 maps to the combined business/first grade.
        if (filterModel != null && !StringUtil.isEmpty(filterModel.selectIntFlightClass.dataValue)) {
            switch (StringUtil.toInt(filterModel.selectIntFlightClass.dataValue)) {
                case 0:// 经济舱
                    request.seatGrade = FlightClassGradeEnum.Y;
                    break;
                case 1:// 超级经济舱
                    request.seatGrade = FlightClassGradeEnum.S;
                    break;
                case 2:// 公务舱
                    request.seatGrade = FlightClassGradeEnum.C;
                    break;
                case 3:// 头等舱
                    request.seatGrade = FlightClassGradeEnum.F;
                    break;
                case 9:// 公务／头等
                    request.seatGrade = FlightClassGradeEnum.CF;
                    break;
                default:
                    request.seatGrade = FlightClassGradeEnum.Y;
                    break;
            }
            FlightItemSettingModel infolistModel = new FlightItemSettingModel();
            infolistModel.itemType = 6;
            infolistModel.itemValue = filterModel.selectIntFlightClass.dataValue;
            request.queryParamList.add(infolistModel);
        }

        // segment
        FlightSearchSegmentInformationModel firstSegmentModel = new FlightSearchSegmentInformationModel();
        firstSegmentModel.segmentNo = 1;
        firstSegmentModel.departCityCode = departCityCode;
        firstSegmentModel.arriveCityCode = arriveCityCode;
        firstSegmentModel.departDate = departDate;
        request.segmentList.add(firstSegmentModel);
        if (tripType == TripTypeEnum.OW) {
            request.tripSegmentNo = 1;
        } else if (tripType == TripTypeEnum.RT) {
            if (cacheBean instanceof IntFlightListGoCacheBean) {// 1表示查去程往返
                request.tripSegmentNo = 1;
            } else {// 2表示查返程往返
                request.tripSegmentNo = 2;
            }

            // 返程日期
            FlightSearchSegmentInformationModel secondSegmentModel = new FlightSearchSegmentInformationModel();
            secondSegmentModel.segmentNo = 2;
            secondSegmentModel.departCityCode = arriveCityCode;
            secondSegmentModel.arriveCityCode = departCityCode;
            secondSegmentModel.departDate = returnDepartDate;
            request.segmentList.add(secondSegmentModel);
        }

        // productID
        request.productID = productID;

        // 查询条件
        {
            // From here on filterModel is dereferenced without a null check, so callers must
            // supply one. The direct-flight item is always added, with "1" for direct-only and "7"
            // otherwise, matching what assignCacheBeanWithRequestBean reads back.
            FlightItemSettingModel infolistModel = new FlightItemSettingModel();
            infolistModel.itemType = 1;
            if (filterModel.isOnlySearchDirectFlight) {// 直达
                infolistModel.itemValue = "1";
            } else {// 中转
                infolistModel.itemValue = "7";
            }
            request.queryParamList.add(infolistModel);
        }

        // 航空公司
        if (filterModel.selectAirlineList.size() > 0) {
            // One type-2 item is added for each selected airline, in selection order, carrying the
            // airline's dataValue.
            for (int i = 0; i < filterModel.selectAirlineList.size(); i++) {
                FlightItemSettingModel flightSetItem = new FlightItemSettingModel();
                flightSetItem.itemType = 2;
                String airLine_code = filterModel.selectAirlineList.get(i).dataValue;
                flightSetItem.itemValue = airLine_code;
                request.queryParamList.add(flightSetItem);
            }
        }

        // 乘客设置
        if (passengerTypeEnum != null) {
            // Child maps to "2", and Adult or any other type maps to "1"; a null passenger type
            // adds no item.
            FlightItemSettingModel infolistModel = new FlightItemSettingModel();
            infolistModel.itemType = 3;
            if (passengerTypeEnum == BasicPassengerTypeEnum.Adult) {
                infolistModel.itemValue = "1";
            } else if (passengerTypeEnum == BasicPassengerTypeEnum.Child) {
                infolistModel.itemValue = "2";
            } else {
                infolistModel.itemValue = "1";
            }
            request.queryParamList.add(infolistModel);
        }

        // 机场
        if (!StringUtil.isEmpty(filterModel.selectDepartAirport.dataValue) ||
                !StringUtil.isEmpty(filterModel.selectArriveAirport.dataValue)) {
            // Added when either side is chosen, and an unchosen side stays empty: departure AAA
            // with no arrival airport gives "dep=AAA,ari=".
            FlightItemSettingModel infolistModel = new FlightItemSettingModel();
            infolistModel.itemType = 4;
            infolistModel.itemValue = "dep=" + filterModel.selectDepartAirport.dataValue + ","
                    + "ari=" + filterModel.selectArriveAirport.dataValue;
            request.queryParamList.add(infolistModel);
        }

        // 时间段
        {
            // Always added. Hours below 10 are zero-padded and "00" minutes appended: depart 6 to
            // 24 and arrive 0 to 24 give "dep=0600|2400,ari=0000|2400". Values of 10 and above are
            // not padded further.
            FlightItemSettingModel infolistModel = new FlightItemSettingModel();
            infolistModel.itemType = 5;
            infolistModel.itemValue = "dep=" + (filterModel.departMinTime < 10 ? "0" + filterModel.departMinTime : filterModel.departMinTime) + "00"
                    + "|" + (filterModel.departMaxTime < 10 ? "0" + filterModel.departMaxTime : filterModel.departMaxTime) + "00"
                    + "," + "ari=" + (filterModel.arriveMinTime < 10 ? "0" + filterModel.arriveMinTime : filterModel.arriveMinTime) + "00"
                    + "|" + (filterModel.arriveMaxTime < 10 ? "0" + filterModel.arriveMaxTime : filterModel.arriveMaxTime) + "00";
            request.queryParamList.add(infolistModel);
        }

        // 机型
        {
            // Always added, even when no craft type is selected and the value is empty.
            FlightItemSettingModel infolistModel = new FlightItemSettingModel();
            infolistModel.itemType = 7;
            infolistModel.itemValue = filterModel.selectCraftType.dataValue;
            request.queryParamList.add(infolistModel);
        }


        // Every request built here asks for page 1, so processVoiceInquireResultWithRequestBean
        // replaces the cached list instead of appending to it.
        request.sortingInfoModel.pageIndex = 1;
        // 排序设置
        int firstSortV = sortType.getValue() / 10;
        int sencondSortV = sortType.getValue() % 10;
        switch (firstSortV) {
            case 1:// 行程时间
                request.sortingInfoModel.orderBy = 102;
                break;
            case 2:// 起飞时间
                request.sortingInfoModel.orderBy = 201;
                break;
            case 4:// 折扣率
                request.sortingInfoModel.orderBy = 202;
                break;
            case 5:// 默认排序(低价优先)
                request.sortingInfoModel.orderBy = 105;
                break;
            case 8:// 到达时间
                request.sortingInfoModel.orderBy = 203;
                break;
            default:
                request.sortingInfoModel.orderBy = 105;
                break;
        }
        if (sencondSortV == 1) {// 降序
            request.sortingInfoModel.direction = BasicDirectionTypeEnum.DESC;
        } else {// 升序
            request.sortingInfoModel.direction = BasicDirectionTypeEnum.ASC;
        }

        // 是否沿用排序选项
        if (cacheBean.isRemenberSort) {
            // The same isRemenberSort flag is copied onto every row in
            // writeDataFromResponseToCacheBean; here it only picks 2 or 3.
            request.sortingInfoModel.memoryOrderBy = 2;
        } else {
            request.sortingInfoModel.memoryOrderBy = 3;
        }

        // tokenNumber is set only when non-empty, and operateSource only when positive; otherwise
        // the request defaults stay.
        if (!StringUtil.isEmpty(tokenNumber)) {
            request.sortingInfoModel.tokenNumber = tokenNumber;
        }

        // 操作来源
        if (operateSource > 0) {
            request.operateSource = operateSource;
        }

        // Sending records lastRequest and merges the result asynchronously; the cache is not
        // updated by the time this method returns.
        sendIntlFlightSearch(cacheBean, request, senderModel);
    }

    /*将返回数据重新写数据到缓存*/
    public ArrayList<IntlFlightSegmentListViewModel> writeDataFromResponseToCacheBean(IntlFlightListSearchV2Response response, boolean isRemenberSort) {
        ArrayList<IntlFlightSegmentListViewModel> modelArr = new ArrayList<IntlFlightSegmentListViewModel>();
        for (int i = 0; i < response.productGroupList.size(); i++) {
            FlightProductGroupInformationModel info = response.productGroupList.get(i);
            IntlFlightSegmentListViewModel tempSegModel = new IntlFlightSegmentListViewModel();
            tempSegModel.isRemenberSort = isRemenberSort;
            tempSegModel.setViewModelFromServiceModel(info);
            modelArr.add(tempSegModel);
        }

        return modelArr;
    }
}
