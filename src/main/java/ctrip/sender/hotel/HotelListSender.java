/*
 * Builds and sends hotel search requests (city or location list, more pages, nearby hotels,
 * overseas surrounding hotels, favourites, voice and link-driven searches) and writes the results
 * into a HotelListCacheBean. Most public entry points first run checkValueAndGetSenderResul with a
 * CheckValueInterface and only build a request when isCanSender() is true. They then wrap the
 * request in a RequestEntity and pass it to senderService with a SenderCallBack whose success
 * handler updates the bean. Refresh and paging methods reuse requests stored on the bean by
 * earlier calls (lastRequest, lastSuccessRequest, lastFavorRequest,
 * lastOverSeaSurrandingHotelSuccessRequest), so a first search must have stored them. Plain list
 * searches go through HotelListMainSender, and voice query parameters are mapped into the bean's
 * filter model by pushDataToFilterModelForInland.
 */
package ctrip.sender.hotel;

import ctrip.android.location.CTCountryType;
import ctrip.business.CtripBusinessBean;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.hotel.HotelFavorListSearchV2Request;
import ctrip.business.hotel.HotelFavorListSearchV2Response;
import ctrip.business.hotel.HotelFavorOperateRequest;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.hotel.HotelVoiceSearchRequest;
import ctrip.business.hotel.HotelVoiceSearchResponse;
import ctrip.business.hotel.model.FavorHotelInformationModel;
import ctrip.business.hotel.model.HotelVoiceQueryParameterModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.HotelBusinessTypeEnum;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.ServiceSendLocation;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.SortTypeOfHotel;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.util.HotelUtil;
import ctrip.viewcache.widget.ScreeningCacheBean;
import ctrip.viewcache.widget.ScreeningCacheBean.HotelDataTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelListSender extends HotelSender {
    /**
     * Shared instance, created on the first getInstance() call and returned unchanged afterwards.
     */
    private static HotelListSender instance = null;
    /**
     * Page size used to turn the count of loaded hotels into a page index in
     * sendSearchMoreHotelList.
     */
    private static int Hotel_Page_PerSize = 25;
    /**
     * When the last successful request used this page size, sendSearchMoreHotelList works out the
     * next page from the loaded count instead of adding one to the old index.
     */
    private static int Hotel_Page_FullSize = 50;

    private HotelListSender() {
    }

    /**
     * Clears page size, keyword value and keyword type on a cloned request.
     * sendSearchMoreHotelList and sendSearchOverSeaSurrandingHotelList call it after setting the
     * page index, so those follow-up requests are not sent with the first page's size or keyword.
     */
    private void ResetMsgWhenLoadNextPage(HotelListSearchV2Request hotelListSearchV2Request) {
        hotelListSearchV2Request.sortingInfoModel.pageSize = 0;
        hotelListSearchV2Request.keyvalue = "";
        hotelListSearchV2Request.keywordType = 0;
    }

    /**
     * Reads a "latitude|longitude" value into the bean, for example "31.2|121.4" gives latitude
     * "31.2" and longitude "121.4". An empty or null value, or one that splits into any count
     * other than two parts, leaves the bean's coordinates as they were.
     */
    private void assignLatitudeAndLongitude(String queryValue,
                                            final HotelListCacheBean bean) {
        if (StringUtil.emptyOrNull(queryValue)) {
            return;
        }
        // split takes a regular expression, so the pipe must be escaped; a bare "|" would match
        // the empty string and split between every character.
        String[] arr = queryValue.split("\\|");
        if (arr != null && arr.length == 2) {
            bean.latitude = arr[0];
            bean.longitude = arr[1];
        }
    }

    public static HotelListSender getInstance() {
        if (instance == null) {
            instance = new HotelListSender();
        }
        return instance;
    }

    /**
     * Sets the use-cache option on the single shared instance before returning it, so the setting
     * is made on the object every caller of getInstance() receives.
     */
    public static HotelListSender getInstance(boolean isNeedCacheRespnose) {

        HotelListSender rs = getInstance();
        rs.setUseCache(isNeedCacheRespnose);
        return rs;
    }

    /**
     * Maps voice query parameters onto bean.filterModel for inland hotels, one switch case per
     * queryType code. Location cases (4 to 8) each replace selectLocationList, so when several
     * arrive the last one wins. The enter type starts as CITY_CENTER, location-like items move it
     * to LANDMARK or LOCATION, and the final value is written to the bean only once, after the
     * loop.
     */
    private void pushDataToFilterModelForInland(final HotelListCacheBean bean,
                                                ArrayList<HotelVoiceQueryParameterModel> dataList) {


        HotelListEnterType hotelListEnterType = HotelListEnterType.CITY_CENTER;
        // The shared screening cache supplies the standard price, star and distance lists that
        // voice values are matched against.
        ScreeningCacheBean screeningCacheBean = ScreeningCacheBean.getInstance();
        // Set once a non-empty star item has been handled; price items that come after it are then
        // skipped, while a price item that came earlier keeps its setting.
        boolean isFetchStar = false;
        for (HotelVoiceQueryParameterModel model :
                dataList) {
            if (model == null) {
                continue;
            }
            switch (model.queryType) {
                // Price: the configured inland price list is searched for an entry whose dataValue
                // equals the voice value; the first match is stored, otherwise a new entry is
                // built from the voice name and value.
                case 1:// 按价格
                    // 星级尚未赋值且价格不为空
                    if (StringUtil.emptyOrNull(model.queryValue) || isFetchStar) {
                        continue;
                    }

                    // Cleared before the search so the check after the loop can tell whether a
                    // configured entry matched.
                    bean.filterModel.isSetPrice = false;

                    String queryValue = model.queryValue;
                    HotelSeniorFilterDataModel hotelSeniorFilterDataModel = null;
                    ArrayList<FilterSimpleDataModel> dataSource = null;
                    // Any missing level (no filter map, no inland entry, no price list) leaves
                    // dataSource null, which skips the search and goes straight to the fallback
                    // entry.
                    if (screeningCacheBean.standardFilterList != null) {
                        hotelSeniorFilterDataModel = screeningCacheBean.standardFilterList
                                .get(HotelDataTypeEnum.INLAND_HOTEL);
                    }
                    if (hotelSeniorFilterDataModel != null) {
                        dataSource = hotelSeniorFilterDataModel.standardPriceList;
                    }

                    if (dataSource != null) {
                        for (FilterSimpleDataModel simpleModel :
                                dataSource) {
                            // Comparison is exact on dataValue, so a voice value that differs only
                            // in formatting from the configured value falls through to the
                            // fallback.
                            if (simpleModel != null
                                    && simpleModel.dataValue.equals(queryValue)) {
                                bean.filterModel.isSetPrice = true;
                                bean.filterModel.selectPrice = simpleModel;
                                break;
                            }
                        }
                    }

                    if (!bean.filterModel.isSetPrice) {
                        // 区片配置中没有该项
                        FilterSimpleDataModel simpleModel = new FilterSimpleDataModel();
                        // The fallback entry has only a name and a value, no ID or type.
                        simpleModel.dataName = model.queryName;
                        simpleModel.dataValue = model.queryValue;
                        bean.filterModel.isSetPrice = true;
                        bean.filterModel.selectPrice = simpleModel;
                    }

                    break;
                // Star: works like the price case but stores the match as a one-element selectStar
                // list and sets isFetchStar, which blocks any later price item.
                case 2:
                    // 星级不为空
                    if (!StringUtil.emptyOrNull(model.queryValue)) {
                        bean.filterModel.isSetStar = false;
                        isFetchStar = true;
                        // queryValue was declared in case 1; all cases share one switch scope, so
                        // the variable is visible here but has to be assigned before use.
                        queryValue = model.queryValue;
                        HotelSeniorFilterDataModel starFilterData = null;
                        ArrayList<FilterSimpleDataModel> starList = null;
                        if (screeningCacheBean.standardFilterList != null) {
                            starFilterData = screeningCacheBean.standardFilterList
                                    .get(HotelDataTypeEnum.INLAND_HOTEL);
                        }
                        if (starFilterData != null) {
                            starList = starFilterData.standardStarList;
                        }

                        if (starList != null) {
                            for (FilterSimpleDataModel simpleModel :
                                    starList) {
                                if (simpleModel != null
                                        && simpleModel.dataValue.equals(queryValue)) {
                                    bean.filterModel.isSetStar = true;
                                    ArrayList<FilterSimpleDataModel> list = new ArrayList<FilterSimpleDataModel>();
                                    list.add(simpleModel);
                                    bean.filterModel.selectStar = list;
                                    break;
                                }
                            }
                        }

                        if (!bean.filterModel.isSetStar) {
                            FilterSimpleDataModel simpleModel = new FilterSimpleDataModel();
                            simpleModel.dataName = model.queryName;
                            simpleModel.dataValue = model.queryValue;
                            bean.filterModel.isSetStar = true;
                            ArrayList<FilterSimpleDataModel> list = new ArrayList<FilterSimpleDataModel>();
                            list.add(simpleModel);
                            bean.filterModel.selectStar = list;
                        }
                    }
                    break;
                case 3:// 按品牌
                    // "AllChain" selects the whole economy chain group: brand type "1" with a
                    // fixed entry whose ID is "PCH". continue moves straight to the next voice
                    // item, so the single-brand branch below does not run for this item.
                    if ("AllChain".equals(model.queryValue)) {
                        bean.filterModel.isSetBrand = true;
                        bean.filterModel.brandTypeList = new ArrayList<String>();
                        bean.filterModel.brandTypeList.add("1");
                        FilterSimpleDataModel chainBrand = new FilterSimpleDataModel();
                        chainBrand.dataID = "PCH";
                        chainBrand.dataName = "经济型连锁酒店";
                        chainBrand.dataType = "2";
                        chainBrand.setCompareField();
                        bean.filterModel.selectBrandList = new ArrayList<FilterSimpleDataModel>();
                        bean.filterModel.selectBrandList.add(chainBrand);
                        continue;
                    }

                    // A specific brand is stored with brand type "5", using the voice ID as both
                    // dataID and dataValue; an item with no ID changes nothing.
                    if (!StringUtil.emptyOrNull(model.queryId)) {
                        bean.filterModel.isSetBrand = true;
                        bean.filterModel.brandTypeList = new ArrayList<String>();
                        bean.filterModel.brandTypeList.add("5");
                        FilterSimpleDataModel brand = new FilterSimpleDataModel();
                        brand.dataName = model.queryName;
                        brand.dataID = model.queryId;
                        brand.dataValue = model.queryId;
                        brand.dataType = "2";
                        brand.setCompareField();
                        bean.filterModel.selectBrandList = new ArrayList<FilterSimpleDataModel>();
                        bean.filterModel.selectBrandList.add(brand);
                    }

                    break;
                // Business zone: locationType and the entry's dataType both use "4"; like every
                // location case it replaces selectLocationList with this one entry.
                case 4: // 商圈
                    if (!StringUtil.emptyOrNull(model.queryId)) {
                        bean.filterModel.isSetLocation = true;
                        bean.filterModel.locationType = "4";
                        FilterSimpleDataModel zone = new FilterSimpleDataModel();
                        zone.dataID = model.queryId;
                        zone.dataValue = model.queryId;
                        zone.dataName = model.queryName;
                        zone.dataType = "4";
                        zone.setCompareField();
                        bean.filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
                        bean.filterModel.selectLocationList.add(zone);
                    }
                    break;
                // District: same shape as the zone case, with type "3".
                case 5: // 行政区
                    if (!StringUtil.emptyOrNull(model.queryId)) {
                        bean.filterModel.isSetLocation = true;
                        bean.filterModel.locationType = "3";
                        FilterSimpleDataModel district = new FilterSimpleDataModel();
                        district.dataID = model.queryId;
                        district.dataValue = model.queryId;
                        district.dataName = model.queryName;
                        district.dataType = "3";
                        district.setCompareField();
                        bean.filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
                        bean.filterModel.selectLocationList.add(district);
                    }
                    break;
                // Metro line: type "6"; the same entry is also stored as selectMetroLine.
                case 6: // 地铁线路
                    if (!StringUtil.emptyOrNull(model.queryId)) {
                        bean.filterModel.isSetLocation = true;
                        bean.filterModel.locationType = "6";
                        FilterSimpleDataModel metroLineModel = new FilterSimpleDataModel();
                        metroLineModel.dataID = model.queryId;
                        metroLineModel.dataValue = model.queryId;
                        metroLineModel.dataName = model.queryName;
                        metroLineModel.dataType = "6";
                        metroLineModel.setCompareField();
                        bean.filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
                        bean.filterModel.selectLocationList.add(metroLineModel);
                        bean.filterModel.selectMetroLine = metroLineModel;
                    }
                    break;
                // Landmark or metro station: dataValue keeps the voice value rather than the ID,
                // because that value may hold "lat|lng" and is parsed into the bean's coordinates
                // below. selectMetroLine is set on every path of this case, to a real metro line
                // when the database lookups find one and to an empty entry otherwise.
                case 7: // 地标地铁站
                    if (!StringUtil.emptyOrNull(model.queryId)) {
                        bean.filterModel.isSetLocation = true;
                        bean.filterModel.locationType = "7";
                        FilterSimpleDataModel landmark = new FilterSimpleDataModel();
                        landmark.dataID = model.queryId;
                        landmark.dataValue = model.queryValue;
                        landmark.dataName = model.queryName;
                        landmark.dataType = "7";
                        landmark.setCompareField();
                        bean.filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
                        bean.filterModel.selectLocationList.add(landmark);

                        // Looks up the landmark by ID and name; its city ID and landmark ID are
                        // then used to find the metro line record.
                        FilterSimpleDataModel metroLine = HotelDBUtils.getLandmarkModel(
                                model.queryId, model.queryName);
                        if (metroLine != null) {

                            FilterSimpleDataModel metroLineModel = HotelDBUtils
                                    .getMetroLineModel(1, metroLine.cityId, String.valueOf(metroLine.landmarkId));
                            // If no metro line is found an empty entry is used, and its dataType
                            // is still set to "6" below.
                            if (metroLineModel == null) {
                                metroLineModel = new FilterSimpleDataModel();
                            }
                            metroLineModel.dataType = "6";
                            metroLineModel.setCompareField();
                            bean.filterModel.selectMetroLine = metroLineModel;
                        } else {
                            bean.filterModel.selectMetroLine = new FilterSimpleDataModel();
                        }

                        assignLatitudeAndLongitude(model.queryValue, bean);
                        hotelListEnterType = HotelListEnterType.LANDMARK;
                    }
                    break;
                // Coordinate: type "8"; requires a value rather than an ID, and the value is
                // parsed into the bean's latitude and longitude.
                case 8:// 坐标
                    if (!StringUtil.emptyOrNull(model.queryValue)) {
                        bean.filterModel.isSetLocation = true;
                        bean.filterModel.locationType = "8";
                        FilterSimpleDataModel coordinate = new FilterSimpleDataModel();
                        coordinate.dataID = model.queryId;
                        coordinate.dataValue = model.queryValue;
                        coordinate.dataName = model.queryName;
                        coordinate.dataType = "8";
                        coordinate.setCompareField();
                        bean.filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
                        bean.filterModel.selectLocationList.add(coordinate);
                        assignLatitudeAndLongitude(model.queryValue, bean);
                        hotelListEnterType = HotelListEnterType.LANDMARK;
                    }
                    break;
                // Distance: searches the configured inland distance list for an equal dataValue,
                // otherwise stores an entry with only the voice name and value.
                case 10:// 距离
                    if (!StringUtil.emptyOrNull(model.queryValue)) {
                        HotelSeniorFilterDataModel distanceFilterData = null;
                        ArrayList<FilterSimpleDataModel> distanceList = null;
                        if (screeningCacheBean.standardFilterList != null) {
                            distanceFilterData = screeningCacheBean.standardFilterList
                                    .get(HotelDataTypeEnum.INLAND_HOTEL);
                        }
                        if (distanceFilterData != null) {
                            distanceList = distanceFilterData.standardDistanceList;
                        }
                        boolean isSettedDistance = false;
                        if (distanceList != null) {
                            for (FilterSimpleDataModel simpleModel :
                                    distanceList) {
                                if (simpleModel != null
                                        && simpleModel.dataValue
                                        .equals(model.queryValue)) {
                                    isSettedDistance = true;
                                    bean.filterModel.isSetDistance = true;
                                    bean.filterModel.selectDistance = simpleModel;
                                    break;
                                }
                            }
                        }
                        if (!isSettedDistance) {
                            FilterSimpleDataModel distance = new FilterSimpleDataModel();
                            bean.filterModel.isSetDistance = true;
                            distance.dataName = model.queryName;
                            distance.dataValue = model.queryValue;
                            bean.filterModel.selectDistance = distance;
                        }
                    }
                    break;
                // Keyword with type "5"; an existing keyword model is reused and overwritten
                // rather than replaced, and the value is also tried as a coordinate pair.
                case 14:// 关键字
                    if (!StringUtil.emptyOrNull(model.queryValue)) {
                        if (bean.filterModel.selectKeywordModel == null) {
                            bean.filterModel.selectKeywordModel = new FilterSimpleDataModel();
                        }
                        bean.filterModel.isSetKeyword = true;
                        bean.filterModel.selectKeywordModel.dataType = "5";
                        bean.filterModel.selectKeywordModel.dataValue = model.queryValue;
                        bean.filterModel.selectKeywordModel.dataName = model.queryName;
                        assignLatitudeAndLongitude(model.queryValue, bean);
                        hotelListEnterType = HotelListEnterType.LANDMARK;
                    }
                    break;
                // With a value, stores it as the keyword name with type "-1" and stops. With an
                // empty value execution falls through into case 16, which then needs a name and
                // stores the empty value.
                case 15:
                    if (!StringUtil.emptyOrNull(model.queryValue)) {

                        if (bean.filterModel.selectKeywordModel == null) {
                            bean.filterModel.selectKeywordModel = new FilterSimpleDataModel();
                        }
                        bean.filterModel.isSetKeyword = true;
                        bean.filterModel.selectKeywordModel.dataType = "-1";
                        bean.filterModel.selectKeywordModel.dataName = model.queryValue;
                        break;
                    }
                    // 值为空时按 16 处理
                case 16:
                    // Keyword with type "1": needs a non-empty name, sets name and value, tries
                    // the value as coordinates and switches to LANDMARK entry.
                    if (!StringUtil.emptyOrNull(model.queryName)) {

                        if (bean.filterModel.selectKeywordModel == null) {
                            bean.filterModel.selectKeywordModel = new FilterSimpleDataModel();
                        }
                        bean.filterModel.isSetKeyword = true;
                        bean.filterModel.selectKeywordModel.dataType = "1";
                        bean.filterModel.selectKeywordModel.dataValue = model.queryValue;
                        bean.filterModel.selectKeywordModel.dataName = model.queryName;
                        assignLatitudeAndLongitude(model.queryValue,
                                bean);
                        hotelListEnterType = HotelListEnterType.LANDMARK;
                    }
                    break;
                // Nearby: isVoiceNearby is set even when the value is empty; only a value moves
                // the enter type to LOCATION and fills the coordinates.
                case 17: // 附近
                    if (!StringUtil.emptyOrNull(model.queryValue)) {
                        assignLatitudeAndLongitude(model.queryValue,
                                bean);
                        hotelListEnterType = HotelListEnterType.LOCATION;
                    }
                    bean.isVoiceNearby = true;
                    break;
                default:
                    break;
            }
        }
        // Applied once, after all items, so the enter type reflects the last location-setting
        // item; with none it stays CITY_CENTER.
        bean.enterType = hotelListEnterType;
    }

    /**
     * Sends a favourites query and appends its results to bean.favHotelItemList. lastFavorRequest
     * is stored before sending, so refresh and load-more can reuse it even when this call fails.
     * Callers that want a fresh list have to empty favHotelItemList first, as sendReloadFavorList
     * does.
     */
    private SenderResultModel sendSearchFavorListByRequest(
            final HotelListCacheBean cachebean, SenderResultModel senderResultModel,
            final HotelFavorListSearchV2Request hotelFavorListSearchV2Request) {
        final HotelListCacheBean bean = cachebean;
        bean.lastFavorRequest = hotelFavorListSearchV2Request;
        RequestEntity entity = RequestEntity.getInstance();
        entity.setRequestBean(hotelFavorListSearchV2Request);

        senderService(senderResultModel, new SenderCallBack() {

            // Converts each non-null favourite with HotelUtil.buildFavHotelList and adds it to the
            // end of the existing list, or to a new list when the bean has none.
            @Override
            public boolean senderSuccess(SenderTask sender, int responseIndex) {
                HotelFavorListSearchV2Response hotelFavorListSearchV2Response = (HotelFavorListSearchV2Response) sender.getResponseEntityArr()[responseIndex].getResponseBean();
                // 拼装数据
                ArrayList<WiseHotelInfoViewModel> favHotelList = bean.favHotelItemList;
                // A null list on the bean is replaced here so the add calls below have a list to
                // work on.
                if (favHotelList == null) {
                    favHotelList = new ArrayList<WiseHotelInfoViewModel>();
                }
                ArrayList<FavorHotelInformationModel> favorInfoList = hotelFavorListSearchV2Response.favorInfoList;
                if (favorInfoList != null && favorInfoList.size() > 0) {
                    for (FavorHotelInformationModel mode : favorInfoList) {
                        if (mode != null) {
                            WiseHotelInfoViewModel hotelInfoViewModel = HotelUtil
                                    .buildFavHotelList(mode);
                            favHotelList.add(hotelInfoViewModel);
                        }
                    }
                }
                bean.favHotelItemList = favHotelList;
                // More favourites exist while the loaded count is below the server's total and the
                // last page was not empty; for example a total of 30 with 20 loaded after a page
                // of 10 gives true. The non-empty check ends paging if the server returns an empty
                // page before the total is reached.
                if (bean.favHotelItemList.size() < hotelFavorListSearchV2Response.recordCount
                        && hotelFavorListSearchV2Response.favorInfoList.size() > 0) {
                    bean.hasMoreFav = true;
                } else {
                    bean.hasMoreFav = false;
                }

                // Recording the last successful request lets sendSearchFavorList skip a repeat
                // query for the same city.
                bean.lastSuccessFavorRequest = hotelFavorListSearchV2Request;
                return true;
            }

            // On failure the list is emptied and lastSuccessFavorRequest is cleared, so the next
            // sendSearchFavorList for any city sends a new query.
            @Override
            public boolean senderFail(SenderTask sender, int responseIndex) {
                bean.favHotelItemList = new ArrayList<WiseHotelInfoViewModel>();
                bean.lastFavorRequest = hotelFavorListSearchV2Request;
                bean.hasMoreFav = false;
                bean.lastSuccessFavorRequest = null;
                return false;
            }
        }, entity);
        return senderResultModel;
    }

    /**
     * Rebuilds the bean's city and filter state from a voice search request. The city and filter
     * models are reused when present and cleared, otherwise created. Check-in and check-out dates
     * and the city ID come from the request's searchSettingModel, and the city is replaced by the
     * database record when one exists. The voice parameters are then mapped only when the bean is
     * set to the inland business type. requestBean must be a HotelListSearchV2Request or the cast
     * throws.
     */
    public void assignCacheBeanWithRequestBean(final HotelListCacheBean bean,
                                               final CtripBusinessBean requestBean, CtripBusinessBean responseBean,
                                               ArrayList<HotelVoiceQueryParameterModel> dataList) {
        HotelListSearchV2Request hotelListSearchV2Request = (HotelListSearchV2Request) requestBean;
        if (bean.cityModel == null) {
            bean.cityModel = new CityModel();
        } else {
            bean.cityModel.clean();
        }
        if (bean.filterModel == null) {
            bean.filterModel = new HotelSeniorFilterModel();
        } else {
            bean.filterModel.reset(3);
        }

        // Stays 0 when the request has no searchSettingModel; the bean then keeps its cleared
        // CityModel unless the database returns a city for ID 0.
        int cityID = 0;
        if (hotelListSearchV2Request.searchSettingModel != null) {
            bean.checkInDate = hotelListSearchV2Request.searchSettingModel.checkInDate;
            bean.checkOutDate = hotelListSearchV2Request.searchSettingModel.checkOutDate;

            cityID = hotelListSearchV2Request.searchSettingModel.cityID;
        }
        // 查找城市ID
        CityModel cityModel = HotelDBUtils.getCityModelById(cityID);
        if (cityModel != null) {
            bean.cityModel = cityModel;
        }
        if (bean.hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_INLAND) {
            pushDataToFilterModelForInland(bean, dataList);
        } else if (bean.hotelBusinessTypeEnum == HotelBusinessTypeEnum.HOTEL_OVERSEA) {

        }
    }

    /**
     * Ignores calls unless the request and response are a hotel list search pair. Otherwise it
     * passes the bean's current filter model, which assignCacheBeanWithRequestBean fills from the
     * voice parameters, to HotelListMainSender to fill the bean from the response.
     */
    public void processVoiceInquireResultWithRequestBean(
            final HotelListCacheBean bean, CtripBusinessBean requestBean,
            CtripBusinessBean responseBean, ArrayList<HotelVoiceQueryParameterModel> dataList) {
        if (!(requestBean instanceof HotelListSearchV2Request) || !(responseBean instanceof HotelListSearchV2Response)) {
            return;
        }
        HotelListMainSender.getInstance().pushDataToCacheBeanFromResponse(bean, (HotelListSearchV2Request) requestBean, (HotelListSearchV2Response) responseBean, bean.filterModel);
        return;
    }

    /**
     * Deletes one favourite on the server; hotelId and cityId must both be positive, and only the
     * first failing check is reported. On success the matching entry is removed from the local
     * favourites list; on failure the list is left as it was.
     */
    public SenderResultModel sendFavorHotelCancel(final int hotelId,
                                                  final int cityId, final HotelListCacheBean bean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        if (hotelId <= 0) {
                            errorMsg.append("hotelId can't be <=0");
                        } else if (cityId <= 0) {
                            errorMsg.append("cityId can't be " + "<=0");
                        }

                        return errorMsg.length() <= 0;
                    }
                }, "sendFavorHotelCancel");

        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            HotelFavorOperateRequest hotelFavorOperateRequest = new HotelFavorOperateRequest();
            requestEntity.setRequestBean(hotelFavorOperateRequest);
            hotelFavorOperateRequest.cityId = cityId;
            hotelFavorOperateRequest.hotelId = hotelId;
            hotelFavorOperateRequest.operateType = OperateTypeEnum.Delete;

            senderService(senderResultModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sender, int responseIndex) {
                    // 更新缓存数据
                    for (WiseHotelInfoViewModel infoViewModel : bean.favHotelItemList) {
                        // Matches on both city ID and hotel ID and removes only the first match.
                        // The break right after remove is needed because continuing a for-each
                        // over an ArrayList after removing from it throws
                        // ConcurrentModificationException.
                        if (infoViewModel.hotelBasicInfo.cityID == cityId
                                && infoViewModel.hotelBasicInfo.hotelID == hotelId) {
                            bean.favHotelItemList.remove(infoViewModel);
                            break;
                        }
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask sender, int responseIndex) {
                    return false;
                }
            },requestEntity);
        }
        return senderResultModel;
    }

    public SenderResultModel sendGetHotelDetail(HotelDetailCacheBean bean,
                                                int hotelId, String checkInDate, String checkOutDate) {
        return HotelDetailSender.getInstance().sendGetHotelDetail(bean,
                hotelId, checkInDate, checkOutDate);
    }

    /**
     * Main list search: both dates must be non-empty. The request is built by
     * HotelListMainSender.buildHotelSearchRequest for the NORMALLIST location and sent through
     * HotelListMainSender.sendHotelListService, which receives the filter model as well.
     */
    public SenderResultModel sendGetHotelList(final HotelListCacheBean bean,
                                              CityModel cityModel, String latitude, String longitude,
                                              final HotelSeniorFilterModel hotelFilterModel,
                                              SortTypeOfHotel sort, final String checkInDate,
                                              final String checkOutDate, boolean isTodayBeforeDawn, int quantity,
                                              CTCountryType countryProperty) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        if (StringUtil.emptyOrNull(checkInDate)) {
                            errorMsg.append("checkInDate can't be emptyOrNull");
                            return false;
                        } else if (StringUtil.emptyOrNull(checkOutDate)) {
                            errorMsg.append("checkOutDate can't be emptyOrNull");
                            return false;
                        }
                        return true;
                    }
                }, "sendGetHotelList");

        if (senderResultModel.isCanSender()) {
            HotelListSearchV2Request hotelListSearchV2Request = HotelListMainSender.buildHotelSearchRequest(cityModel, latitude, longitude, hotelFilterModel, sort, checkInDate,
                    checkOutDate, isTodayBeforeDawn, quantity, countryProperty, false,
                    ServiceSendLocation.NORMALLIST, bean);
            // The bean is marked as searched from the normal list; sendRefreshHotelList checks
            // this field before choosing where a refresh is sent from.
            bean.serviceSendLocation = ServiceSendLocation.NORMALLIST;
            // extraDistanceInfo survives only for the one search started by sendGetHotelListByUrl,
            // which sets comeFromUrl. Resetting the flag here means the next search clears the
            // text.
            if (!bean.comeFromUrl)
                bean.extraDistanceInfo = "";
            bean.comeFromUrl = false;
            HotelListMainSender.getInstance().sendHotelListService(bean, hotelListSearchV2Request, senderResultModel,
                    ServiceSendLocation.NORMALLIST, hotelFilterModel);
        }
        return senderResultModel;
    }

    /**
     * Starts a list search from link parameters. Missing dates default to a one-night stay from
     * the hotel's current date, the city comes from the database by city and district, and
     * searchType picks a city or a location search. Brand, feature, source tag and distance text
     * are applied when present, then sendGetHotelList runs with one room and no before-dawn flag.
     */
    public SenderResultModel sendGetHotelListByUrl(HotelListCacheBean bean,
                                                   HashMap<String, String> params) {
        String checkInDate = params.get("checkInDate");
        String checkOutDate = params.get("checkOutDate");
        int cityID = StringUtil.toInt(params.get("cityId"));
        // A link without dates searches from tonight for one night, as the hotel search starts.
        if (StringUtil.emptyOrNull(checkInDate)) {
            checkInDate = DateUtil.formatCalendar(HotelCacheableDB.instance().getCurrentDateForHotel(cityID, "", ""), 6);
        }
        if (StringUtil.emptyOrNull(checkOutDate)) {
            // Checkout is one day after the check-in date, whether that date came from the link or
            // was filled in above.
            checkOutDate = DateUtil.addDays(checkInDate, 1);
        }
        int districtId = StringUtil.toInt(params.get("districtId"));
        String latitudeStr = params.get("latitude") != null ? params
                .get("latitude") : "";
        String longitudeStr = params.get("longitude") != null ? params
                .get("longitude") : "";
        String sorceFromTag = params.get("source_from_tag");
        CTCountryType countryType = CTCountryType.UNKNOWN;
        // hotelType 0 means domestic, 1 overseas; any other number leaves the country type
        // UNKNOWN.
        switch (StringUtil.toInt(params.get("hotelType"))) {
            case 0:
                countryType = CTCountryType.Domestic;
                break;
            case 1:
                countryType = CTCountryType.OVERSEA;
                break;
            default:
                break;
        }
        int searchType = StringUtil.toInt(params.get("searchType"));
        // Only 1 (city) and 2 (location) are kept; for example 0 or 3 becomes 1, so an unknown
        // type runs a city search.
        if (searchType <= 0 || searchType > 2) {
            searchType = 1;
        }
        // With a positive city ID the database record is used when it has a positive ID;
        // otherwise, as also for a city ID of 0 or below, a bare CityModel is built from the
        // link's city and district IDs with an empty name.
        if (cityID > 0) {
            CityModel cityModel = null;
            if (districtId > 0) {
                cityModel = HotelDBUtils.getCityModelByDistrict(cityID,
                        districtId);
            } else {
                cityModel = HotelDBUtils.getCityModelById(cityID);
            }
            // 查找城市ID
            if (cityModel != null && cityModel.cityID > 0) {
                bean.cityModel = cityModel;
            } else {
                bean.cityModel = new CityModel();
                bean.cityModel.cityID = cityID;
                bean.cityModel.districtID = districtId;
                bean.cityModel.cityName = "";
            }
        } else {// 城市ID小于等于0,则用传来的districtId
            CityModel cityModel = new CityModel();
            cityModel.cityID = cityID;
            cityModel.districtID = districtId;
            cityModel.cityName = "";
            bean.cityModel = cityModel;
        }

        // A new filter model drops any filters left from an earlier search before the link's
        // filters are added.
        bean.filterModel = new HotelSeniorFilterModel();
        // A city search clears the coordinates so the search centres on the city, and it uses the
        // CTRIP sort.
        if (searchType == 1) { // 城市
            bean.latitude = "";
            bean.longitude = "";
            bean.sortType = SortTypeOfHotel.CTRIP;

            bean.enterType = HotelListEnterType.CITY_CENTER;
        } else { // 位置
            // A location search keeps the link's coordinates, which default to empty strings when
            // absent, and turns on a default distance filter.
            bean.latitude = latitudeStr;
            bean.longitude = longitudeStr;

            bean.sortType = SortTypeOfHotel.CTRIP;
            bean.enterType = HotelListEnterType.LOCATION;
            // 设置默认距离
            bean.filterModel.isSetDistance = true;
            // Prefers the configured inland distance entry with value "4"; if the list is missing,
            // empty or has no such entry, an entry with ID and value "4" is built instead.
            ArrayList<FilterSimpleDataModel> dataSource = ScreeningCacheBean
                    .getInstance().getDistanceList(
                            HotelDataTypeEnum.INLAND_HOTEL);
            FilterSimpleDataModel filterSimpleDataModel = null;
            if (dataSource != null && dataSource.size() > 0) {
                for (FilterSimpleDataModel model :
                        dataSource) {
                    if (model != null && model.dataValue.equals("4")) {
                        filterSimpleDataModel = model;
                        break;
                    }
                }
            }
            if (filterSimpleDataModel == null) {
                filterSimpleDataModel = new FilterSimpleDataModel();
                filterSimpleDataModel.dataName = "4公里内";
                filterSimpleDataModel.dataID = "4";
                filterSimpleDataModel.dataValue = "4";
            }
            bean.filterModel.selectDistance = filterSimpleDataModel;
        }

        bean.checkInDate = checkInDate;
        bean.checkOutDate = checkOutDate;
        bean.isTodayBeforeDawn = false;
        bean.quantity = 1;

        // hotel hotelBrandId hotelBrandType
        int hotelBrandId = StringUtil.toInt(params.get("brandId"));
        // Brand filter: a negative type is treated as 0, and it is applied only with a positive
        // ID, a non-empty name and type 0 or 1. For example brandId 12, a name and brandType -3
        // becomes type 0 and is applied.
        String hotelBrandName = params.get("brandName");
        int hotelBrandType = StringUtil.toInt(params.get("brandType"));
        if (hotelBrandType < 0) {
            hotelBrandType = 0;
        }
        if (hotelBrandId > 0 && !StringUtil.emptyOrNull(hotelBrandName)
                && (hotelBrandType == 0 || hotelBrandType == 1)) {
            HotelUtil.setBrandByUrlData(bean.filterModel, cityID, districtId,
                    hotelBrandId, hotelBrandType, hotelBrandName);
        }
        // 特色
        int hotelFeatureId = StringUtil.toInt(params.get("featureID"));
        // Feature filter: needs a positive ID and a name; the ID is used as both dataID and
        // dataValue, with type "-20" and the link's city ID.
        String featureName = params.get("featureName");
        if (hotelFeatureId > 0 && !StringUtil.emptyOrNull(featureName)) {
            bean.filterModel.isSetFeature = true;
            FilterSimpleDataModel tempFeatureModel = new FilterSimpleDataModel();
            tempFeatureModel.dataID = String.valueOf(hotelFeatureId);
            tempFeatureModel.dataName = featureName;
            tempFeatureModel.dataValue = String.valueOf(hotelFeatureId);
            tempFeatureModel.dataType = "-20";
            tempFeatureModel.cityId = cityID;
            bean.filterModel.selectFeatureList = new ArrayList<FilterSimpleDataModel>();
            bean.filterModel.selectFeatureList.add(tempFeatureModel);
        }
        // Only a city search passes the city model on; a location search passes null and relies on
        // the bean's coordinates.
        CityModel anotherCityModel = null;
        if (searchType == 1) { // 城市
            anotherCityModel = bean.cityModel;
        }
        // An empty or missing source tag keeps whatever tag the bean already had.
        if (!StringUtil.emptyOrNull(sorceFromTag)) {
            bean.sourceTag = sorceFromTag;
        }

        String distanceInfo = params.get("distanceInfo");

        // The distance text is kept together with comeFromUrl, so sendGetHotelList does not clear
        // it for this search.
        if (StringUtil.emptyOrNull(distanceInfo) == false) {
            bean.extraDistanceInfo = distanceInfo;
            bean.comeFromUrl = true;
        }

        return sendGetHotelList(bean, anotherCityModel, bean.latitude,
                bean.longitude, bean.filterModel, bean.sortType, checkInDate,
                checkOutDate, false, 1, countryType);
    }

    /**
     * Starts a search from voice JSON taken from the "jsondata" parameter. A null bean, null
     * params or empty JSON fails the check and nothing is sent. The bean is flagged as a voice
     * search and isVoiceNearby is reset before sending, and the response is handed to
     * HotelListMainSender.handleResponseFromVoiceSearch.
     */
    public SenderResultModel sendGetHotelListByUrlFromVoice(final HotelListCacheBean bean, HashMap<String, String> params) {

        final String jsonData = params != null ? params.get("jsondata") : "";
        SenderResultModel model = checkValueAndGetSenderResul(new
                                                                      CheckValueInterface() {

                                                                          @Override
                                                                          public boolean checkValue(String methodName, StringBuilder errorMsg) {
                                                                              if (bean == null) {
                                                                                  errorMsg.append("cacheBean can't be null!");
                                                                                  return false;
                                                                              } else if (StringUtil.emptyOrNull(jsonData)) {
                                                                                  errorMsg.append("jsondata can't be null or empty!");
                                                                                  return false;
                                                                              }

                                                                              return true;
                                                                          }
                                                                      }, "sendGetHotelListByUrlFromVoice");
        if (model.isCanSender()) {
            bean.voiceString = params != null ? params.get("voiceString") : "";
            bean.isFromVoice = true;
            bean.isVoiceNearby = false;

            RequestEntity requestEntity = RequestEntity.getInstance();
            HotelVoiceSearchRequest request = new HotelVoiceSearchRequest();
            request.sourceJsonData = jsonData;
            requestEntity.setRequestBean(request);

            senderService(model, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask sender, int responseIndex) {
                    HotelVoiceSearchResponse response = (HotelVoiceSearchResponse) sender.getResponseEntityArr()[responseIndex].getResponseBean();

                    HotelListMainSender.handleResponseFromVoiceSearch(bean, response);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask sender, int responseIndex) {
                    return false;
                }
            }, requestEntity);
        }
        return model;
    }

    /**
     * Starts a city list search for a city and dates given by the caller: the database city record
     * when found, otherwise a bare CityModel with only the ID. Filters, sort, country type and
     * enter type are reset to defaults, and sendGetHotelList is called with empty coordinates and
     * one room.
     */
    public SenderResultModel sendGetHotelListFromFlight(
            final HotelListCacheBean bean, int cityID, String checkInDate,
            String checkOutDate) {
        // 查找城市ID
        CityModel cityModel = HotelDBUtils.getCityModelById(cityID);
        if (cityModel != null) {
            bean.cityModel = cityModel;
        } else {
            CityModel mode = new CityModel();
            mode.cityID = cityID;
            bean.cityModel = mode;
        }
        bean.filterModel = new HotelSeniorFilterModel();
        bean.sortType = SortTypeOfHotel.CTRIP;
        bean.checkInDate = checkInDate;
        bean.checkOutDate = checkOutDate;
        bean.isTodayBeforeDawn = false;
        bean.quantity = 1;
        bean.countryProperty = CTCountryType.UNKNOWN;
        bean.enterType = HotelListEnterType.CITY_CENTER;

        return sendGetHotelList(bean, bean.cityModel, "", "", bean.filterModel,
                bean.sortType, bean.checkInDate, bean.checkOutDate,
                bean.isTodayBeforeDawn, 1, bean.countryProperty);
    }

    /**
     * desc:获取列表页附近酒店
     */
    public SenderResultModel sendGetNearbyHotelsFromList(
            final HotelListCacheBean cacheBean, final int hotelId,
            final CTCountryType countryType, final boolean needAddImportFilters, String latitude, String longitude) {

        // Fetches hotels near one hotel: needs a bean, a positive hotel ID, both dates on the bean
        // and a city ID from the earlier response that is not negative. On success
        // nearbyHotelsList is replaced with the converted result.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        if (cacheBean == null) {
                            errorMsg.append("cachebean can't be emptyOrNull");
                            return false;
                        } else if (hotelId <= 0) {
                            errorMsg.append("hotelID can't be emptyOrNull");
                            return false;
                        } else if (StringUtil.emptyOrNull(cacheBean.checkInDate)) {
                            errorMsg.append("checkInDate can't be emptyOrNull");
                            return false;
                        } else if (StringUtil.emptyOrNull(cacheBean.checkOutDate)) {
                            errorMsg.append("checkOutDate can't be emptyOrNull");
                            return false;
                        } else if (cacheBean.cityIDFromResponse < 0) {
                            errorMsg.append("cityID can't be less 0");
                            return false;
                        }
                        return true;
                    }
                }, "sendGetNearbyHotelsFromList");
        if (senderResultModel.isCanSender()) {
            HotelListSearchV2Request hotelListSearchV2Request = HotelListMainSender.buildNearByHotelRequest(cacheBean.cityIDFromResponse,
                    cacheBean.checkInDate, cacheBean.checkOutDate, hotelId,
                    countryType, needAddImportFilters, latitude, longitude, 0);

            hotelListSearchV2Request.controlBitMapAddInfo = 1;

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(hotelListSearchV2Request);

            senderService(senderResultModel,
                    new SenderCallBack() {

                        @Override
                        public boolean senderSuccess(SenderTask sender, int responseIndex) {
                            HotelListSearchV2Response hotelListSearchV2Response = (HotelListSearchV2Response) sender.getResponseEntityArr()[responseIndex].getResponseBean();

                            // Clearing before the reassignment also empties the old list object
                            // for any code still holding that reference.
                            cacheBean.nearbyHotelsList.clear();
                            cacheBean.nearbyHotelsList = WiseHotelInfoViewModel
                                    .transResponseModelToViewModelList(hotelListSearchV2Response.hotelInfoList);
                            return true;
                        }

                        @Override
                        public boolean senderFail(SenderTask sender, int responseIndex) {
                            return false;
                        }
                    }, requestEntity);
        }

        return senderResultModel;

    }

    /**
     * Sends an overseas surrounding-hotels request and merges the page into
     * bean.hotelListOverSeaSurrounding. It is used by both the first-page and the load-more entry
     * points, and stores the request that succeeded so the next page can be built from it.
     */
    public SenderResultModel sendGetOverSeaSurrandingHotelList(
            final HotelListCacheBean bean,
            final HotelListSearchV2Request searchRequest,
            SenderResultModel senderResultModel) {
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequestBean(searchRequest);

        senderService(senderResultModel,
                new SenderCallBack() {

                    @Override
                    public boolean senderSuccess(SenderTask sender, int responseIndex) {
                        // The request is read back from the sender so the page index checked below
                        // is the one that produced this response.
                        HotelListSearchV2Request request = (HotelListSearchV2Request) sender
                                .getRequestEntityArr()[responseIndex].getRequestBean();

                        HotelListSearchV2Response hotelListSearchV2Response = (HotelListSearchV2Response) sender.getResponseEntityArr()[responseIndex]
                                .getResponseBean();

                        bean.overSeaSurrandingHotelTotal = hotelListSearchV2Response.recordCount;
                        ArrayList<WiseHotelInfoViewModel> favHotelList = WiseHotelInfoViewModel
                                .transResponseModelToViewModelList(hotelListSearchV2Response.hotelInfoList);
                        // Page 1 replaces the list. For later pages the older items come first
                        // in a new list, so the list already shown is not changed in place.
                        if (request.sortingInfoModel.pageIndex == 1) {
                            bean.hotelListOverSeaSurrounding = favHotelList;
                        } else {
                            favHotelList.addAll(0, bean.hotelListOverSeaSurrounding);
                            bean.hotelListOverSeaSurrounding = favHotelList;
                        }

                        bean.hasMoreHotel = true;
                        // More hotels remain while the merged list is shorter than the server's
                        // total; for example a total of 45 with 40 loaded keeps hasMoreHotel true,
                        // and 45 loaded sets it false.
                        if (bean.hotelListOverSeaSurrounding.size() >= bean.overSeaSurrandingHotelTotal) {
                            bean.hasMoreHotel = false;
                        }
                        bean.lastOverSeaSurrandingHotelSuccessRequest = request;

                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask sender, int responseIndex) {
                        return false;
                    }
                }, requestEntity);
        return senderResultModel;
    }

    /**
     * Delegates the wise hotel list search to WiseHotelListSender with the same arguments.
     */
    public SenderResultModel sendGetWiseHotelList(final WiseHotelListCacheBean bean,
                                                  CityModel cityModel, String latitude, String longitude,
                                                  String checkInDate, String checkOutDate, SortTypeOfHotel sort,
                                                  HotelSeniorFilterModel hotelFilterModel) {
        return WiseHotelListSender.getInstance().sendGetWiseHotelList(bean,
                cityModel, latitude, longitude, checkInDate, checkOutDate, sort,
                hotelFilterModel, 1);
    }

    /**
     * Resends the stored favourites request unchanged, including any start offset left by
     * sendSearchMoreFavorList. It fails the check when no favourites request has been made yet,
     * and the results are appended to the current list.
     */
    public SenderResultModel sendRefreshFavorList(final HotelListCacheBean bean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        if (bean.lastFavorRequest == null) {
                            errorMsg.append("lastRequest can't be null!");
                            return false;
                        }
                        return true;
                    }
                }, "sendRefreshFavorList");

        if (senderResultModel.isCanSender()) {
            sendSearchFavorListByRequest(bean, senderResultModel,
                    bean.lastFavorRequest);
        }

        return senderResultModel;
    }

    /**
     * Resends the bean's last list request. The send location stays INQUIREMAIN only when that
     * request was for page 1 and the bean was last searched from the inquiry page; every other
     * case uses NORMALLIST.
     */
    public SenderResultModel sendRefreshHotelList(final HotelListCacheBean bean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        if (bean.lastRequest == null) {
                            errorMsg.append("lastRequest can't be null!");
                            return false;
                        }
                        return true;
                    }
                }, "sendRefreshHotelList");

        if (senderResultModel.isCanSender()) {
            ServiceSendLocation serviceSendLocation = ServiceSendLocation.NORMALLIST;
            // 检查是否来源于InquireMain页面
            if (bean.lastRequest.sortingInfoModel.pageIndex == 1
                    && bean.serviceSendLocation == ServiceSendLocation.INQUIREMAIN) {
                serviceSendLocation = ServiceSendLocation.INQUIREMAIN;
            }

            HotelListMainSender.getInstance().sendHotelListService(bean, bean.lastRequest, senderResultModel,
                    serviceSendLocation, bean.filterModel);
        }

        return senderResultModel;
    }

    /**
     * Reloads favourites from the first record for a city. The check always passes, and hasMoreFav
     * and the favourites list are reset before sending, so the appended results start from an
     * empty list.
     */
    public SenderResultModel sendReloadFavorList(final HotelListCacheBean bean, int cityID) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        return true;
                    }
                }, "sendReloadFavorList");
        RequestEntity requestEntity = RequestEntity.getInstance();
        HotelFavorListSearchV2Request hotelFavorListSearchV2Request = new HotelFavorListSearchV2Request();
        hotelFavorListSearchV2Request.favorSearchSettingModel.startOffset = 1;
        hotelFavorListSearchV2Request.favorSearchSettingModel.cityID = cityID;
        requestEntity.setRequestBean(hotelFavorListSearchV2Request);
        bean.hasMoreFav = false;
        bean.favHotelItemList = new ArrayList<WiseHotelInfoViewModel>();
        return sendSearchFavorListByRequest(bean, senderResultModel,
                hotelFavorListSearchV2Request);
    }

    /**
     * Loads favourites for a city from the first record, unless the last successful favourites
     * request was for the same city. In that case nothing is sent, the bean's current favourites
     * are kept and the result is marked with setUnSync(false).
     */
    public SenderResultModel sendSearchFavorList(final HotelListCacheBean cacheBean, final int cityID) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        if (cityID <= 0) {
                            errorMsg.append("cityID can't be zero!");
                        }
                        return true;
                    }
                }, "sendSearchFavorList");

        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            final HotelFavorListSearchV2Request hotelFavorListSearchV2Request = new HotelFavorListSearchV2Request();
            hotelFavorListSearchV2Request.favorSearchSettingModel.startOffset = 1;
            hotelFavorListSearchV2Request.favorSearchSettingModel.cityID = cityID;
            requestEntity.setRequestBean(hotelFavorListSearchV2Request);

            if (cacheBean.lastSuccessFavorRequest != null
                    && cacheBean.lastSuccessFavorRequest.favorSearchSettingModel != null
                    && cacheBean.lastSuccessFavorRequest.favorSearchSettingModel.cityID == cityID) {
                senderResultModel.setUnSync(false);
            } else {
                sendSearchFavorListByRequest(cacheBean, senderResultModel,
                        hotelFavorListSearchV2Request);
            }
        }
        return senderResultModel;
    }

    /**
     * Loads the next favourites page by moving the start offset past what is loaded; for example
     * 20 loaded hotels give offset 21. The stored lastFavorRequest is changed in place, so a later
     * refresh resends with this offset.
     */
    public SenderResultModel sendSearchMoreFavorList(final HotelListCacheBean bean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        if (bean.lastFavorRequest == null) {
                            errorMsg.append("lastRequest can't be null!");
                            return false;
                        }
                        return true;
                    }
                }, "sendSearchMoreFavorList");

        if (senderResultModel.isCanSender()) {
            int nextStartIndex = bean.favHotelItemList.size() + 1;
            bean.lastFavorRequest.favorSearchSettingModel.startOffset = nextStartIndex;
            sendSearchFavorListByRequest(bean, senderResultModel, bean.lastFavorRequest);
        }

        return senderResultModel;
    }

    /**
     * Loads the next list page from a clone of the last successful request, so the stored request
     * is not changed. When that request used the full page size of 50, the index is worked out
     * from the loaded count in pages of 25; otherwise it is the old index plus one.
     */
    public SenderResultModel sendSearchMoreHotelList(final HotelListCacheBean bean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        if (bean.lastSuccessRequest == null) {
                            errorMsg.append("lastSuccessRequest can't be null!");
                            return false;
                        }
                        return true;
                    }
                }, "sendSearchMoreHotelList");
        if (senderResultModel.isCanSender()) {
            HotelListSearchV2Request hotelListSearchV2Request = bean.lastSuccessRequest.clone();
            if (hotelListSearchV2Request.sortingInfoModel.pageSize == Hotel_Page_FullSize) {
                // The count includes both the main hotel list and hotelListOfGHI.
                int totalCount = bean.hotelList.size() + bean.hotelListOfGHI.size();
                int fullletCount = totalCount / Hotel_Page_PerSize;
                int resultCount = totalCount % Hotel_Page_PerSize;
                // Traces: 50 loaded gives 2 full pages with no rest, so index 2+1=3; 60 loaded
                // gives 2 full pages with a rest of 10, so index 2+2=4; 10 loaded gives no full
                // page, so index 0+1=1.
                if (fullletCount != 0) {
                    if (resultCount % Hotel_Page_PerSize == 0) {
                        hotelListSearchV2Request.sortingInfoModel.pageIndex = totalCount
                                / Hotel_Page_PerSize + 1;
                    } else {
                        hotelListSearchV2Request.sortingInfoModel.pageIndex = totalCount
                                / Hotel_Page_PerSize + 2;
                    }

                } else {
                    hotelListSearchV2Request.sortingInfoModel.pageIndex = totalCount
                            / Hotel_Page_PerSize + 1;
                }
            } else {
                hotelListSearchV2Request.sortingInfoModel.pageIndex += 1;
            }

            ResetMsgWhenLoadNextPage(hotelListSearchV2Request);

            HotelListMainSender.getInstance().sendHotelListService(bean, hotelListSearchV2Request, senderResultModel,
                    ServiceSendLocation.NORMALLIST, bean.filterModel);
        }

        return senderResultModel;
    }

    /**
     * Starts the overseas surrounding list from a clone of the last successful list request. It
     * sets bit 7 of controlBitMap while keeping the other bits, starts at page 1, and passes the
     * IDs of hotels already shown so they can be left out.
     */
    public SenderResultModel sendSearchOverSeaSurrandingHotelList(final HotelListCacheBean bean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        return true;
                    }
                }, "sendSearchOverSeaSurrandingHotelList");
        if (senderResultModel.isCanSender()) {
            HotelListSearchV2Request hotelListSearchV2Request = bean.lastSuccessRequest
                    .clone();
            hotelListSearchV2Request.controlBitMap = hotelListSearchV2Request.controlBitMap
                    | (1 << 7);
            hotelListSearchV2Request.controlBitMapAddInfo = 4;
            hotelListSearchV2Request.sortingInfoModel.pageIndex = 1;

            // 已显示的酒店ID,逗号分隔
            StringBuilder idsString = new StringBuilder();
            // Builds a comma-joined ID list and trims the final comma, for example IDs 101 and 205
            // give "101,205". With no hotels shown, hiddenHotelID keeps the value cloned from the
            // last request.
            for (WiseHotelInfoViewModel info :
                    bean.hotelList) {
                idsString.append(info.hotelBasicInfo.hotelID + ",");
            }
            if (idsString.length() > 0 && idsString.toString().contains(",")) {
                hotelListSearchV2Request.hiddenHotelID = idsString.substring(0,
                        idsString.length() - 1);
            }

            ResetMsgWhenLoadNextPage(hotelListSearchV2Request);

            senderResultModel = sendGetOverSeaSurrandingHotelList(bean,
                    hotelListSearchV2Request, senderResultModel);
        }

        return senderResultModel;

    }

    /**
     * Asks for the next surrounding page by cloning the last successful surrounding request and
     * adding one to its page index; the success handler then puts the earlier items in front of
     * the new page.
     */
    public SenderResultModel sendSearchOverSeaSurrandingMoreHotelList(
            final HotelListCacheBean bean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CheckValueInterface() {

                    @Override
                    public boolean checkValue(String methodName, StringBuilder errorMsg) {
                        return true;
                    }
                }, "sendSearchOverSeaSurrandingMoreHotelList");
        if (senderResultModel.isCanSender()) {
            HotelListSearchV2Request hotelListSearchV2Request = bean.lastOverSeaSurrandingHotelSuccessRequest
                    .clone();
            hotelListSearchV2Request.sortingInfoModel.pageIndex += 1;

            senderResultModel = sendGetOverSeaSurrandingHotelList(bean,
                    hotelListSearchV2Request, senderResultModel);
        }

        return senderResultModel;

    }
}
