/*
 * Builds and sends inland flight requests for the outbound leg. These cover paged round-trip
 * combination lists, one-way or round-trip go-leg lists (given directly, read from URL parameters,
 * or resent from the cached last request), 90-day lowest-price calendars, and detail lookups for a
 * single product opened from a URL. Each public send method first wraps its arguments in a nested
 * check object handed to checkValueAndGetSenderResul. It then fills a request model and either
 * passes it to senderService with a nested SenderCallBack or delegates to an inherited private
 * sender. The callbacks write server responses into the cache bean the caller supplied, and that
 * bean is the state shared between a request and whatever reads its results. The detail flow sends
 * a delivery-type request before the detail request and gives the detail callback the delivery
 * token, which that callback uses to cancel the delivery thread when the detail request fails.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.ErrorCodeFromServerEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.FlightDeliveryTypeSearchV2Request;
import ctrip.business.flight.FlightDeliveryTypeSearchV2Response;
import ctrip.business.flight.FlightDetailSearchV2Request;
import ctrip.business.flight.FlightDetailSearchV2Response;
import ctrip.business.flight.FlightGroupListSearchRequest;
import ctrip.business.flight.FlightGroupListSearchResponse;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.FlightLowestPriceSearchRequest;
import ctrip.business.flight.model.CartridgeDetailInformationModel;
import ctrip.business.flight.model.FlightFilterAirLineInformationModel;
import ctrip.business.flight.model.FlightInlandDetailInvoiceInformationModel;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.flight.model.FlightInlandNoteInformationModel;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightSearchGroupItemModel;
import ctrip.business.flight.model.FlightSearchItemModel;
import ctrip.business.flight.model.FlightSubClassItemModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.enumclass.FlightSortTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.model.DispatchImportContentModel;
import ctrip.model.FlightFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.model.FlightFilterWidgetDataModel;
import ctrip.sender.flight.common.util.CommFlightUtil;
import ctrip.sender.flight.common.util.FlightUtil;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightListBaseCacheBean;
import ctrip.sender.flight.inland.bean.FlightListGoCacheBean;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightInvoiceTypeViewModel;
import ctrip.sender.flight.inland.model.FlightOrderViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;
import ctrip.sender.widget.PersonDownloader;
import ctrip.viewcache.util.DispatchUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A single shared sender: the constructor is private and every caller receives the object held in
 * the static field.
 */
public class FlightListGoSender extends FlightListBaseSender {

    /**
     * Stays null until the first getInstance call creates the object.
     */
    private static FlightListGoSender instance = null;

    private FlightListGoSender() {
    }

    /**
     * Every call after the first returns the same object, so any state set on it is seen by every
     * caller.
     */
    public static FlightListGoSender getInstance() {
        if (null == instance) {
            instance = new FlightListGoSender();
        }
        return instance;
    }

    /**
     * 获取FlightListGoSender实例，并配置useCache属性
     *
     * @param useCache 是否使用FlightListBaseSender中的缓存
     */
    public static FlightListGoSender getInstance(boolean useCache) {
        // The flag is changed on the shared instance, so later callers of the no-argument
        // getInstance work with the same setting until someone changes it again.
        FlightListGoSender sender = getInstance();
        sender.setUseCache(useCache);
        return sender;
    }

    /**
     * 根据出发到达城市和往返日期查询往返组合航班
     *
     * @param flightListBaseCacheBean 此次请求的缓存对象
     * @param isGetFilterAndTag       是否带上组合筛选条件
     */
    public SenderResultModel sendFlightSearchCombinatTrip(FlightListBaseCacheBean flightListBaseCacheBean, String sendTicketCityCode, String arriveCityCode, String departDate, String returnDate, boolean isGetFilterAndTag) {
        // The check reports only the first empty value among send-ticket city, arrival city and
        // depart date; returnDate is not part of it.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CombinatTripSearchCheck(this, sendTicketCityCode, arriveCityCode, departDate), "sendFlightSearchCombinatTrip");

        RequestEntity requestEntity = RequestEntity.create();

        FlightGroupListSearchRequest flightGroupListSearchRequest = new FlightGroupListSearchRequest();
        flightGroupListSearchRequest.tripType = TripTypeEnum.RT; // 固定为往返
        flightGroupListSearchRequest.sendTicketCityCode = sendTicketCityCode; // 送票城市，与出发城市一致

        // The outbound leg runs from the send-ticket city to the arrival city, and the return leg
        // built next swaps the two codes.
        FlightSearchGroupItemModel goFlightSearchGroupItemModel = new FlightSearchGroupItemModel();
        goFlightSearchGroupItemModel.departCityCode = sendTicketCityCode; // 出发城市code
        goFlightSearchGroupItemModel.arriveCityCode = arriveCityCode; // 到达城市code
        goFlightSearchGroupItemModel.departDate = departDate + "000000"; // 日期后补齐时分秒

        FlightSearchGroupItemModel returnFlightSearchGroupItemModel = new FlightSearchGroupItemModel();
        returnFlightSearchGroupItemModel.departCityCode = arriveCityCode; // 出发城市code
        returnFlightSearchGroupItemModel.arriveCityCode = sendTicketCityCode; // 到达城市code
        returnFlightSearchGroupItemModel.departDate = returnDate + "000000";

        // The outbound leg is added first, so index 0 of the list is the outbound leg and index 1
        // is the return leg.
        flightGroupListSearchRequest.flightSearchGroupItemList.add(goFlightSearchGroupItemModel);
        flightGroupListSearchRequest.flightSearchGroupItemList.add(returnFlightSearchGroupItemModel);
        // With no class selected, or with two or more selected even if one of them is 9, seatGrade
        // stays 0.
        flightGroupListSearchRequest.seatGrade = 0;
        // 只选了一个舱位且其值为9时，seatGrade才用9
        String flightClassString = String.valueOf(9);
        if (flightListBaseCacheBean.flightFilterCombinatModel.selectFlightClassList.size() == 1) {
            for (FlightFilterSimpleDataModel flightFilterSimpleDataModel : flightListBaseCacheBean.flightFilterCombinatModel.selectFlightClassList) {
                if (flightClassString.equals(flightFilterSimpleDataModel.dataValue)) {
                    flightGroupListSearchRequest.seatGrade = 9;
                    break;
                }
            }
        }
        // A new search starts at page 1; sendFlightGetMoreCombinatTrip moves on from there by
        // incrementing pageIndex on the request object it is given.
        flightGroupListSearchRequest.sortingInfoModel.pageIndex = 1; // 从第一页开始
        // Both time sorts set orderBy 1 and both price sorts set orderBy 2, and UP or DOWN chooses
        // ASC or DESC. Any other sort type, including null, leaves orderBy and direction as the
        // new sortingInfoModel was created.
        if (flightListBaseCacheBean.flightSortCombinatType == FlightSortTypeEnum.FLIGHT_TIME_UP) {
            flightGroupListSearchRequest.sortingInfoModel.orderBy = 1;
            flightGroupListSearchRequest.sortingInfoModel.direction = BasicDirectionTypeEnum.ASC;
        } else if (flightListBaseCacheBean.flightSortCombinatType == FlightSortTypeEnum.FLIGHT_TIME_DOWN) {
            flightGroupListSearchRequest.sortingInfoModel.orderBy = 1;
            flightGroupListSearchRequest.sortingInfoModel.direction = BasicDirectionTypeEnum.DESC;
        } else if (flightListBaseCacheBean.flightSortCombinatType == FlightSortTypeEnum.FLIGHT_PRICE_UP) {
            flightGroupListSearchRequest.sortingInfoModel.orderBy = 2;
            flightGroupListSearchRequest.sortingInfoModel.direction = BasicDirectionTypeEnum.ASC;
        } else if (flightListBaseCacheBean.flightSortCombinatType == FlightSortTypeEnum.FLIGHT_PRICE_DOWN) {
            flightGroupListSearchRequest.sortingInfoModel.orderBy = 2;
            flightGroupListSearchRequest.sortingInfoModel.direction = BasicDirectionTypeEnum.DESC;
        }
        // Filter parameters from the combination filter model are attached only when the caller
        // asks for filters and tags; otherwise queryParamList keeps the value the new request
        // started with.
        if (isGetFilterAndTag) {
            flightGroupListSearchRequest.queryParamList = FlightUtil.getCombinatFilterParams(flightListBaseCacheBean.flightFilterCombinatModel);
        }
        requestEntity.setRequest(flightGroupListSearchRequest);

        // senderService
        senderService(senderResultModel,
                createCombinatFlightSenderCallBack(flightListBaseCacheBean, flightGroupListSearchRequest), requestEntity);
        // The method returns only the result model, and CombinatTripCallBack handles the response
        // by writing into the cache bean.
        return senderResultModel;
    }

    /**
     * Each send gets a new callback bound to the cache bean and to this exact request object, so
     * the callback can read pageIndex to decide whether to replace or append results.
     */
    private SenderCallBack createCombinatFlightSenderCallBack(final FlightListBaseCacheBean tmpFlightListBaseCacheBean, final FlightGroupListSearchRequest flightGroupListSearchRequest) {
        return new CombinatTripCallBack(this, tmpFlightListBaseCacheBean, flightGroupListSearchRequest);
    }

    /**
     * 请求更多的联程航班
     */
    public SenderResultModel sendFlightGetMoreCombinatTrip(final FlightListBaseCacheBean flightListBaseCacheBean, final FlightGroupListSearchRequest flightGroupListSearchRequest) {
        // Only a null request fails this check. Page, sort and filters come from the caller's
        // request object unchanged.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new MoreCombinatTripCheck(this, flightGroupListSearchRequest), "sendFlightGetMoreCombinatTrip");

        RequestEntity requestEntity = RequestEntity.create();
        // The increment happens on the caller's own object before sending. After a fresh search at
        // page 1, the first call asks for page 2, and repeated calls with the same object ask for
        // pages 3, 4 and so on. CombinatTripCallBack appends every page after the first.
        flightGroupListSearchRequest.sortingInfoModel.pageIndex++;
        requestEntity.setRequest(flightGroupListSearchRequest);

        senderService(senderResultModel, createCombinatFlightSenderCallBack(flightListBaseCacheBean, flightGroupListSearchRequest), requestEntity);
        return senderResultModel;
    }

    /**
     * 根据出发到达城市和时间查询去程单程航班
     *
     * @param cacheBean         此次请求的缓存对象
     * @param tripType          单程或往返请求，限OW、RT
     * @param isGetFilterAndTag 是否获取筛选项和标签
     */
    public SenderResultModel sendFlightSearchGoTrip(FlightListGoCacheBean cacheBean, TripTypeEnum tripType, String departCityCode, String arriveCityCode, String departDate, boolean isGetFilterAndTag) {
        // Runs the same search with sortType null.
        return sendFlightSearchGoTrip(cacheBean, tripType, departCityCode, arriveCityCode, departDate, isGetFilterAndTag, null);
    }

    /**
     * 根据出发到达城市和时间查询去程单程航班，并确定排序方式
     */
    public SenderResultModel sendFlightSearchGoTrip(FlightListGoCacheBean cacheBean,
                                                    final TripTypeEnum tripType,
                                                    final String departCityCode,
                                                    final String arriveCityCode,
                                                    final String departDate,
                                                    boolean isGetFilterAndTag,
                                                    FlightSortTypeEnum sortType) {
        // The check first requires tripType OW or RT. It then requires non-empty depart city,
        // arrival city and date, and stops at the first failure.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new GoTripSearchCheck(this, tripType, departCityCode, arriveCityCode, departDate), "sendFlightSearchGoTrip");

        FlightListSearchRequest request = new FlightListSearchRequest();
        FlightSearchItemModel flightSearchItemModel = new FlightSearchItemModel();
        flightSearchItemModel.departCityCode = departCityCode;
        flightSearchItemModel.arriveCityCode = arriveCityCode;
        flightSearchItemModel.departDate = departDate;
        request.flightSearchItemList.add(flightSearchItemModel);
        // flag is 2 when filters and tags are wanted and 0 otherwise. Every search built here
        // starts from page 1.
        request.pageNumber = 1;
        request.flag = isGetFilterAndTag ? 2 : 0;
        // The send-ticket city is taken as the departure city, as in the combination search.
        request.sendTicketCityCode = departCityCode;
        request.tripType = tripType;
        request.seatGrade = 0;
        // tripType is stored on the cache bean before the check result is read, so the bean is
        // updated even when nothing is sent.
        cacheBean.tripType = tripType;
        // The inherited sender runs only when the check allowed sending; the returned model
        // carries the outcome either way.
        if (senderResultModel.isCanSender()) {
            super.sendFlightSearchPrivate(cacheBean, request, senderResultModel, sortType); // 调用父类方法发送请求
        }
        return senderResultModel;
    }

    // 根据URL跳转获取航班信息
    public SenderResultModel sendFlightSearchGoTripFromUrl(FlightListGoCacheBean cacheBean,
                                                           HashMap<String, String> paramsMap) {
        // The tripType parameter is turned into a number. 1, 2 and 4 map to OW, RT and MT, and any
        // other value leaves TripTypeEnum.NULL. GoTripSearchCheck accepts only OW and RT, so MT
        // and NULL are both rejected later.
        int tripTypeValue = StringUtil
                .toInt(FlightCommUtil.getObjectForKeyFromMap(paramsMap, "tripType"));
        TripTypeEnum tripType = TripTypeEnum.NULL;
        if (tripTypeValue == 1) {
            tripType = TripTypeEnum.OW;
        } else if (tripTypeValue == 2) {
            tripType = TripTypeEnum.RT;
        } else if (tripTypeValue == 4) {
            tripType = TripTypeEnum.MT;
        }
        final String departCityId = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departCityId");
        final String arriveCityId = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "arriveCityId");
        final String departDateStr = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departDate");
        final String returnDateStr = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "returnDate");
        final String classTypeString = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "classType");
        final String sortTypeString = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "sortType");
        cacheBean.tripType = tripType;
        CityModel departCityModel = FlightDBUtils
                .getFlightCityModelByStr(1, departCityId);
        CityModel arriCityModel = FlightDBUtils
                .getFlightCityModelByStr(1, arriveCityId);
        // A city that cannot be looked up becomes a new blank CityModel instead of null, so
        // reading cityCode below does not fail, and the search check decides whether the blank
        // code is acceptable.
        if (departCityModel == null) {
            departCityModel = new CityModel();
        }
        if (arriCityModel == null) {
            arriCityModel = new CityModel();
        }
        FlightFilterModel flightFilterModel = new FlightFilterModel();
        // classSimpleDataModel starts as an empty model. It is replaced only when the classType
        // parameter, mapped through changeFlightClass, equals the numeric dataValue of one of the
        // listed flight classes. With no match, or no parameter, the empty model is kept.
        FlightFilterSimpleDataModel classSimpleDataModel = new FlightFilterSimpleDataModel();
        ArrayList<FlightFilterSimpleDataModel> simpleDataModelArrayList = FlightFilterWidgetDataModel
                .getInfoToFlightClassList();
        if (!StringUtil.isEmpty(classTypeString)) {
            int intValue = FlightFilterWidgetDataModel.changeFlightClass(StringUtil
                    .toInt(classTypeString));
            for (FlightFilterSimpleDataModel dataModel : simpleDataModelArrayList) {
                if (intValue == StringUtil.toInt(dataModel.dataValue)) {
                    classSimpleDataModel = dataModel;
                    break;
                }
            }
        }
        flightFilterModel.selectFlightClass = classSimpleDataModel;
        String airLineCode = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "airline");
        // The airline filter is set only for a non-empty airline code. dataName is overwritten
        // only when the code resolves to a non-empty airline name; otherwise it keeps the value
        // the new filter model started with.
        if (airLineCode != null && airLineCode.length() > 0) {
            flightFilterModel.selectAirline.dataValue = airLineCode;
            String airLineString = FlightDBUtils.getAirlineNameByCode(airLineCode).airlineName;
            if (airLineString != null && airLineString.length() > 0) {
                flightFilterModel.selectAirline.dataName = airLineString;
            }
            flightFilterModel.selectAirline.dataID = airLineCode;
        }
        // The bean is updated before the search is sent, so even a search that the check rejects
        // leaves the URL's cities, dates and filters on the bean.
        cacheBean.departCity = departCityModel;
        cacheBean.arriveCity = arriCityModel;
        // A missing date keeps whatever the bean already held. The departDateStr passed on below,
        // however, is the raw parameter, so an empty value is what the search check sees.
        if (!StringUtil.isEmpty(departDateStr)) {
            cacheBean.departDate = departDateStr;
        }
        if (!StringUtil.isEmpty(returnDateStr)) {
            cacheBean.returnDate = returnDateStr;
        }
        cacheBean.flightFilterModel = flightFilterModel;
        cacheBean.filterClassSimpleModel = classSimpleDataModel;

        // sortType "1" to "4" select time ascending, time descending, price ascending and price
        // descending. Any other value, or none, leaves null, which is passed on as no explicit
        // sort.
        FlightSortTypeEnum flightSortTypeEnum = null;
        if ("1".equals(sortTypeString)) {
            flightSortTypeEnum = FlightSortTypeEnum.FLIGHT_TIME_UP;
        } else if ("2".equals(sortTypeString)) {
            flightSortTypeEnum = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
        } else if ("3".equals(sortTypeString)) {
            flightSortTypeEnum = FlightSortTypeEnum.FLIGHT_PRICE_UP;
        } else if ("4".equals(sortTypeString)) {
            flightSortTypeEnum = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
        }
        // Only an explicit sort from the URL is saved as the last inland sort choice.
        if (flightSortTypeEnum != null) {
            CommFlightUtil.saveLastInlandSortTypeToRecord(flightSortTypeEnum);
        }

        // isGetFilterAndTag is false here, so the request goes out with flag 0.
        return sendFlightSearchGoTrip(cacheBean, tripType, departCityModel.cityCode,
                arriCityModel.cityCode, departDateStr, false, flightSortTypeEnum);
    }

    /**
     * 航班列表刷新
     */
    public SenderResultModel sendFlightListRefreshGoTrip(FlightListGoCacheBean flightListGoCacheBean) {
        // The only condition checked is that the bean holds a previous request; that request's
        // cities and dates are not checked again.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new RefreshGoTripCheck(this, flightListGoCacheBean), "sendFlightListRefreshGoTrip");

        if (senderResultModel.isCanSender()) {
            // Resends the stored request object as it is, through the inherited overload that
            // takes no sort type.
            super.sendFlightSearchPrivate(flightListGoCacheBean, flightListGoCacheBean.lastRequest, senderResultModel);
        }
        return senderResultModel;
    }

    /**
     * 查询90天日历低价
     */
    public SenderResultModel sendSearch90DaysLowestPrice(FlightListGoCacheBean flightListGoCacheBean,
                                                         final String departCityCode,
                                                         final String arriveCityCode) {
        // Both city codes must be non-empty, and the departure city is checked first. The request
        // carries no date.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new LowestPriceCheck(this, departCityCode, arriveCityCode), "sendSearch90DaysLowestPrice");
        FlightLowestPriceSearchRequest request = new FlightLowestPriceSearchRequest();
        request.departCityCode = departCityCode;
        request.arriveCityCode = arriveCityCode;
        // The inherited lowest-price sender runs only when the check allowed sending.
        if (senderResultModel.isCanSender()) {
            super.sendSearch90DaysLowestPricePrivate(flightListGoCacheBean, request, senderResultModel);
        }
        return senderResultModel;
    }

    /**
     * 请求去程详情页
     */
    public SenderResultModel sendFlightDetailSearchGoWithFlightDetailGoCacheBean(
            FlightDetailGoCacheBean cacheBean,
            FlightInlandInforItemModel inlandInforItemModel,
            TripTypeEnum tripType) {
        // Hands the call straight to the shared detail sender; nothing from this class is added to
        // that request.
        return FlightDetailBaseSender.getInstance().sendFlightDetailPrivateWithFlightDetailBaseCacheBean(cacheBean, tripType, inlandInforItemModel);
    }

    /**
     * 根据URL跳转获取惠选详情页
     */
    public SenderResultModel sendHuiXuanDetailSearchFromUrl(
            FlightDetailGoCacheBean cacheBean,
            HashMap<String, String> paramsMap) {
        // productID, classGrade, price and discount rate from the URL are packed into one
        // sub-class item. That item later supplies request.productID and lets
        // HuiXuanDetailCallBack pick the matching policy.
        String productIDString = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "productID");
        FlightCommUtil.getObjectForKeyFromMap(paramsMap, "filterCode");
        String departCity = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departCity");
        String arriveCity = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "arriveCity");
        String departDate = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "departDate");
        int classGradeInt = StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(paramsMap, "classGrade"));
        String priceString = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "price");
        String discountString = FlightCommUtil.getObjectForKeyFromMap(paramsMap, "discoundRate");
        FlightInlandInforItemModel inlandInforItemModel = new FlightInlandInforItemModel();
        inlandInforItemModel.flightSubClassItemList = new ArrayList<FlightSubClassItemModel>();
        FlightSubClassItemModel subClassItemModel = new FlightSubClassItemModel();
        subClassItemModel.productID = productIDString;
        subClassItemModel.classGrade = classGradeInt;
        // price and discoundRate stay strings because the detail callback compares them with
        // equals against the displayed adult ticket price and the adult discount.
        subClassItemModel.price = priceString;
        subClassItemModel.discoundRate = discountString;
        inlandInforItemModel.flightSubClassItemList.add(subClassItemModel);
        CityModel departCityModel = FlightDBUtils
                .getFlightCityModelByStr(3, departCity);
        CityModel arriCityModel = FlightDBUtils
                .getFlightCityModelByStr(3, arriveCity);
        if (departCityModel == null) {
            departCityModel = new CityModel();
        }
        if (arriCityModel == null) {
            arriCityModel = new CityModel();
        }
        cacheBean.departCity = departCityModel;
        cacheBean.arriveCity = arriCityModel;
        cacheBean.departDate = departDate;
        // The bean is marked isFromH5, and departDate is copied as given, even when empty.
        cacheBean.isFromH5 = true;
        return sendHuiXuanDetailSearchWithFlightDetailGoCacheBean(cacheBean, inlandInforItemModel);
    }

    /**
     * Binds the bean so the delivery response can be written into its flightOrderViewModel.
     */
    private SenderCallBack callbackForHxDeliveryService(final FlightDetailGoCacheBean cacheBean) {
        return new HuiXuanDeliveryCallBack(this, cacheBean);
    }

    /**
     * 发送投递方式(惠选)的请求
     */
    private SenderResultModel sendHuixuanDeliverySearchWithGoCacheBean(
            final FlightDetailGoCacheBean cacheBean, String productID) {
        // HuiXuanDeliveryCheck has no conditions, so this request is built for any productID,
        // including null.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new HuiXuanDeliveryCheck(this), "sendHuixuanDeliverySearchWithGoCacheBean");

        FlightDeliveryTypeSearchV2Request request = new FlightDeliveryTypeSearchV2Request();
        request.productID = productID;
        // Delivery types are requested for a one-way trip, matching the one-way detail request
        // this accompanies.
        request.tripType = FlightTripTypeEnum.OW;

        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setRequest(request);
        senderService(senderResultModel, callbackForHxDeliveryService(cacheBean), requestEntity);
        return senderResultModel;
    }

    /**
     * 请求URL跳转的惠选的去程详情页
     */
    public SenderResultModel sendHuiXuanDetailSearchWithFlightDetailGoCacheBean(
            final FlightDetailGoCacheBean cacheBean,
            final FlightInlandInforItemModel inlandInforItemModel) {
        // HuiXuanDetailCheck always returns true, so the detail request is built whatever the
        // parameters held.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new HuiXuanDetailCheck(this), "sendHuiXuanDetailSearchWithFlightDetailGoCacheBean");

        cacheBean.tripType = TripTypeEnum.OW;
        RequestEntity requestEntity = RequestEntity.create();
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.tripType = FlightTripTypeEnum.OW;
        // productID comes from the first sub-class item only. With no usable item,
        // request.productID keeps the value the new request started with.
        if (inlandInforItemModel != null
                && inlandInforItemModel.flightSubClassItemList != null
                && !inlandInforItemModel.flightSubClassItemList.isEmpty() && inlandInforItemModel.flightSubClassItemList.get(0) != null) {
            request.productID = inlandInforItemModel.flightSubClassItemList.get(0).productID;
        }
        requestEntity.setRequest(request);
        // A blank dispatch model is set first, so dispatchExtraContentModel is non-null until
        // HuiXuanDeliveryCallBack replaces it. The detail callback copies whichever model is
        // present when it runs.
        cacheBean.flightOrderViewModel.dispatchExtraContentModel = new DispatchImportContentModel();
        // The delivery request is sent before the detail request so that its token can be handed
        // to the detail callback, which cancels the delivery thread by that token if the detail
        // request fails.
        SenderResultModel sendHuixuanDeliverySearchResultModel = sendHuixuanDeliverySearchWithGoCacheBean(cacheBean, request.productID);
        String deliveryToken = null;
        // A null result model leaves deliveryToken null; the detail callback then stores a null
        // token and cancels nothing on failure.
        if (sendHuixuanDeliverySearchResultModel != null) {
            deliveryToken = sendHuixuanDeliverySearchResultModel.getToken();
        }
        senderService(senderResultModel,
                callbackForHxDetailService(cacheBean, inlandInforItemModel, deliveryToken),
                requestEntity);
        return senderResultModel;
    }

    /**
     * Gives the detail callback the bean to fill, the URL item to match against, and the delivery
     * token to store or cancel.
     */
    private SenderCallBack callbackForHxDetailService(
            final FlightDetailGoCacheBean cacheBean,
            final FlightInlandInforItemModel inlandInforItemModel,
            final String deliveryToken) {
        return new HuiXuanDetailCallBack(this, cacheBean, inlandInforItemModel, deliveryToken);
    }

    /* 从政策备注中提取发票说明(类型10)和候补说明(类型11) */
    public void setUpInvoiceDesc(FlightDetailBaseCacheBean cacheBean, FlightDetailSearchV2Response flightDetailSearchV2Response) {
        // Earlier invoice descriptions are cleared so that repeated detail loads do not pile up
        // entries. inWaitingDesc is overwritten instead of cleared, so a response without a
        // type-11 note keeps the earlier text.
        if (cacheBean.invoiceDescList != null && cacheBean.invoiceDescList.size() > 0) {
            cacheBean.invoiceDescList.clear();
        }
        // Every note of every policy is scanned. Each type-10 note adds its own entry, so two
        // policies with one each give two entries, while for type 11 the last note found wins.
        for (FlightInlandPolicyDetailInformationModel policyInforModel :
                flightDetailSearchV2Response.policyList) {
            for (FlightInlandNoteInformationModel noteInformationModel : policyInforModel.noteList) {
                if (noteInformationModel.noteType == 10) {
                    BasicDescriptionViewModel basicDescriptionViewModel = new BasicDescriptionViewModel();
                    basicDescriptionViewModel.title = noteInformationModel.noteTitle;
                    basicDescriptionViewModel.description = FlightCommUtil
                            .getInlandDescStringWithList(noteInformationModel.noteList);
                    cacheBean.invoiceDescList.add(basicDescriptionViewModel);
                } else if (noteInformationModel.noteType == 11) {
                    cacheBean.inWaitingDesc.title = noteInformationModel.noteTitle;
                    cacheBean.inWaitingDesc.description = FlightCommUtil
                            .getInlandDescStringWithList(noteInformationModel.noteList);
                }
            }
        }
    }

    /**
     * Resets the activity list and then adds two advertise entries in a fixed order: the
     * detail-page description text first, then the booking-page special.
     */
    public void setUpActivityModel(FlightDetailBaseCacheBean cacheBean) {
        cacheBean.resetTourActivityList();
        cacheBean.addTourActivityModel(ActivityBusinessUtil.getAdvertiseActivityInfo(
                Advertise_Business_Type.AD_BU_FLIGHT,
                Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INLAND,
                Advertise_Page_Type.AD_PAGE_DetailPage,
                BasicActivityInfoViewModel.ActivityType.DescriptionText));

        cacheBean.addTourActivityModel(ActivityBusinessUtil.getAdvertiseActivityInfo(
                Advertise_Business_Type.AD_BU_FLIGHT,
                Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INLAND,
                Advertise_Page_Type.AD_PAGE_BookingPage,
                BasicActivityInfoViewModel.ActivityType.Special));
    }

    /**
     * Check used by sendFlightGetMoreCombinatTrip; it fails only when there is no request to page
     * through.
     */
    static class MoreCombinatTripCheck implements CheckValueInterface {
        MoreCombinatTripCheck(FlightListGoSender sender, FlightGroupListSearchRequest flightGroupListSearchRequest) {
            super();
            this.sender = sender;
            this.flightGroupListSearchRequest = flightGroupListSearchRequest;
        }

        private final FlightListGoSender sender;
        private final FlightGroupListSearchRequest flightGroupListSearchRequest;

        @Override
        public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
            boolean result = true;
            if (flightGroupListSearchRequest == null) {
                result = false;
                errorMessage.append(" flightGroupListSearchRequest can't be emptyOrNull !");
            }
            return result;
        }
    }

    /**
     * Writes the delivery options from the huixuan delivery response into the order view model's
     * extra dispatch content.
     */
    static class HuiXuanDeliveryCallBack extends SenderCallBack {
        HuiXuanDeliveryCallBack(FlightListGoSender sender, FlightDetailGoCacheBean flightDetailGoCacheBean) {
            super();
            this.sender = sender;
            this.cacheBean = flightDetailGoCacheBean;
        }

        private final FlightListGoSender sender;
        private final FlightDetailGoCacheBean cacheBean;

        @Override
        public boolean senderSuccess(SenderTask task, int responseIndex) {
            // A null entry at responseIndex leaves in place the blank model set by
            // sendHuiXuanDetailSearchWithFlightDetailGoCacheBean.
            ResponseEntity responseEntity = task.getResponseEntityArr()[responseIndex];
            if (responseEntity != null) {
                // The delivery list is turned into a dispatch model by DispatchUtil, and that
                // model replaces the blank one on the order view model.
                FlightDeliveryTypeSearchV2Response deliveryTypeSearchV2Response = (FlightDeliveryTypeSearchV2Response) responseEntity.getResponse();
                DispatchImportContentModel dispatchExtraContentModel = DispatchUtil
                        .initDispatchDataFromFlightList(deliveryTypeSearchV2Response.deliveryList);
                cacheBean.flightOrderViewModel.dispatchExtraContentModel = dispatchExtraContentModel;
            }
            return true;
        }

        @Override
        public boolean senderFail(SenderTask task, int responseIndex) {
            return false;
        }
    }

    /**
     * Check for the combination search. It reports only the first empty field, and an empty
     * send-ticket city is reported under the name departCityCode.
     */
    static class CombinatTripSearchCheck implements CheckValueInterface {
        CombinatTripSearchCheck(FlightListGoSender sender, String sendTicketCityCode, String arriveCityCode, String departDate) {
            super();
            this.sender = sender;
            this.sendTicketCityCode = sendTicketCityCode;
            this.arriveCityCode = arriveCityCode;
            this.departDate = departDate;
        }

        private final FlightListGoSender sender;
        private final String sendTicketCityCode;
        private final String arriveCityCode;
        private final String departDate;

        @Override
        public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
            boolean result = true;
            if (StringUtil.isEmpty(sendTicketCityCode)) {
                result = false;
                errorMessage.append(" departCityCode can't be emptyOrNull !");
            } else if (StringUtil.isEmpty(arriveCityCode)) {
                result = false;
                errorMessage.append(" arriveCityCode can't be emptyOrNull !");
            } else if (StringUtil.isEmpty(departDate)) {
                result = false;
                errorMessage.append(" departDate can't be emptyOrNull !");
            }
            return result;
        }
    }

    /**
     * Writes one page of round-trip combination results into the cache bean and rebuilds the
     * combination airline filter from the airlines in that page.
     */
    static class CombinatTripCallBack extends SenderCallBack {
        CombinatTripCallBack(FlightListGoSender sender, FlightListBaseCacheBean flightListBaseCacheBean, FlightGroupListSearchRequest flightGroupListSearchRequest) {
            super();
            this.sender = sender;
            this.tmpFlightListBaseCacheBean = flightListBaseCacheBean;
            this.flightGroupListSearchRequest = flightGroupListSearchRequest;
        }

        private final FlightListGoSender sender;
        private final FlightListBaseCacheBean tmpFlightListBaseCacheBean;
        private final FlightGroupListSearchRequest flightGroupListSearchRequest;

        @Override
        public boolean senderSuccess(SenderTask task, int responseIndex) {
            // 获取数据
            ResponseEntity responseEntity = task.getResponseEntityArr()[0];
            FlightGroupListSearchResponse flightGroupListSearchResponse = (FlightGroupListSearchResponse) responseEntity.getResponse();
            // Follow status, cartridge list and total count are replaced on every page, not just
            // the first.
            tmpFlightListBaseCacheBean.isFollowed = flightGroupListSearchResponse.isFollowed;
            tmpFlightListBaseCacheBean.cartridgeCombinatList = flightGroupListSearchResponse.cartridgeList;
            tmpFlightListBaseCacheBean.flightTotal = flightGroupListSearchResponse.flightTotal;
            tmpFlightListBaseCacheBean.tripType = TripTypeEnum.RT;
            // The filter widget city codes come from the bean's own departCity and arriveCity, not
            // from the request, so the bean must already hold both cities when the response
            // arrives.
            tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.setDepartCityCode(tmpFlightListBaseCacheBean.departCity.cityCode);
            tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.setArriveCityCode(tmpFlightListBaseCacheBean.arriveCity.cityCode);
            // pageIndex is read from the request this callback was created with: page 1 replaces
            // the list, and any later page is appended to it.
            if (flightGroupListSearchRequest.sortingInfoModel.pageIndex == 1) {
                tmpFlightListBaseCacheBean.flightGroupInformationModels = flightGroupListSearchResponse.productGroupList;
            } else {
                tmpFlightListBaseCacheBean.flightGroupInformationModels.addAll(flightGroupListSearchResponse.productGroupList);
            }
            // hasMoreCombinat turns false once the loaded count reaches flightTotal. For example,
            // with pages of 20 and flightTotal 45, it is true after 20 and 40 entries and false
            // after 45; with flightTotal 0 it is false after the first page.
            if (tmpFlightListBaseCacheBean.flightGroupInformationModels
                    .size() >= tmpFlightListBaseCacheBean.flightTotal) {
                tmpFlightListBaseCacheBean.hasMoreCombinat = false;
            } else {
                tmpFlightListBaseCacheBean.hasMoreCombinat = true;
            }
            // Storing the request lets a later sendFlightGetMoreCombinatTrip call reuse this
            // object and advance its pageIndex.
            tmpFlightListBaseCacheBean.lastCombinatRequest = flightGroupListSearchRequest;

            // 收集航司代码，重建航司筛选项
            ArrayList<String> airlineCodeList = new ArrayList<String>();
            // Only the airline codes of the response are kept; the filter entries are rebuilt from
            // these codes below.
            for (FlightFilterAirLineInformationModel flightFilterAirLineInformationModel : flightGroupListSearchResponse.airLineList) {
                airlineCodeList.add(flightFilterAirLineInformationModel.airLineCode);
            }
            // The airline list is rebuilt on every page, so it holds only the airlines of the
            // latest response. The unrestricted entry, with dataID "-1" and empty dataValue, is
            // always put first.
            tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.airlineList.clear();
            FlightFilterSimpleDataModel allLogoFlightFilterSimpleDataModel = new FlightFilterSimpleDataModel();
            allLogoFlightFilterSimpleDataModel.dataID = "-1";
            allLogoFlightFilterSimpleDataModel.dataName = "不限";
            allLogoFlightFilterSimpleDataModel.dataValue = "";
            tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.airlineList.add(allLogoFlightFilterSimpleDataModel);
            for (String airlineCode : airlineCodeList) {
                tmpFlightListBaseCacheBean.flightfilterCombinatWidgetDataModel.addAirlineInfoByAirlineCode(airlineCode);
            }
            return false;
        }

        @Override
        public boolean senderFail(SenderTask task, int responseIndex) {
            return false;
        }
    }

    /**
     * Check for go-leg list searches; it stops at the first failing rule.
     */
    static class GoTripSearchCheck implements CheckValueInterface {
        GoTripSearchCheck(FlightListGoSender sender, TripTypeEnum tripTypeEnum, String departCityCode, String arriveCityCode, String departDate) {
            super();
            this.sender = sender;
            this.tmpTripType = tripTypeEnum;
            this.departCityCode = departCityCode;
            this.arriveCityCode = arriveCityCode;
            this.departDate = departDate;
        }

        private final FlightListGoSender sender;
        private final TripTypeEnum tmpTripType;
        private final String departCityCode;
        private final String arriveCityCode;
        private final String departDate;

        @Override
        public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
            boolean result = true;
            // Anything other than OW or RT fails here, including MT and NULL from the URL mapping,
            // so sendFlightSearchGoTrip skips the send for them.
            if (!(tmpTripType == TripTypeEnum.OW || tmpTripType == TripTypeEnum.RT)) {
                result = false;
                errorMessage.append("tripType  must be TripTypeEnum.OW or TripTypeEnum.RT  !");
            } else if (StringUtil.isEmpty(departCityCode)) {
                result = false;
                errorMessage.append(" departCityCode can't be emptyOrNull !");
            } else if (StringUtil.isEmpty(arriveCityCode)) {
                result = false;
                errorMessage.append(" arriveCityCode can't be emptyOrNull !");
            } else if (StringUtil.isEmpty(departDate)) {
                result = false;
                errorMessage.append(" departDate can't be emptyOrNull !");
            }
            return result;
        }
    }

    /**
     * Check for refreshing a go-leg list; it passes exactly when the bean holds a previous
     * request.
     */
    static class RefreshGoTripCheck implements CheckValueInterface {
        RefreshGoTripCheck(FlightListGoSender sender, FlightListGoCacheBean flightListGoCacheBean) {
            super();
            this.sender = sender;
            this.flightListGoCacheBean = flightListGoCacheBean;
        }

        private final FlightListGoSender sender;
        private final FlightListGoCacheBean flightListGoCacheBean;

        @Override
        public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
            boolean result = true;
            if (flightListGoCacheBean.lastRequest == null) {
                errorMessage.append("FlightListGoCacheBean.lastRequest can't be null!");
                result = false;
            }

            return result;
        }
    }

    /**
     * Check for the lowest-price calendar. The departure city is checked before the arrival city,
     * and only the first empty one is reported.
     */
    static class LowestPriceCheck implements CheckValueInterface {
        LowestPriceCheck(FlightListGoSender sender, String departCityCode, String arriveCityCode) {
            super();
            this.sender = sender;
            this.departCityCode = departCityCode;
            this.arriveCityCode = arriveCityCode;
        }

        private final FlightListGoSender sender;
        private final String departCityCode;
        private final String arriveCityCode;

        @Override
        public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
            boolean result = true;
            if (StringUtil.isEmpty(departCityCode)) {
                errorMessage.append("departCityCode can't be  emptyOrNull!");
                result = false;
            } else if (StringUtil.isEmpty(arriveCityCode)) {
                errorMessage.append("arriveCityCode can't be  emptyOrNull!");
                result = false;
            }
            return result;
        }
    }

    /**
     * Has no conditions: checkValue always returns true.
     */
    static class HuiXuanDetailCheck implements CheckValueInterface {
        HuiXuanDetailCheck(FlightListGoSender sender) {
            super();
            this.sender = sender;
        }

        private final FlightListGoSender sender;

        @Override
        public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
            return true;
        }
    }

    /**
     * Has no conditions: checkValue always returns true.
     */
    static class HuiXuanDeliveryCheck implements CheckValueInterface {
        HuiXuanDeliveryCheck(FlightListGoSender sender) {
            super();
            this.sender = sender;
        }

        private final FlightListGoSender sender;

        @Override
        public boolean checkValue(String functionDescription, StringBuilder errorMessage) {
            return true;
        }
    }

    /**
     * Turns the huixuan detail response into the detail and order view models on the cache bean,
     * choosing the policy that matches the sub-class item taken from the URL.
     */
    static class HuiXuanDetailCallBack extends SenderCallBack {
        HuiXuanDetailCallBack(FlightListGoSender sender, FlightDetailGoCacheBean flightDetailGoCacheBean, FlightInlandInforItemModel inlandInforItemModel, String deliveryToken) {
            super();
            this.sender = sender;
            this.cacheBean = flightDetailGoCacheBean;
            this.model = inlandInforItemModel;
            this.deliveryToken = deliveryToken;
        }

        private final FlightListGoSender sender;
        private final FlightDetailGoCacheBean cacheBean;
        private final FlightInlandInforItemModel model;
        private final String deliveryToken;

        @Override
        public boolean senderSuccess(SenderTask task, int responseIndex) {
            // Only entry 0 is processed. For any other index, or a null entry, the method returns
            // true without touching the bean.
            if (task.getResponseEntityArr()[responseIndex] != null && responseIndex == 0) {
                FlightDetailSearchV2Response flightDetailSearchV2Response = (FlightDetailSearchV2Response) task.getResponseEntityArr()[0].getResponse();
                FlightDetailViewModel flightDetailViewModel = new FlightDetailViewModel();
                // Bit 0 of flag sets isHxFlight and bit 1 sets supportAdditionalCoupon. For
                // example, flag 3 sets both, and flag 2 sets only the coupon flag.
                cacheBean.isHxFlight = (flightDetailSearchV2Response.flag & 0x01) == 1;
                cacheBean.supportAdditionalCoupon = (flightDetailSearchV2Response.flag & 0x02) == 2;
                if (flightDetailSearchV2Response.cartridgeList != null) {
                    for (CartridgeDetailInformationModel cartridgeDetailInfo : flightDetailSearchV2Response.cartridgeList) {
                        // Only cartridges with cartridgeSwitch 0 are applied. Types other than 1
                        // to 4 are ignored, and a later cartridge of the same type overwrites an
                        // earlier one.
                        if (cartridgeDetailInfo.cartridgeSwitch == 0) {
                            switch (cartridgeDetailInfo.cartridgeType) {
                                case 1://选座
                                    cacheBean.cartridViewModel.spaceInfo = cartridgeDetailInfo.cartridgeContent;
                                    break;
                                case 2://延误险
                                    cacheBean.cartridViewModel.delayInsuranceInfo = cartridgeDetailInfo.cartridgeContent;
                                    break;
                                case 3://旅游产品
                                    cacheBean.cartridViewModel.travelPackageInfo = cartridgeDetailInfo.cartridgeContent;
                                    break;
                                case 4://自定义产品
                                    cacheBean.cartridViewModel.diyPackageInfo = cartridgeDetailInfo.cartridgeContent;
                                    cacheBean.cartridViewModel.diyPackageDefault = cartridgeDetailInfo.cartridgeDefault;
                                    break;
                            }
                        }
                    }
                }
                // Only the first segment becomes a view model, and it is combined with the first
                // policy when there is one.
                if (flightDetailSearchV2Response.segmentList != null && !flightDetailSearchV2Response.segmentList.isEmpty()) {
                    FlightSegmentDetailViewModel flightSegmentDetailViewModel = new FlightSegmentDetailViewModel();
                    flightSegmentDetailViewModel.assignFromSegment(flightDetailSearchV2Response.segmentList.get(0));
                    if (flightDetailSearchV2Response.policyList != null && !flightDetailSearchV2Response.policyList.isEmpty()) {
                        flightSegmentDetailViewModel.assignFromPolicy(flightDetailSearchV2Response.policyList.get(0));
                    }
                    flightDetailViewModel.flightSegmentList.add(flightSegmentDetailViewModel);
                }

                // A response with no policies reads its policyList as null, as the checks above
                // allow; it is then an empty list here, in setUpInvoiceDesc and below.
                if (flightDetailSearchV2Response.policyList == null) {
                    flightDetailSearchV2Response.policyList = new ArrayList<FlightInlandPolicyDetailInformationModel>();
                }
                // The same saved record data is loaded into every policy view model built below.
                HashMap<String, Object> recordMap = cacheBean.getAllRecordData();
                for (FlightInlandPolicyDetailInformationModel policyInforModel : flightDetailSearchV2Response.policyList) {
                    FlightPolicyInfoViewModel flightPolicyInfoViewModel = new FlightPolicyInfoViewModel();
                    // Every policy view model shares the one cartridViewModel object that was
                    // filled from the cartridges above.
                    flightPolicyInfoViewModel.cartridViewModel = cacheBean.cartridViewModel;//赋加值信息
                    flightPolicyInfoViewModel.setViewModelFromServiceModel(policyInforModel);
                    flightPolicyInfoViewModel.loadLastRecord(recordMap);
                    // A policy is selected when its class grade, displayed adult ticket price and
                    // adult discount all equal the URL item's values. If several match, the last
                    // one wins; if none match, selectedPolicyModel keeps its initial value.
                    if (model != null && model.flightSubClassItemList != null && !model.flightSubClassItemList.isEmpty()) {
                        FlightSubClassItemModel subClassItemModel = model.flightSubClassItemList.get(0);
                        if (flightPolicyInfoViewModel.flightGradeModel.classGrade.getValue() == subClassItemModel.classGrade) {
                            if (subClassItemModel.price.equals(flightPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay())
                                    && subClassItemModel.discoundRate.equals(flightPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.discount)) {
                                flightDetailViewModel.selectedPolicyModel = flightPolicyInfoViewModel;
                            }
                        }
                    }

                }
                // Invoice text, activity entries and the detail view model are set before the
                // order model, because getCouponInfoModel below reads selectedPolicyModel through
                // cacheBean.flightDetailGoViewModel.
                sender.setUpInvoiceDesc(cacheBean, flightDetailSearchV2Response);
                sender.setUpActivityModel(cacheBean);
                cacheBean.flightDetailGoViewModel = flightDetailViewModel;

                //国内填写订单页view model
                FlightOrderViewModel orderViewModel = new FlightOrderViewModel();
                if (flightDetailSearchV2Response != null) {
                    orderViewModel.setViewModelFromServiceModel(flightDetailSearchV2Response);
                    orderViewModel.flightCouponInfoModel = cacheBean.getCouponInfoModel(cacheBean.flightDetailGoViewModel.selectedPolicyModel, null);
                }
                // Default delivery options come from the detail response itself; the options from
                // the separate delivery request go into dispatchExtraContentModel below.
                DispatchImportContentModel orderContentModel = DispatchUtil
                        .initDefaultDispatchFromFlightList(flightDetailSearchV2Response.deliveryList);
                // Invoice support and invoice types are taken from the first policy only. With no
                // policies, the invoice info keeps whatever the dispatch model was created with.
                if (flightDetailSearchV2Response.policyList.size() > 0) {
                    FlightInlandPolicyDetailInformationModel policyDetailInformationModel = flightDetailSearchV2Response.policyList.get(0);
                    orderContentModel.invoiceInfoViewModel.isSupportInvoice = policyDetailInformationModel.isNeedInvoice;
                    for (FlightInlandDetailInvoiceInformationModel invoiceInforModel : policyDetailInformationModel.invoiceTypeInfoList) {
                        FlightInvoiceTypeViewModel invoiceViewModel = new FlightInvoiceTypeViewModel();
                        invoiceViewModel.setUpWithProtoModel(invoiceInforModel);
                        orderContentModel.invoiceInfoViewModel.invoiceTypeInfoList.add(invoiceViewModel);
                    }
                }

                orderViewModel.dispatchImportContentModel = orderContentModel;
                // The delivery token is kept on the new order view model.
                orderViewModel.orderDeliveryToken = deliveryToken;
                // The extra dispatch content is copied from the old order view model before that
                // model is replaced. At this point it holds either the blank model or the delivery
                // callback's result.
                orderViewModel.dispatchExtraContentModel = cacheBean.flightOrderViewModel.dispatchExtraContentModel;
                cacheBean.flightOrderViewModel = orderViewModel;
                // Passes the task and index on to PersonDownloader once the bean has been filled.
                PersonDownloader.getInstance().sendGetPersonAsMainServer(task, responseIndex);
            }
            return true;
        }

        @Override
        public boolean senderFail(SenderTask task, int responseIndex) {
            ResponseEntity responseEntity = task.getResponseEntityArr()[responseIndex];
            // A sold-out error from the server sets an operation code on the existing order view
            // model, which is still in place because the success path did not run.
            if (ErrorCodeFromServerEnum.FlightDetailAndDeliveryCheckSoldOutError.getValue() == responseEntity.getErrorCode()) {
                cacheBean.flightOrderViewModel.operationCode = FlightOperationCodeEnum.returnFirstTripAndRefresh;
            }
            // Cancels, by its token, the thread of the delivery request that was sent alongside
            // the detail request.
            if (deliveryToken != null) {
                BusinessController.setThreadState(deliveryToken, ThreadStateEnum.cancel);
            }
            return false;
        }
    }
}
