/*
 * Turns inland flight-search and recommendation responses into display lists and filter-widget
 * data held in a shared FlightListBaseCacheBean, then filters and sorts those lists on request. A
 * direct-flight search goes through sendFlightSearchPrivate, whose success callback runs
 * processVoiceInquireResultWithRequestBean; that copies the response into the cache bean, rebuilds
 * the airline filter list and calls sendFlightInfoListFilterAndSortWithListCacheBean to derive the
 * display list. Recommendation and transfer searches build their request in
 * createRecommendListRequestEntity, then use fillRecommendCacheBean and createItineraryList to
 * build itinerary view models, sorted by sortItineraryFlightList. Each full list stays in the bean
 * next to a display list derived from it, so re-filtering always starts from the full data.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.QueryParameterModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.FlightListSearchResponse;
import ctrip.business.flight.FlightLowestPriceSearchRequest;
import ctrip.business.flight.FlightLowestPriceSearchResponse;
import ctrip.business.flight.FlightRecommendListSearchRequest;
import ctrip.business.flight.FlightRecommendListSearchResponse;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.flight.model.FlightMutilSectionInformationModel;
import ctrip.business.flight.model.FlightPolicyMutilsectionInformationModel;
import ctrip.business.flight.model.FlightRecommendClassInformationModel;
import ctrip.business.flight.model.FlightRecommendInformationModel;
import ctrip.business.flight.model.FlightRecommendLowPriceInformationModel;
import ctrip.business.flight.model.FlightRecommendNearAirportInformationModel;
import ctrip.business.flight.model.FlightSearchItemModel;
import ctrip.business.flight.model.FlightSubClassItemModel;
import ctrip.business.flight.model.FlightTransferInformationModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.AirlineModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CraftKindModel;
import ctrip.enumclass.FlightSortTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.enumclass.FlightRecommendPageType;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.util.CommFlightUtil;
import ctrip.sender.flight.inland.bean.FlightListBaseCacheBean;
import ctrip.sender.flight.inland.bean.FlightListReturnCacheBean;
import ctrip.sender.flight.inland.model.FlightListItemViewModel;
import ctrip.sender.flight.inland.model.FlightListSegmentViewModel;
import ctrip.sender.flight.inland.model.FlightNearAirportViewModel;
import ctrip.sender.flight.inland.model.FlightNearDateViewModel;
import ctrip.sender.flight.inland.model.FlightRecommendViewModel;
import ctrip.sender.flight.inland.model.FlightSubClassViewModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton sender; every public entry point either mutates the FlightListBaseCacheBean it is
 * given or returns a list derived from one, and keeps no per-search state of its own.
 */
public class FlightListBaseSender extends Sender {
    public static final String INLAND_FLIGHT_LIST_CACHEBEAN = "inlandFlightListCacheBean";
    public static final String LAST_INLAND_FLIGHT_SORT_TYPE = "lastInlandFlightSortType";
    /**
     * Created lazily by getInstance() and shared by every caller, so a setUseCache call made
     * through getInstance(boolean) also affects later callers that use the no-argument
     * getInstance.
     */
    private static FlightListBaseSender instance;

    /**
     * Protected, so instances come from getInstance() or from subclasses.
     */
    protected FlightListBaseSender() {
    }

    /**
     * 根据航线列表信息生成航空公司过滤器的数据模型
     *
     */
    final void createAirlineList(FlightListBaseCacheBean flightCacheBean) {
        // The list is replaced rather than cleared, so calling this again never piles up entries
        // from an earlier search.
        flightCacheBean.flightfilterItineraryWidgetDataModel.airlineList = new ArrayList<FlightFilterSimpleDataModel>();

        // The leading "不限" entry has an empty dataValue, which
        // filterItineraryFlightBySelectAirline treats as no airline restriction.
        FlightFilterSimpleDataModel allCurAirlineList = new FlightFilterSimpleDataModel();
        allCurAirlineList.dataID = "-1";
        allCurAirlineList.dataName = "不限";
        allCurAirlineList.dataValue = "";
        flightCacheBean.flightfilterItineraryWidgetDataModel.airlineList.add(allCurAirlineList);
        // Every segment of every itinerary adds its airline once. With segments MU, MU, CA the
        // list ends as the "不限" entry followed by entries for MU and CA. recommendViewModel and
        // its itineraryFlightLists must be non-null here.
        for (FlightListItemViewModel m : flightCacheBean.recommendViewModel.itineraryFlightLists) {
            for (FlightListSegmentViewModel f : m.segments) {
                boolean exist = false;
                for (FlightFilterSimpleDataModel model : flightCacheBean.flightfilterItineraryWidgetDataModel.airlineList) {
                    // The scan does not stop at the first match; it only records that a dataValue
                    // equal to the code already exists, so an airline is added only when no entry
                    // matches.
                    if (f.airlineCode.equals(model.dataValue)) {
                        exist = true;
                    }
                }
                if (!exist) {
                    flightCacheBean.flightfilterItineraryWidgetDataModel.addAirlineInfoByAirlineCode(f.airlineCode);
                }

            }
        }
    }

    /**
     * Converts each transfer result into one FlightListItemViewModel holding one segment view per
     * leg and one sub-class view per class entry. It then stores the result as both the full and
     * the display itinerary list of model. A null flightTransferList yields empty lists instead of
     * keeping the old ones.
     */
    final void createItineraryList(FlightListBaseCacheBean flightCacheBean,
                                   ArrayList<FlightTransferInformationModel> flightTransferList, FlightRecommendViewModel model) {
        ArrayList<FlightListItemViewModel> itineraryFlightLists = new ArrayList<FlightListItemViewModel>();
        if (flightTransferList != null) {
            for (FlightTransferInformationModel o : flightTransferList) {
                FlightListItemViewModel itineraryFlight = new FlightListItemViewModel();
                // stopCity is taken from the arrival city of the leg whose indexNo is 1; if no leg
                // has that index, stopCity keeps its default.
                for (FlightMutilSectionInformationModel s : o.flightMutilSectionList) {
                    FlightListSegmentViewModel segment = new FlightListSegmentViewModel();
                    segment.indexNo = s.indexNo;
                    if (s.indexNo == 1) {
                        itineraryFlight.stopCity = s.arriveAirportInfoModel.cityName;
                    }

                    // The formatted times are for display. The raw date strings kept in
                    // departDateTime and arrivalDateTime are what
                    // filterItineraryFlightBySelectTime reads, at characters 8 to 11. When
                    // dayCount is above zero, arrivalTime gets "+" and the count appended, so
                    // dayCount 1 turns a formatted time T into T+"+1".
                    segment.departTime = DateUtil.formatTime(s.dateInfoModel.departDate);
                    segment.arrivalTime = DateUtil.formatTime(s.dateInfoModel.arriveDate);
                    segment.departDateTime = s.dateInfoModel.departDate;
                    segment.arrivalDateTime = s.dateInfoModel.arriveDate;
                    // 到达日期有增量还要显示出来
                    if (s.dateInfoModel.dayCount > 0)
                        segment.arrivalTime = segment.arrivalTime + "+" + s.dateInfoModel.dayCount;

                    segment.departAirPortCode = s.departAirportInfoModel.airportCode;
                    segment.arrivalAirPortCode = s.arriveAirportInfoModel.airportCode;

                    // Each terminal label joins the airport short name and the building short name
                    // with no separator.
                    segment.departTeminal = s.departAirportInfoModel.airportShortName
                            + s.departAirportInfoModel.buildingShortName;
                    segment.arrivalTeminal = s.arriveAirportInfoModel.airportShortName
                            + s.arriveAirportInfoModel.buildingShortName;
                    // craftTypeForDisplay joins the craft name and craft type for display. The
                    // single-letter craftType set below is the value that
                    // filterItineraryFlightBySelectCraftType compares.
                    segment.craftTypeForDisplay = s.craftInfoModel.craftName + s.craftInfoModel.craftType;
                    segment.comfortLevel = s.comfortLevel;
                    // Only the L, M and S kinds map to a letter; any other kind leaves craftType
                    // at its default, so such a segment matches no craft-type filter value.
                    if (s.craftInfoModel.craftKind == ctrip.business.enumclass.FlightCraftKindTypeEnum.L) {
                        segment.craftType = "L";
                    } else if (s.craftInfoModel.craftKind == ctrip.business.enumclass.FlightCraftKindTypeEnum.M) {
                        segment.craftType = "M";
                    } else if (s.craftInfoModel.craftKind == ctrip.business.enumclass.FlightCraftKindTypeEnum.S) {
                        segment.craftType = "S";
                    }
                    String airlineName = "";
                    // When the airline code is not found in the local database, the name part is
                    // empty and flightNo is just the raw flight number.
                    AirlineModel airlineModel = ctrip.business.flight.FlightDBUtils.getAirlineNameByCode(s.basicInfoModel.airlineCode);
                    if (airlineModel != null)
                        airlineName = airlineModel.airlineName;
                    segment.flightNo = airlineName + s.basicInfoModel.flightNo;
                    // airlineCode is what createAirlineList and the itinerary airline filter
                    // compare against.
                    segment.airlineCode = s.basicInfoModel.airlineCode;

                    boolean flag = false;
                    if ((s.dateInfoModel.flightStatus & 0X00000001) == 0X00000001) {
                        flag = true;
                    }

                    itineraryFlight.segments.add(segment);
                }
                // Only the first policy entry is read; an empty flightSubClassInforList throws
                // IndexOutOfBoundsException and aborts the whole conversion.
                FlightPolicyMutilsectionInformationModel sc = o.flightSubClassInforList.get(0);
                ArrayList<CartridgeInformationModel> cartridList = model.cartridList;
                // Every class entry of this itinerary gets the same quantity, discount, product
                // id, price and promotion flags from sc; only indexNo, subClass, classGrade and
                // the display grade differ between them.
                for (FlightRecommendClassInformationModel _c : sc.classInforList) {
                    FlightSubClassViewModel subClass = new FlightSubClassViewModel();
                    subClass.indexNo = _c.indexNo;
                    subClass.subClass = _c.subClass;
                    subClass.classGrade = _c.classGrade;
                    int classGradeIndex = _c.classGradeIndex;
                    // Cartridges with switch 0 and type 1 carry pipe-separated grade labels, and
                    // classGradeIndex selects one of them. Content "A|B|C" with index 1 gives "B".
                    // An index at or past the end leaves classGradeForDisplay unset, and if
                    // several cartridges qualify, the last one that yields a label wins.
                    if (cartridList != null)
                        for (CartridgeInformationModel cartridgeI : cartridList) {
                            if (cartridgeI.cartridgeSwitch == 0 && cartridgeI.cartridgeType == 1) {
                                String[] gradeStringList = cartridgeI.cartridgeContent.split("\\|");
                                if (gradeStringList != null && gradeStringList.length > classGradeIndex)
                                    subClass.classGradeForDisplay = gradeStringList[classGradeIndex];
                            }
                        }

                    subClass.count = sc.quantity;
                    subClass.discount = sc.discoundRate;
                    subClass.productId = sc.productID;
                    subClass.prices = sc.totalPrice;
                    // Bit 0x1 of sc.flag turns on the rebate promotion with sc.rebateAmount, and
                    // bit 0x1 of activityBitMap marks the fare as mobile-only.
                    if ((sc.flag & 0X00000001) == 0X00000001) {
                        subClass.promption.isSupprotFanXian = true;
                        subClass.promption.fxPrice = sc.rebateAmount;
                    }
                    if ((sc.activityBitMap & 0X00000001) == 0X00000001) {
                        subClass.promption.isSupportOnlyMobile = true;
                    }
                    // The 0x2 test reads sc, not the class entry, so when it is set every
                    // sub-class of this itinerary passes it in turn and the last one becomes
                    // model.lowestItineraryFlight.
                    if ((sc.flag & 0X00000002) == 0X00000002) {
                        model.lowestItineraryFlight = subClass;
                    }
                    itineraryFlight.subClassList.add(subClass);
                }
                itineraryFlightLists.add(itineraryFlight);
            }

        }
        // Both fields point at the same list. sortItineraryFlightList sorts in place, so the next
        // line reorders itineraryFlightLists as well. It also records flightSortType as the last
        // inland sort type.
        model.itineraryFlightLists = itineraryFlightLists;
        model.itineraryFlightListsForDisplay = itineraryFlightLists;
        model.itineraryFlightListsForDisplay = sortItineraryFlightList(model.itineraryFlightListsForDisplay, flightCacheBean.flightSortType);
    }

    /**
     * Builds a one-route recommendation request from the cache bean's depart city, arrive city,
     * depart date, selected class and last search result. departCity, arriveCity and
     * flightFilterModel.selectFlightClass must be non-null here.
     */
    private RequestEntity createRecommendListRequestEntity(FlightListBaseCacheBean flightCacheBean, boolean isItinerary) {
        RequestEntity requestEntity = RequestEntity.getInstance();
        FlightRecommendListSearchRequest requestBean = new FlightRecommendListSearchRequest();


        FlightRecommendInformationModel info = new FlightRecommendInformationModel();
        info.departCityCode = flightCacheBean.departCity.cityCode;
        info.arriveCityCode = flightCacheBean.arriveCity.cityCode;
        // Six zeros are appended to the stored depart date as a time-of-day suffix.
        info.departDate = flightCacheBean.departDate + "000000";

        requestBean.serviceVersion = 0;
        requestBean.flightRecommendInfoList.add(info);

        // An empty selected class sends seat grade 0; any other value must parse as an integer, or
        // Integer.parseInt throws NumberFormatException before the request is sent.
        if (StringUtil.emptyOrNull(flightCacheBean.flightFilterModel.selectFlightClass.dataValue)) {
            requestBean.seatGrade = 0;
        } else {
            requestBean.seatGrade = Integer.parseInt(flightCacheBean.flightFilterModel.selectFlightClass.dataValue);
        }

        // Flag 4 asks only for transfer itineraries, which is bit 4 that fillRecommendCacheBean
        // turns into itinerary lists. Otherwise the result code from the last direct search is
        // passed through as the flag.
        if (isItinerary) {
            requestBean.flag = 4;
        } else {
            requestBean.flag = flightCacheBean.result;
        }

        requestEntity.setRequestBean(requestBean);
        return requestEntity;
    }

    /**
     * Copies a recommendation response into model and picks the page to show. A null model returns
     * a fresh empty model without reading the response at all, so callers that want the data must
     * pass an existing model.
     */
    final FlightRecommendViewModel fillRecommendCacheBean(FlightListBaseCacheBean cacheBean, FlightRecommendViewModel model, FlightRecommendListSearchResponse response) {
        if (model == null) {
            model = new FlightRecommendViewModel();
        } else {
            model.saleReamrk = response.searchRemark;
            model.cartridList = response.cartridgeList;
            // Only the low five bits of the response flag are kept; a response flag of 0x25 gives
            // recommendFlag 0x05.
            model.recommendFlag = response.flag & 0X0000001F;

            // Bit 1 fills nearby-date prices. The old entries are cleared only when the response
            // actually has a list, so a null list keeps whatever nearDates held before.
            if ((1L & model.recommendFlag) == 1L) {
                if (response.flightLowPriceList != null) {
                    model.nearDates.clear();
                    for (FlightRecommendLowPriceInformationModel s : response.flightLowPriceList) {
                        FlightNearDateViewModel nearDate = new FlightNearDateViewModel();
                        nearDate.departDate = s.departDate;
                        nearDate.price = s.lowPrice;
                        nearDate.isApplyTicket = s.isApply;
                        model.nearDates.add(nearDate);
                    }
                }
            }
            // Bit 2 fills nearby-airport suggestions. Each city code is looked up with type 3, and
            // an unknown code gives an empty city name rather than null.
            if ((2L & model.recommendFlag) == 2L) {
                if (response.flightNearAirportList != null) {
                    model.nearAirPorts.clear();
                    for (FlightRecommendNearAirportInformationModel s : response.flightNearAirportList) {
                        FlightNearAirportViewModel nearAirport = new FlightNearAirportViewModel();
                        CityModel city = FlightDBUtils.getFlightCityModelByStr(3, s.departCityCode);
                        nearAirport.departCityName = (city != null) ? city.cityName : "";

                        city = FlightDBUtils.getFlightCityModelByStr(3, s.arriveCityCode);
                        nearAirport.arriveCityName = (city != null) ? (city.cityName) : "";
                        nearAirport.distance = s.distance;
                        nearAirport.price = s.price;
                        nearAirport.flag = s.flag;
                        model.nearAirPorts.add(nearAirport);
                    }
                }
            }
            // Bit 4 builds itinerary lists; a null transfer list leaves the model's itinerary
            // lists untouched.
            if ((4L & model.recommendFlag) == 4L) {
                if (response.flightTransferList != null) {
                    createItineraryList(cacheBean, response.flightTransferList, model);
                }
            }
            // Page priority is bit 1, then bit 4, then bit 2, then bit 16. Flag 0x06 selects the
            // itinerary page, while 0x05 selects the recommend page because bit 1 is tested first.
            // Bit 8 alone, or no bit set, gives the empty page.
            if ((1L & model.recommendFlag) == 1L) {
                model.recommendPage = FlightRecommendPageType.RECOMMEND_FLGIHTLIST;
            } else if ((4L & model.recommendFlag) == 4L) {
                model.recommendPage = FlightRecommendPageType.ITINERARY_FLIGHTLIST;
            } else if ((2L & model.recommendFlag) == 2L) {
                model.recommendPage = FlightRecommendPageType.RECOMMEND_FLGIHTLIST;
            } else if ((16L & model.recommendFlag) == 16L) {
                model.recommendPage = FlightRecommendPageType.RECOMMEND_FLGIHTLIST;
            } else {
                model.recommendPage = FlightRecommendPageType.EMPTY_FLIGHTLIST;
            }
        }

        return model;
    }

    /**
     * 根据所选的航空公司筛选航班模型列表中的符合条件的航班
     *
     * @param m             航班模型
     * @param selectAirline 所选的航空公司
     */
    private boolean filterFlightInforItemModelBySelectAirline(
            FlightInlandInforItemModel m, FlightFilterSimpleDataModel selectAirline) {
        // An empty dataValue means no airline restriction; otherwise the flight's airline code
        // must equal it exactly. A null dataValue fails both tests and rejects every flight.
        boolean isTrueDate = true;

        if ("".equals(selectAirline.dataValue)) {
            isTrueDate = true;
        } else if (m.airlineCode.equals(selectAirline.dataValue)) {
            isTrueDate = true;
        } else {
            isTrueDate = false;
        }

        return isTrueDate;
    }

    /**
     * 根据所选的到达机场筛选航班模型列表中的符合条件的航班
     *
     * @param m                  航班模型
     * @param selectArriveAirPot 所选的到达机场
     */
    private boolean filterFlightInforItemModelBySelectArriveAirport(
            FlightInlandInforItemModel m, FlightFilterSimpleDataModel selectArriveAirPot) {
        // An empty dataValue accepts every flight; otherwise only an exact match on the arrival
        // airport code passes.
        boolean isTrueDate = true;

        if ("".equals(selectArriveAirPot.dataValue)) {
            isTrueDate = true;
        } else if (m.arriveAirportCode.equals(selectArriveAirPot.dataValue)) {
            isTrueDate = true;
        } else {
            isTrueDate = false;
        }

        return isTrueDate;
    }

    /**
     * 根据所选的机型大小筛选航班模型列表中的符合条件的航班
     *
     * @param m              航班模型
     * @param selectCraftTyp 所选的机型大小
     */
    private boolean filterFlightInforItemModelBySelectCraftType(
            FlightInlandInforItemModel m, FlightFilterSimpleDataModel selectCraftTyp) {
        // The flight's craft type is mapped to a craft kind through the local database, and that
        // kind's string must equal the selected value. An unknown craft type gives no model and
        // the flight is rejected.
        boolean isTrueDate = true;

        if ("".equals(selectCraftTyp.dataValue)) {
            isTrueDate = true;
        } else {
            CraftKindModel craftModel = FlightDBUtils.getCraftKindModel(m.craftType);
            if (craftModel != null && selectCraftTyp.dataValue.equals(craftModel.getCraftKind()))
                isTrueDate = true;
            else
                isTrueDate = false;
        }

        return isTrueDate;
    }

    /**
     * 根据所选的出发机场筛选航班模型列表中的符合条件的航班
     *
     * @param m                航班模型
     * @param selectDepartAirP 所选的出发机场
     * @return 是否符合条件
     */
    private boolean filterFlightInforItemModelBySelectDepartAirport(
            FlightInlandInforItemModel m, FlightFilterSimpleDataModel selectDepartAirP) {
        // An empty dataValue accepts every flight; otherwise only an exact match on the departure
        // airport code passes.
        boolean isTrueDate = true;

        if ("".equals(selectDepartAirP.dataValue)) {
            isTrueDate = true;
        } else if (m.departAirportCode.equals(selectDepartAirP.dataValue)) {
            isTrueDate = true;
        } else {
            isTrueDate = false;
        }

        return isTrueDate;
    }

    /**
     * 根据所选的舱位等级筛选航班模型列表中的符合条件的航班
     *
     * @param m                 航班模型
     * @param selectFlightClass 所选的舱位等级
     * @return 是否符合条件
     */
    private boolean filterFlightInforItemModelBySelectFlightClass(
            FlightInlandInforItemModel m, FlightFilterSimpleDataModel selectFlightClass) {
        // Any selected value other than "" or "0" keeps only sub-classes with classGrade 2 or 3,
        // whichever non-zero value was chosen. This mutates m's own sub-class list, which is why
        // the caller passes a clone. Grades [1,2,3,1] leave [2,3] and return true; grades [1,1]
        // leave nothing and return false.
        boolean isTrueDate = false;

        if (!"".equals(selectFlightClass.dataValue) && !"0".equals(selectFlightClass.dataValue)) {

            // The loop walks a snapshot copy so it can remove from the real list without a
            // ConcurrentModificationException; indexOf removes the first element equal to subItem.
            ArrayList<FlightSubClassItemModel> subItems = new ArrayList<FlightSubClassItemModel>(m.flightSubClassItemList);
            for (FlightSubClassItemModel subItem : subItems) {
                if (subItem.classGrade != 2 && subItem.classGrade != 3) {
                    int index = m.flightSubClassItemList.indexOf(subItem);
                    m.flightSubClassItemList.remove(index);
                }
            }
            isTrueDate = m.flightSubClassItemList.size() > 0 ? true : false;

        } else
            isTrueDate = true;

        return isTrueDate;
    }

    /**
     * 根据所选的起飞时间段筛选航班模型列表中的符合条件的航班
     *
     * @param m          航班模型
     * @param selectTime 所选的起飞时间
     * @return 是否符合条件
     */
    private boolean filterFlightInforItemModelBySelectTime(
            FlightInlandInforItemModel m, FlightFilterSimpleDataModel selectTime) {
        // dataValue holds a start and end time separated by a pipe. The flight passes when
        // characters 8 to 11 of its 14-character departTime, read as an integer, lie inclusively
        // between them. "0600|1200" with "0830" there gives 830, which passes. A value without a
        // pipe, or a departTime of any other length, rejects the flight instead of accepting it.
        boolean isTrueDate = true;

        if ("".equals(selectTime.dataValue)) {
            isTrueDate = true;
        } else {
            String[] tArray = selectTime.dataValue.split("\\|");
            // 防御空数据产生崩溃
            if (tArray.length > 1 && m.departTime.length() == 14) {
                int startTime = StringUtil.toInt(tArray[0]);
                int endTime = StringUtil.toInt(tArray[1]);
                int runTime = StringUtil.toInt(m.departTime.substring(8, 12));
                if (runTime >= startTime && runTime <= endTime) {
                    isTrueDate = true;
                } else {
                    isTrueDate = false;
                }
            } else {
                isTrueDate = false;
            }
        }

        return isTrueDate;
    }

    private boolean filterItineraryFlightBySelectAirline(
            FlightListItemViewModel m, FlightFilterSimpleDataModel selectAirline) {
        // Only this itinerary filter also accepts a null selection. Otherwise the first two
        // segments must both carry the selected airline: an itinerary with fewer than two segments
        // throws IndexOutOfBoundsException, and segments after the second are not checked.
        boolean isTrueDate = true;

        if (selectAirline == null || "".equals(selectAirline.dataValue)) {
            isTrueDate = true;
        } else {
            if (m.segments.get(0).airlineCode.equals(selectAirline.dataValue)
                    && m.segments.get(1).airlineCode.equals(selectAirline.dataValue)) {
                isTrueDate = true;
            } else {
                isTrueDate = false;
            }
        }

        return isTrueDate;
    }

    private boolean filterItineraryFlightBySelectArriveAirport(
            FlightListItemViewModel m, FlightFilterSimpleDataModel selectArriveAirPot) {
        // Only the final segment's arrival airport is compared; a segments list that is empty
        // throws on get(-1).
        boolean isTrueDate = true;

        if ("".equals(selectArriveAirPot.dataValue)) {
            isTrueDate = true;
        } else {
            int last = m.segments.size();
            if (m.segments.get(last - 1).arrivalAirPortCode.equals(selectArriveAirPot.dataValue)) {
                isTrueDate = true;
            } else {
                isTrueDate = false;
            }
        }

        return isTrueDate;
    }

    private boolean filterItineraryFlightBySelectCraftType(
            FlightListItemViewModel m, FlightFilterSimpleDataModel selectCraftTyp) {
        // Compares the selected value with the single-letter craftType that createItineraryList
        // set on the first segment only, so later legs with another craft kind do not affect the
        // result.
        boolean isTrueDate = true;

        if ("".equals(selectCraftTyp.dataValue)) {
            isTrueDate = true;
        } else if (selectCraftTyp.dataValue.equals(m.segments
                .get(0).craftType)) {
            isTrueDate = true;
        } else {
            isTrueDate = false;
        }

        return isTrueDate;
    }

    private boolean filterItineraryFlightBySelectDepartAirport(
            FlightListItemViewModel m, FlightFilterSimpleDataModel selectDepartAirP) {
        // Only the first segment's departure airport is compared, since that is where the
        // itinerary starts.
        boolean isTrueDate = true;

        if ("".equals(selectDepartAirP.dataValue)) {
            isTrueDate = true;
        } else if (m.segments.get(0).departAirPortCode
                .equals(selectDepartAirP.dataValue)) {
            isTrueDate = true;
        } else {
            isTrueDate = false;
        }

        return isTrueDate;
    }

    private boolean filterItineraryFlightBySelectFlightClass(
            FlightListItemViewModel m, FlightFilterSimpleDataModel selectFlightClass) {
        // Keeps only sub-classes of grade 2 or 3 when any class other than "" or "0" is selected,
        // and passes only if at least one remains. It removes from m.subClassList directly, so the
        // caller hands in a copy.
        boolean isTrueDate;
        if (!"".equals(selectFlightClass.dataValue) && !"0".equals(selectFlightClass.dataValue)) {
            ArrayList<FlightSubClassViewModel> subItems = new ArrayList<FlightSubClassViewModel>(m.subClassList);
            for (FlightSubClassViewModel subClass : subItems) {
                if (subClass.classGrade != 2 && subClass.classGrade != 3) {
                    int index = m.subClassList.indexOf(subClass);
                    m.subClassList.remove(index);
                }

            }
            isTrueDate = m.subClassList.size() > 0 ? true : false;

        } else
            isTrueDate = true;

        return isTrueDate;
    }

    private boolean filterItineraryFlightBySelectTime(
            FlightListItemViewModel m, FlightFilterSimpleDataModel selectTime) {
        // Applies the same "start|end" window as the single-flight time filter, using characters 8
        // to 11 of the first segment's raw departDateTime. A malformed window or a departDateTime
        // that is not 14 characters rejects the itinerary.
        boolean isTrueDate = true;

        if ("".equals(selectTime.dataValue)) {
            isTrueDate = true;
        } else {
            String[] tArray = selectTime.dataValue.split("\\|");
            // 防御空数据产生崩溃
            if (tArray.length > 1 && m.segments.get(0).departDateTime.length() == 14) {
                int startTime = StringUtil.toInt(tArray[0]);
                int endTime = StringUtil.toInt(tArray[1]);
                int runTime = StringUtil.toInt(m.segments.get(0).departDateTime.substring(8, 12));
                if (runTime >= startTime && runTime <= endTime) {
                    isTrueDate = true;
                } else {
                    isTrueDate = false;
                }
            } else {
                isTrueDate = false;
            }
        }

        return isTrueDate;
    }

    private boolean filterItineraryFlightByStopCity(
            FlightListItemViewModel m, FlightFilterSimpleDataModel selectStopCity) {
        // An empty selection accepts every itinerary; otherwise the transfer city name taken from
        // the first leg must match exactly.
        boolean isTrueDate = true;

        if ("".equals(selectStopCity.dataValue)) {
            isTrueDate = true;
        } else if (m.stopCity.equals(selectStopCity.dataValue)) {
            isTrueDate = true;
        } else {
            isTrueDate = false;
        }

        return isTrueDate;
    }

    /**
     * 调用单个航班数据条件筛选模型数据的各个方法，返回满足所有条件的模型数据列表
     *
     * @param filterModel 过滤器数据Model
     * @return 过滤后的列表
     */
    private ArrayList<FlightInlandInforItemModel> filterListWithFlightInforItemList(
            ArrayList<FlightInlandInforItemModel> list, FlightFilterModel filterModel) {
        // Removals go to a copy while the loop walks the original, so the input list is never
        // shortened. Checks run in a fixed order, time, depart airport, arrive airport, craft,
        // airline and then class, and the first failure drops the flight and skips the remaining
        // checks.
        ArrayList<FlightInlandInforItemModel> tempList = new ArrayList<FlightInlandInforItemModel>(list);

        for (FlightInlandInforItemModel m : list) {
            //时间过滤
            if (!filterFlightInforItemModelBySelectTime(m,
                    filterModel.selectTime)) {
                tempList.remove(m);
                continue;
            }

            //出发机场匹配
            if (!filterFlightInforItemModelBySelectDepartAirport(m,
                    filterModel.selectDepartAirport)) {
                tempList.remove(m);
                continue;
            }

            //到达机场匹配
            if (!filterFlightInforItemModelBySelectArriveAirport(m,
                    filterModel.selectArriveAirport)) {
                tempList.remove(m);
                continue;
            }

            //机型匹配
            if (!filterFlightInforItemModelBySelectCraftType(m,
                    filterModel.selectCraftType)) {
                tempList.remove(m);
                continue;
            }

            //航空公司匹配
            if (!filterFlightInforItemModelBySelectAirline(m,
                    filterModel.selectAirline)) {
                tempList.remove(m);
                continue;
            }

            //舱位等级匹配
            FlightInlandInforItemModel clone = m.clone();
            if (!filterFlightInforItemModelBySelectFlightClass(clone,
                    filterModel.selectFlightClass)) {
                tempList.remove(m);
                continue;
            } else {
                tempList.set(tempList.indexOf(m), clone);
                continue;
            }
        }

        return tempList;
    }

    private ArrayList<FlightListItemViewModel> filterListWithFlightItineraryList(
            ArrayList<FlightListItemViewModel> list, FlightFilterModel filterModel) {

        // The copy takes the removals, so the full itinerary list in the cache bean keeps every
        // entry and its order.
        ArrayList<FlightListItemViewModel> tempList = new ArrayList<FlightListItemViewModel>(list);
        // 1.联程包含的所有航班信息匹配
        // 2.联程中的航班舱位等级统一匹配

        for (FlightListItemViewModel itineraryFlight : list) {
            //时间匹配
            if (!filterItineraryFlightBySelectTime(itineraryFlight, filterModel.selectTime)) {
                tempList.remove(itineraryFlight);
                continue;
            }

            //出发机场匹配
            if (!filterItineraryFlightBySelectDepartAirport(itineraryFlight, filterModel.selectDepartAirport)) {
                tempList.remove(itineraryFlight);
                continue;
            }

            //到达机场匹配(只考察最后一个segment)
            if (!filterItineraryFlightBySelectArriveAirport(itineraryFlight, filterModel.selectArriveAirport)) {
                tempList.remove(itineraryFlight);
                continue;
            }

            //机型匹配
            if (!filterItineraryFlightBySelectCraftType(itineraryFlight, filterModel.selectCraftType)) {
                tempList.remove(itineraryFlight);
                continue;
            }

            //航空公司匹配
            if (!filterItineraryFlightBySelectAirline(itineraryFlight, filterModel.selectAirline)) {
                tempList.remove(itineraryFlight);
                continue;
            }

            //经停点匹配
            if (!filterItineraryFlightByStopCity(itineraryFlight, filterModel.selectStopCity)) {
                tempList.remove(itineraryFlight);
                continue;
            }

            // ArrayList.clone makes a shallow copy, so the class filter can drop entries from
            // clone.subClassList without touching the original itinerary's list. The segment and
            // sub-class objects themselves stay shared, and only stopCity, segments and
            // subClassList are carried over into the clone.
            FlightListItemViewModel clone = new FlightListItemViewModel();
            clone.stopCity = itineraryFlight.stopCity;
            clone.segments = (ArrayList<FlightListSegmentViewModel>) itineraryFlight.segments.clone();
            clone.subClassList = (ArrayList<FlightSubClassViewModel>) itineraryFlight.subClassList.clone();

            //舱位等级匹配
            if (!filterItineraryFlightBySelectFlightClass(clone,
                    filterModel.selectFlightClass)) {
                tempList.remove(itineraryFlight);
                continue;
            } else {
                tempList.set(tempList.indexOf(itineraryFlight), clone);
                continue;
            }

        }

        return tempList;
    }

    /**
     * 返回单实例对象
     *
     * @return 单实例对象
     */
    public static FlightListBaseSender getInstance() {
        // Lazy creation with no synchronization; the first call creates the shared instance.
        if (instance == null) {
            instance = new FlightListBaseSender();
        }

        return instance;
    }

    public static FlightListBaseSender getInstance(boolean useCache) {
        // Sets useCache on the shared instance and returns it, so the setting persists for later
        // callers.
        FlightListBaseSender sender = FlightListBaseSender.getInstance();
        sender.setUseCache(useCache);

        return sender;
    }

    /**
     * 根据不同的排序条件将过滤部分模型中的数据进行排列
     *
     * @param filterList 过滤器过滤后的列表
     * @param stype      中选择的排序方式
     * @return 排序后的列表
     */
    private ArrayList<FlightInlandInforItemModel> sortFlightListPrivate(
            ArrayList<FlightInlandInforItemModel> filterList, FlightSortTypeEnum stype) {
        // Sorts filterList in place and returns the same list. For time and price, the DOWN
        // variant reverses the comparator's order. For comfort, the reversal happens on COMFORT_UP
        // instead, so COMFORT_DOWN keeps the comparator's own order. Any other sort type, or null,
        // leaves the order unchanged.
        if (FlightSortTypeEnum.FLIGHT_TIME_UP.equals(stype) || FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(stype)) {
            Collections.sort(filterList, new DepartTimeComparator(this));
            if (FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(stype))
                Collections.reverse(filterList);
        } else if (FlightSortTypeEnum.FLIGHT_PRICE_UP.equals(stype) || FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(stype)) {
            Collections.sort(filterList, new PriceStringComparator(this));
            if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(stype))
                Collections.reverse(filterList);
        } else if (FlightSortTypeEnum.FLIGHT_COMFORT_UP.equals(stype) || FlightSortTypeEnum.FLIGHT_COMFORT_DOWN.equals(stype)) {
            Collections.sort(filterList, new ComfortLevelComparator(this));
            if (FlightSortTypeEnum.FLIGHT_COMFORT_UP.equals(stype))
                Collections.reverse(filterList);
        }

        return filterList;
    }

    /**
     * 为缓存中的数据赋值
     */
    public void assignCacheBeanWithRequestBean(TourActivityCache tourActivityCache,
                                               CtripBusinessBean requestBean,
                                               CtripBusinessBean responseBean,
                                               ArrayList<QueryParameterModel> parameterList) {
        // Nothing is written unless the cache, request and response have the expected types.
        if (!isArgumentValid(tourActivityCache, requestBean, responseBean))
            return;
        FlightListSearchRequest fRequestBean = (FlightListSearchRequest) requestBean;
        FlightListBaseCacheBean flightCacheBean = (FlightListBaseCacheBean) tourActivityCache;

        flightCacheBean.tripType = fRequestBean.tripType;

        // City and date come from the first search item only; with no items the cache keeps its
        // previous depart date, and the city fields are only defaulted below when still null.
        if (fRequestBean.flightSearchItemList != null && fRequestBean.flightSearchItemList.size() > 0) {
            FlightSearchItemModel selectModel = fRequestBean.flightSearchItemList.get(0);
            if (selectModel != null) {
                flightCacheBean.departCity = FlightDBUtils.getFlightCityModelByStr(3, selectModel.departCityCode);
                flightCacheBean.arriveCity = FlightDBUtils.getFlightCityModelByStr(3, selectModel.arriveCityCode);
                flightCacheBean.departDate = selectModel.departDate;
            }
        }
        // Empty CityModel defaults keep later reads of departCity.cityCode and arriveCity.cityCode
        // from failing, for example in processVoiceInquireResultWithRequestBean and
        // createRecommendListRequestEntity.
        if (flightCacheBean.departCity == null) {
            flightCacheBean.departCity = new CityModel();
        }
        if (flightCacheBean.arriveCity == null) {
            flightCacheBean.arriveCity = new CityModel();
        }
        if (flightCacheBean.flightFilterModel == null) {
            flightCacheBean.flightFilterModel = new FlightFilterModel();
        }

        // The time and airline selections and the return date are reset on every call, so only
        // parameters in this list survive; the other filter selections keep their previous values.
        flightCacheBean.flightFilterModel.selectTime = new FlightFilterSimpleDataModel();
        flightCacheBean.returnDate = "";
        flightCacheBean.flightFilterModel.selectAirline = new FlightFilterSimpleDataModel();

        // Each query parameter applies one selection by queryType: 1 is departure time, 6 is
        // airline and 7 is return date. Other types and null entries are skipped.
        for (QueryParameterModel paramModel : parameterList) {
            if (paramModel == null)
                continue;
            switch (paramModel.queryType) {
                case 1:
                    //时间
                    boolean isExsit = false;
                    // A value that matches a predefined time option shares that widget entry
                    // object. An unmatched value is kept raw in the fresh selection with id "-1",
                    // so custom windows such as "0600|1200" still reach the time filter.
                    for (FlightFilterSimpleDataModel f : flightCacheBean.flightFilterWidgetDataModel.timeList) {
                        if (f.dataValue.equals(paramModel.queryValue)) {
                            flightCacheBean.flightFilterModel.selectTime = f;
                            isExsit = true;
                            break;
                        }
                    }
                    if (!isExsit) {
                        flightCacheBean.flightFilterModel.selectTime.dataID = "-1";
                        flightCacheBean.flightFilterModel.selectTime.dataName = "不限";
                        flightCacheBean.flightFilterModel.selectTime.dataValue = paramModel.queryValue;
                    }

                    break;
                case 6:
                    //航空公司
                    if (paramModel.queryValue.length() > 0) {
                        flightCacheBean.flightFilterModel.selectAirline.dataValue = paramModel.queryValue;
                        flightCacheBean.flightFilterModel.selectAirline.dataName = ctrip.business.flight.FlightDBUtils.getAirlineNameByCode(paramModel.queryValue).airlineName;
                    }
                    break;
                case 7:
                    //返程时间
                    if (flightCacheBean.tripType == TripTypeEnum.RT) {
                        flightCacheBean.returnDate = paramModel.queryValue;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @return 如果有任何一个不是目标对象则返回false
     */
    public boolean isArgumentValid(TourActivityCache tourActivityCache, CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        // instanceof is false for null, so any null argument also returns false.
        if (!(tourActivityCache instanceof FlightListBaseCacheBean)
                || !(requestBean instanceof FlightListSearchRequest)
                || !(responseBean instanceof FlightListSearchResponse)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 根据语音查询返回数据填充航班列表缓存数据
     *
     * @param tourActivityCache 填充需要的缓存数据
     * @param requestBean       语音查询的请求自定义data
     * @param responseBean      语音查询的返回自定义data
     * @param parameterList     语音查询的请求参数列表
     */
    public void processVoiceInquireResultWithRequestBean(TourActivityCache tourActivityCache,
                                                         CtripBusinessBean requestBean,
                                                         CtripBusinessBean responseBean,
                                                         ArrayList<QueryParameterModel> parameterList) {
        // Fills the cache bean from a list response and then rebuilds the display list. The filter
        // step dereferences flightCacheBean.flightFilterModel, which must be non-null.
        // assignCacheBeanWithRequestBean creates it when missing, but sendFlightSearchPrivate
        // calls this method without calling that one.
        if (!isArgumentValid(tourActivityCache, requestBean, responseBean))
            return;
        FlightListBaseCacheBean flightCacheBean = (FlightListBaseCacheBean) tourActivityCache;
        FlightListSearchResponse fResponseBean = (FlightListSearchResponse) responseBean;

        flightCacheBean.isFollowed = fResponseBean.isFollowed;
        // Bit 0x1 of the response flag turns combined mode on.
        flightCacheBean.isOpenCombinatMode = ((fResponseBean.flag & 0x00000001) == 1);
        flightCacheBean.flightTotal = fResponseBean.flightTotal;
        // Both lists start as the same response list; the filter call further down replaces the
        // display list with a new filtered list.
        flightCacheBean.flightInforItemList = fResponseBean.flightInforItemList;
        flightCacheBean.cartridgeList = fResponseBean.cartridgeList;
        flightCacheBean.flightInforItemListForDisplay = fResponseBean.flightInforItemList;
        // Rebuilt from the direct flights the same way createAirlineList does for itineraries: a
        // "不限" entry with empty value, then one entry per distinct airline code.
        flightCacheBean.flightFilterWidgetDataModel.airlineList = new ArrayList<FlightFilterSimpleDataModel>();
        flightCacheBean.result = fResponseBean.result;
        FlightFilterSimpleDataModel allCurAirlineList = new FlightFilterSimpleDataModel();
        allCurAirlineList.dataID = "-1";
        allCurAirlineList.dataName = "不限";
        allCurAirlineList.dataValue = "";
        flightCacheBean.flightFilterWidgetDataModel.airlineList.add(allCurAirlineList);

        for (FlightInlandInforItemModel m : flightCacheBean.flightInforItemList) {
            boolean exist = false;
            for (FlightFilterSimpleDataModel model : flightCacheBean.flightFilterWidgetDataModel.airlineList) {
                if (m.airlineCode.equals(model.dataValue)) {
                    exist = true;
                }
            }
            if (!exist) {
                flightCacheBean.flightFilterWidgetDataModel.addAirlineInfoByAirlineCode(m.airlineCode);
            }
        }

        // 往返与返程来回关系
        if (tourActivityCache instanceof FlightListReturnCacheBean) {
            flightCacheBean.flightFilterWidgetDataModel.setDepartCityCode(flightCacheBean.arriveCity.cityCode);
            flightCacheBean.flightFilterWidgetDataModel.setArriveCityCode(flightCacheBean.departCity.cityCode);

        } else {
            flightCacheBean.flightFilterWidgetDataModel.setDepartCityCode(flightCacheBean.departCity.cityCode);
            flightCacheBean.flightFilterWidgetDataModel.setArriveCityCode(flightCacheBean.arriveCity.cityCode);

        }

        // 按照默认条件分类航班列表数据
        sendFlightInfoListFilterAndSortWithListCacheBean(flightCacheBean, flightCacheBean.flightFilterModel, flightCacheBean.flightSortType);

        //设置广告位
        flightCacheBean.addTourActivityModel(ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INLAND, Advertise_Page_Type.AD_PAGE_ListPage, BasicActivityInfoViewModel.ActivityType.H5Page));
    }

    /**
     * 根据不同条件对航班信息列表进行数据过滤和数据排序处理，并发送进行处理前的检查
     *
     * @param flightCacheBean 缓存bean
     * @param filterModel     待处理对象
     * @param stype           航班列表中选择的排序方式
     */
    public SenderResultModel sendFlightInfoListFilterAndSortWithListCacheBean(
            FlightListBaseCacheBean flightCacheBean, FlightFilterModel filterModel,
            FlightSortTypeEnum stype) {

        // The validation callback always passes, so senderResult always reflects a valid check.
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String message, StringBuilder errorMessage) {
                boolean valid = true;

                return valid;
            }
        }, "sendFlightInfoListFilterAndSortWithListCacheBean");

        senderResult.setUnSync(false);// 设置是否是异步

        // The chosen class is saved as the last domestic class selection before filtering.
        CommFlightUtil.saveLastFilterClassToRecord(filterModel.selectFlightClass, CountryEnum.Domestic);

        // Only the first item flagged 0x4 or 0x10 is pulled out. It skips filtering and sorting
        // and is put back at index 0. With flags [0, 0x10, 0x4], the 0x10 item is pinned while the
        // 0x4 item is filtered and sorted like any other. The break right after remove prevents a
        // ConcurrentModificationException.
        ArrayList<FlightInlandInforItemModel> copyList = new ArrayList<FlightInlandInforItemModel>(flightCacheBean.flightInforItemList);
        FlightInlandInforItemModel lowestModel = null;
        for (FlightInlandInforItemModel m : copyList) {
            if (m != null && ((m.flag & 0X00000004) == 0X00000004 || (m.flag & 0X00000010) == 0X00000010)) {
                lowestModel = m;
                copyList.remove(m);
                break;
            }

        }
        // Filtering returns a new list and sorting works on that list in place, so
        // flightInforItemList keeps its order. Unlike sortFlightList, this path does not record
        // the sort type.
        flightCacheBean.flightInforItemListForDisplay = filterListWithFlightInforItemList(copyList, filterModel);
        flightCacheBean.flightInforItemListForDisplay = sortFlightListPrivate(flightCacheBean.flightInforItemListForDisplay, stype);
        //配置推荐和低价推荐要排在最上面
        if (lowestModel != null) {
            flightCacheBean.flightInforItemListForDisplay.add(0, lowestModel);
        }

        return senderResult;
    }

    /**
     * 根据不同条件对联程数据进行过滤与排序，更新缓存数据
     */
    public SenderResultModel sendItineraryFlightListFilterAndSortWithListCacheBean(
            FlightListBaseCacheBean flightCacheBean, FlightFilterModel filterModel,
            FlightSortTypeEnum stype) {
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String message, StringBuilder errorMessage) {
                boolean valid = true;

                return valid;
            }
        }, "sendItineraryFlightListFilterAndSortWithListCacheBean");

        senderResult.setUnSync(false);// 设置是否是异步

        CommFlightUtil.saveLastFilterClassToRecord(filterModel.selectFlightClass, CountryEnum.Domestic);
        // The display list is rebuilt from the full itinerary list on each call, so narrowing or
        // loosening the filters always starts from all itineraries. sortItineraryFlightList also
        // records stype as the last inland sort type.
        flightCacheBean.recommendViewModel.itineraryFlightListsForDisplay = filterListWithFlightItineraryList(flightCacheBean.recommendViewModel.itineraryFlightLists, filterModel);
        flightCacheBean.recommendViewModel.itineraryFlightListsForDisplay = sortItineraryFlightList(flightCacheBean.recommendViewModel.itineraryFlightListsForDisplay, stype);
        return senderResult;
    }

    public SenderResultModel sendFlightItineraryListSearch(final FlightListBaseCacheBean flightCacheBean) {
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String message, StringBuilder errorMessage) {
                boolean valid = true;

                return valid;
            }
        }, "sendFlightItineraryListSearch");

        // Asks only for transfer itineraries and writes them into the existing recommendViewModel,
        // which must already be non-null.
        RequestEntity requestEntity = createRecommendListRequestEntity(flightCacheBean, true);

        senderService(senderResult, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int errorCode) {
                // errorCode is used as the index into the response array to find this call's
                // response.
                FlightRecommendListSearchResponse response = (FlightRecommendListSearchResponse) task.getResponseEntityArr()[errorCode].getResponseBean();
                // With no transfer list, the previous itineraries and airline list stay, and the
                // stop-city list below is rebuilt from them.
                if (response.flightTransferList != null) {
                    createItineraryList(flightCacheBean, response.flightTransferList, flightCacheBean.recommendViewModel);
                    createAirlineList(flightCacheBean);

                }
                // The stop-city list is cleared and re-initialised before distinct city names are
                // added; the HashSet removes duplicates but does not keep the itinerary order.
                flightCacheBean.flightfilterItineraryWidgetDataModel.stopCityList.clear();
                flightCacheBean.flightfilterItineraryWidgetDataModel.initStopCityList();

                Set<String> citys = new HashSet<String>();
                for (FlightListItemViewModel m : flightCacheBean.recommendViewModel.itineraryFlightLists) {
                    citys.add(m.stopCity);
                }

                for (String cityName : citys) {
                    FlightFilterSimpleDataModel sCity = new FlightFilterSimpleDataModel();
                    sCity.dataID = cityName;
                    sCity.dataName = cityName;
                    sCity.dataValue = cityName;

                    flightCacheBean.flightfilterItineraryWidgetDataModel.stopCityList.add(sCity);
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int errorCode) {

                return false;
            }

        }, requestEntity);
        return senderResult;
    }

    public SenderResultModel sendFlightRecommendListSearch(final FlightListBaseCacheBean flightCacheBean) {
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String message, StringBuilder errorMessage) {
                boolean valid = true;

                return valid;
            }
        }, "sendFlightRecommendListSearch");

        // The request flag is the result code from the last direct search, so
        // fillRecommendCacheBean decides from the response bits which sections to fill.
        RequestEntity requestEntity = createRecommendListRequestEntity(flightCacheBean, false);

        senderService(senderResult, new SenderCallBack() {

            @Override
            public boolean senderSuccess(SenderTask task, int errorCode) {
                FlightRecommendListSearchResponse response = (FlightRecommendListSearchResponse) task.getResponseEntityArr()[errorCode].getResponseBean();
                // 填充模型
                FlightRecommendViewModel existRecommend = new FlightRecommendViewModel();
                flightCacheBean.recommendViewModel = fillRecommendCacheBean(flightCacheBean, existRecommend, response);

                createAirlineList(flightCacheBean);

                // Stop cities are appended here without clearing stopCityList first, unlike
                // sendFlightItineraryListSearch, so each successful call adds to whatever entries
                // are already there.
                Set<String> citys = new HashSet<String>();
                for (FlightListItemViewModel m : flightCacheBean.recommendViewModel.itineraryFlightLists) {
                    citys.add(m.stopCity);
                }

                for (String cityName : citys) {
                    FlightFilterSimpleDataModel sCity = new FlightFilterSimpleDataModel();
                    sCity.dataID = cityName;
                    sCity.dataName = cityName;
                    sCity.dataValue = cityName;

                    flightCacheBean.flightfilterItineraryWidgetDataModel.stopCityList.add(sCity);
                }

                // The itinerary filter starts from the class chosen for direct flights, and the
                // widget uses the outbound cities with no swap.
                flightCacheBean.flightFilterItinerary.selectFlightClass = flightCacheBean.flightFilterModel.selectFlightClass;
                flightCacheBean.flightfilterItineraryWidgetDataModel.setDepartCityCode(flightCacheBean.departCity.cityCode);
                flightCacheBean.flightfilterItineraryWidgetDataModel.setArriveCityCode(flightCacheBean.arriveCity.cityCode);

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int errorCode) {

                return false;
            }

        }, requestEntity);
        return senderResult;
    }

    /**
     * 搜索出发到达城市之间满足条件的航班列表
     *
     * @param flightCacheBean     对应国内航班列表所需的缓存bean
     * @param requestBean         对应航班查询自定义Data
     * @param completeSenderModel 交易结束后sender需要发送出来的对象，封装了数据、成功失败回调等
     * @return 经过处理后的sender对象
     */
    public SenderResultModel sendFlightSearchPrivate(FlightListBaseCacheBean flightCacheBean, FlightListSearchRequest requestBean,
                                                     SenderResultModel completeSenderModel) {

        // A null sort type makes the next overload fall back to the last saved inland sort type.
        return sendFlightSearchPrivate(flightCacheBean, requestBean, completeSenderModel, null);
    }

    /**
     * 搜索出发到达城市之间满足条件的航班列表
     *
     * @param flightCacheBean     对应国内航班列表所需的缓存bean
     * @param requestBean         对应航班查询自定义Data
     * @param completeSenderModel 交易结束后sender需要发送出来的对象，封装了数据、成功失败回调等
     * @param stype               航班列表中选择的排序方式
     * @return 经过处理后的sender对象
     */
    public SenderResultModel sendFlightSearchPrivate(final FlightListBaseCacheBean flightCacheBean, final FlightListSearchRequest requestBean,
                                                     SenderResultModel completeSenderModel, FlightSortTypeEnum stype) {

        // lastRequest and flightSortType are set before sending, so they hold the new values even
        // if the call fails.
        flightCacheBean.lastRequest = requestBean;
        if (stype != null) {
            flightCacheBean.flightSortType = stype;
        } else {
            flightCacheBean.flightSortType = CommFlightUtil.getLastInlandSortType();
        }

        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequestBean(requestBean);

        senderService(completeSenderModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int errorCode) {
                boolean result = true;

                FlightListSearchResponse responseEntity = (FlightListSearchResponse) task.getResponseEntityArr()[errorCode].getResponseBean();

                // An empty parameter list is passed, so the callback only copies response data and
                // re-filters with the filter model already in the cache bean.
                processVoiceInquireResultWithRequestBean(flightCacheBean, requestBean, responseEntity, new ArrayList<QueryParameterModel>());
                return result;
            }

            @Override
            public boolean senderFail(SenderTask task, int errorCode) {
                boolean result = false;

                return result;
            }
        }, requestEntity);

        // The same SenderResultModel the caller supplied is returned.
        return completeSenderModel;
    }

    /**
     * 获取近90天最低价设置到指定的缓存bean里
     *
     * @param flightCacheBean 要填入最低价的目标缓存bean
     * @param requestBean     请求自定义Data
     */
    public SenderResultModel sendSearch90DaysLowestPricePrivate(final FlightListBaseCacheBean flightCacheBean, FlightLowestPriceSearchRequest requestBean, SenderResultModel completeSenderModel) {

        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequestBean(requestBean);

        senderService(completeSenderModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int errorCode) {
                boolean result = true;
                FlightLowestPriceSearchResponse response = (FlightLowestPriceSearchResponse) task.getResponseEntityArr()[errorCode].getResponseBean();
                // The cache keeps the response's price list as given, replacing any earlier one.
                flightCacheBean.lowestPriceList = response.priceList;
                return result;
            }

            @Override
            public boolean senderFail(SenderTask task, int errorCode) {
                boolean result = false;

                return result;
            }
        }, requestEntity);

        return completeSenderModel;
    }

    /**
     * 根据不同的排序条件将过滤部分模型中的数据进行排列
     *
     * @param filterList 过滤器过滤后的列表
     * @param stype      中选择的排序方式FlightSortTypeEnum
     * @return 排序后的列表
     */
    public ArrayList<FlightInlandInforItemModel> sortFlightList(
            ArrayList<FlightInlandInforItemModel> filterList,
            FlightSortTypeEnum stype) {
        FlightInlandInforItemModel lowestModel = null;
        // Works on a copy, so the caller's list order is untouched and a new list is returned. As
        // in sendFlightInfoListFilterAndSortWithListCacheBean, the first item flagged 0x4 or 0x10
        // is kept at index 0 after sorting, and stype is saved as the last inland sort type.
        ArrayList<FlightInlandInforItemModel> copyList = new ArrayList<FlightInlandInforItemModel>(filterList);

        for (FlightInlandInforItemModel m : copyList) {
            if (m != null && ((m.flag & 0X00000004) == 0X00000004 || (m.flag & 0X00000010) == 0X00000010)) {
                lowestModel = m;
                copyList.remove(m);
                break;
            }

        }
        ArrayList<FlightInlandInforItemModel> result = sortFlightListPrivate(copyList, stype);
        //配置推荐和低价推荐要排在最上面
        if (lowestModel != null) {
            result.add(0, lowestModel);

        }

        CommFlightUtil.saveLastInlandSortTypeToRecord(stype);
        return result;
    }

    public ArrayList<FlightListItemViewModel> sortItineraryFlightList(
            ArrayList<FlightListItemViewModel> filterList,
            FlightSortTypeEnum stype) {

        // Sorts in place and returns the same list. Only time and price are handled, with the DOWN
        // variants reversed; comfort and other types leave the order unchanged. stype is saved in
        // every case, including from createItineraryList.
        if (FlightSortTypeEnum.FLIGHT_TIME_UP.equals(stype) || FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(stype)) {
            Collections.sort(filterList, new SegmentDepartTimeComparator(this));
            if (FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(stype))
                Collections.reverse(filterList);
        } else if (FlightSortTypeEnum.FLIGHT_PRICE_UP.equals(stype) || FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(stype)) {
            Collections.sort(filterList, new PriceValueComparator(this));
            if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(stype))
                Collections.reverse(filterList);
        }

        CommFlightUtil.saveLastInlandSortTypeToRecord(stype);
        return filterList;
    }
}
