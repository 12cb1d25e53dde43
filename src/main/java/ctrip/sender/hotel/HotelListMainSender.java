/*
 * Builds hotel list search requests from a user's filter, sort order, city, dates and coordinates,
 * sends them, and writes each successful response back into a list cache bean. The three static
 * builders (main, nearby and wise search) each fill a search setting model, a list of typed query
 * items whose values are pipe-joined strings, control bitmaps and a sort model. Beyond their
 * arguments, they read only the cached device location and the screening cache.
 * sendHotelListService records the request on the cache bean; when the send succeeds,
 * pushDataToCacheBeanFromResponse runs its helpers in a fixed order, where page 1 resets and
 * refreshes page-level info and later pages append hotels to the lists already held. Voice search
 * replies are deserialized and handed to the list or wise list sender according to business type.
 */
package ctrip.sender.hotel;

import ctrip.android.location.CTCountryType;
import ctrip.android.location.LocationUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicFilterSettingModel;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.handle.Serialize;
import ctrip.business.handle.SerializeException;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.hotel.HotelVoiceSearchResponse;
import ctrip.business.hotel.model.HotelInformationModel;
import ctrip.business.hotel.model.HotelSearchSettingModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.util.ServiceCodeJavabeanUtil;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.viewcache.hotel.viewmodel.InnovationInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.util.HotelUtil;
import ctrip.viewcache.widget.ScreeningCacheBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Singleton sender: the static builders need no instance, while response handling runs on the
 * instance returned by getInstance.
 */
public class HotelListMainSender extends HotelSender {
    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static HotelListMainSender instance;
    /**
     * Marker "-1" compared against a selection's dataID to skip unlimited choices; at the keyword
     * step it is compared against dataType instead.
     */
    private static final String UNLIMITVALUE = "-1";

    private HotelListMainSender() {
    }

    /**
     * Assembles the main list search request. Each active filter adds one BasicItemSettingModel to
     * hotelQuerySettingList in a fixed order: price, star, plain, group and special brands,
     * feature, score, location, keyword, distance, then the cached device position. Admin
     * requirements and pay type go into bitmaps, and the sort type maps to an orderBy and
     * direction pair. filter must be non-null because it is dereferenced from the first item on.
     * listCacheBean is read in the keyword sort check and the no-city check.
     */
    public static HotelListSearchV2Request buildHotelSearchRequest(CityModel model, String currentCityLongitude, String currentCityLatitude, HotelSeniorFilterModel filter, HotelInquireMainCacheBean.SortTypeOfHotel sortType, String checkinDate, String checkoutDate, boolean hasModifyDateInput, int businessType, CTCountryType countryProperty, boolean keyWordHasLastResponse, HotelInquireMainCacheBean.ServiceSendLocation sendLocation, HotelListCacheBean listCacheBean) {
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        HotelSearchSettingModel searchSettingModel = new HotelSearchSettingModel();
        searchSettingModel.checkInDate = checkinDate;
        searchSettingModel.checkOutDate = checkoutDate;
        // Without a city model the request carries city and district 0, and the "||type" distance
        // value below is then never sent.
        if (model != null) {
            searchSettingModel.cityID = model.cityID;
            searchSettingModel.districtID = model.districtID;
        } else {
            searchSettingModel.cityID = 0;
            searchSettingModel.districtID = 0;
        }
        request.searchSettingModel = searchSettingModel;
        ArrayList<BasicItemSettingModel> basicItemSettingModels = new ArrayList<>();
        if (filter.isSetPrice) {
            BasicItemSettingModel priceItem = new BasicItemSettingModel();
            priceItem.itemType = 1;
            priceItem.itemValue = filter.selectPrice.dataValue;
            basicItemSettingModels.add(priceItem);
        }
        // Stars are joined with "|" and no trailing separator; for example, star values "3", "4",
        // "5" give itemValue "3|4|5", and a single star gives just "3".
        if (filter.isSetStar && filter.selectStar != null && filter.selectStar.size() > 0) {
            BasicItemSettingModel starItem = new BasicItemSettingModel();
            starItem.itemType = 2;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < filter.selectStar.size(); i++) {
                if (i != filter.selectStar.size() - 1) {
                    builder.append(filter.selectStar.get(i).dataValue).append("|");
                } else {
                    builder.append(filter.selectStar.get(i).dataValue);
                }
            }
            starItem.itemValue = builder.toString();
            basicItemSettingModels.add(starItem);
        }
        Map<String, ArrayList<FilterSimpleDataModel>> map = new HashMap();
        ArrayList<FilterSimpleDataModel> brandList = new ArrayList();
        // Null and unlimited ("-1") entries are dropped. An entry whose dataID is below -1 is
        // replaced by every brand of its specialBrandType from the screening cache, or by itself
        // when the cache has none. Other entries are kept as they are.
        if (filter.isSetBrand && filter.selectBrandList != null && filter.selectBrandList.size() > 0) {
            Iterator it = filter.selectBrandList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FilterSimpleDataModel selectedBrand = (FilterSimpleDataModel) it.next();
                if (selectedBrand != null && !UNLIMITVALUE.equalsIgnoreCase(selectedBrand.dataID)) {
                    if (StringUtil.toInt(selectedBrand.dataID) < -1) {
                        brandList.addAll(getAllHotelList(selectedBrand.specialBrandType, selectedBrand));
                        continue;
                    }
                    brandList.add(selectedBrand);
                }
            }
        }
        // Splits the collected brands into three buckets keyed "0" (plain), "3" (group) and "1"
        // (special type "4"); each non-empty bucket later becomes its own query item.
        if (brandList != null && brandList.size() > 0) {
            ArrayList<FilterSimpleDataModel> plainBrandList = new ArrayList();
            ArrayList<FilterSimpleDataModel> groupBrandList = new ArrayList();
            ArrayList<FilterSimpleDataModel> specialBrandList = new ArrayList();
            // A lone entry with dataID below -1, such as a group entry returned unchanged when the
            // cache has no brands for it, still goes to the plain bucket. The loop below takes
            // only dataIDs above -1, so without this step it would be lost.
            if (brandList.size() == 1) {
                FilterSimpleDataModel filterSimpleDataModel = brandList.get(0);
                if (StringUtil.toInt(filterSimpleDataModel.dataID) < -1) {
                    plainBrandList.add(filterSimpleDataModel);
                }
            }
            Iterator brandIterator = brandList.iterator();
            while (brandIterator.hasNext()) {
                FilterSimpleDataModel brand = (FilterSimpleDataModel) brandIterator.next();
                if (brand != null) {
                    // Only dataIDs above -1 are bucketed here. A non-zero groupBrandType goes to
                    // the group bucket; groupBrandType 0 with specialBrandType "4" goes to the
                    // special bucket; all others are plain. For example, dataID "12" with
                    // groupBrandType 0 and specialBrandType null is plain.
                    if (StringUtil.toInt(brand.dataID) > -1) {
                        if (brand.groupBrandType == 0) {
                            if (brand.specialBrandType == null || !brand.specialBrandType.equals("4")) {
                                plainBrandList.add(brand);
                            } else {
                                specialBrandList.add(brand);
                            }
                        } else {
                            groupBrandList.add(brand);
                        }
                    }
                }
            }
            if (plainBrandList.size() > 0) {
                map.put("0", plainBrandList);
            }
            if (groupBrandList.size() > 0) {
                map.put("3", groupBrandList);
            }
            if (specialBrandList.size() > 0) {
                map.put("1", specialBrandList);
            }
        }
        // Plain brands become item type 3, with values joined by "|". The trailing "|" added after
        // every value is cut off, so "7" and "9" give "7|9". itemValue is assigned only when at
        // least one value was appended.
        if (!(map == null || map.get("0") == null || ((ArrayList) map.get("0")).size() <= 0)) {
            BasicItemSettingModel brandItem = new BasicItemSettingModel();
            brandItem.itemType = 3;
            StringBuilder plainBrandValues = new StringBuilder();
            Iterator plainBrandIterator = map.get("0").iterator();
            while (plainBrandIterator.hasNext()) {
                plainBrandValues.append(((FilterSimpleDataModel) plainBrandIterator.next()).dataValue).append("|");
            }
            if (plainBrandValues.toString().endsWith("|")) {
                brandItem.itemValue = plainBrandValues.toString().substring(0, plainBrandValues.toString().length() - 1);
            }
            basicItemSettingModels.add(brandItem);
        }
        // Group brands use the same join as plain ones, but as item type 10.
        if (!(map == null || map.get("3") == null || ((ArrayList) map.get("3")).size() <= 0)) {
            BasicItemSettingModel groupBrandItem = new BasicItemSettingModel();
            groupBrandItem.itemType = 10;
            StringBuilder groupBrandValues = new StringBuilder();
            Iterator groupBrandIterator = map.get("3").iterator();
            while (groupBrandIterator.hasNext()) {
                groupBrandValues.append(((FilterSimpleDataModel) groupBrandIterator.next()).dataValue).append("|");
            }
            if (groupBrandValues.toString().endsWith("|")) {
                groupBrandItem.itemValue = groupBrandValues.toString().substring(0, groupBrandValues.toString().length() - 1);
            }
            basicItemSettingModels.add(groupBrandItem);
        }
        // Special-type brands use the same join, as item type 14.
        if (!(map == null || map.get("1") == null || ((ArrayList) map.get("1")).size() <= 0)) {
            BasicItemSettingModel specialBrandItem = new BasicItemSettingModel();
            specialBrandItem.itemType = 14;
            StringBuilder specialBrandValues = new StringBuilder();
            Iterator specialBrandIterator = map.get("1").iterator();
            while (specialBrandIterator.hasNext()) {
                specialBrandValues.append(((FilterSimpleDataModel) specialBrandIterator.next()).dataValue).append("|");
            }
            if (specialBrandValues.toString().endsWith("|")) {
                specialBrandItem.itemValue = specialBrandValues.toString().substring(0, specialBrandValues.toString().length() - 1);
            }
            basicItemSettingModels.add(specialBrandItem);
        }
        // Features skip null entries and "-1" entries. The item is added whenever the feature
        // filter is set with a non-empty list, but its value is assigned only when some value
        // survived; for example, a "-1" entry plus one with value "x" gives itemValue "x".
        if (filter.isSetFeature && filter.selectFeatureList != null && filter.selectFeatureList.size() > 0) {
            BasicItemSettingModel featureItem = new BasicItemSettingModel();
            featureItem.itemType = 16;
            StringBuilder featureValues = new StringBuilder();
            Iterator featureIterator = filter.selectFeatureList.iterator();
            while (featureIterator.hasNext()) {
                FilterSimpleDataModel feature = (FilterSimpleDataModel) featureIterator.next();
                if (!(feature == null || "-1".equals(feature.dataID))) {
                    featureValues.append(feature.dataValue).append("|");
                }
            }
            if (featureValues.toString().endsWith("|")) {
                featureItem.itemValue = featureValues.toString().substring(0, featureValues.toString().length() - 1);
            }
            basicItemSettingModels.add(featureItem);
        }
        // The score filter is a single selection, sent as item type 17 unless it is the unlimited
        // "-1" choice.
        if (filter.isSetScoreFilter && filter.selectScoreFilter != null && !"-1".equals(filter.selectScoreFilter.dataID)) {
            BasicItemSettingModel scoreItem = new BasicItemSettingModel();
            scoreItem.itemType = 17;
            scoreItem.itemValue = filter.selectScoreFilter.dataValue;
            basicItemSettingModels.add(scoreItem);
        }
        // Location comes after score here; setLocationFilter appends at most one item.
        setLocationFilter(filter, basicItemSettingModels);
        boolean selectKeyWord = false;
        // A dataType "1" keyword is sent by id as item type 7 only when no usable coordinates were
        // passed. A dataType "-1" keyword is sent as free text (item type 8) and sets
        // selectKeyWord, which can later switch the sort to orderBy -1.
        if (filter.isSetKeyword && filter.selectKeywordModel != null) {
            if ("1".equals(filter.selectKeywordModel.dataType) && checkLongitudeLatitudeEmpty(currentCityLongitude, currentCityLatitude)) {
                BasicItemSettingModel keywordItem = new BasicItemSettingModel();
                keywordItem.itemType = 7;
                keywordItem.itemValue = "" + filter.selectKeywordModel.keywordId;
                basicItemSettingModels.add(keywordItem);
            }
            if (UNLIMITVALUE.equals(filter.selectKeywordModel.dataType)) {
                BasicItemSettingModel textKeywordItem = new BasicItemSettingModel();
                textKeywordItem.itemType = 8;
                textKeywordItem.itemValue = filter.selectKeywordModel.dataName;
                basicItemSettingModels.add(textKeywordItem);
                selectKeyWord = true;
            }
        }
        // Computed before the distance item because, when coordinates are present, it is appended
        // to that item's value.
        String associateKeywordInfo = getAssociateKeywordInfo(filter);
        // The distance type defaults to "4" unless the selected distance carries a non-empty
        // dataValue.
        String distanceType = "4";
        if (!(filter.selectDistance == null || StringUtil.isEmpty(filter.selectDistance.dataValue))) {
            distanceType = filter.selectDistance.dataValue;
        }
        BasicItemSettingModel distanceItem = new BasicItemSettingModel();
        distanceItem.itemType = 9;
        // With usable coordinates the value is "lon|lat|type", plus "|associate info" when there
        // is any. For example, "121.4", "31.2", the default type "4" and associate info "1|55|k"
        // give "121.4|31.2|4|1|55|k". Without coordinates, a city, a set distance and a non-"-1"
        // selection give "||type"; otherwise no distance item is sent.
        if (!checkLongitudeLatitudeEmpty(currentCityLongitude, currentCityLatitude)) {
            if (!StringUtil.isEmpty(associateKeywordInfo)) {
                distanceItem.itemValue = currentCityLongitude + "|" + currentCityLatitude + "|" + distanceType + "|" + associateKeywordInfo;
            } else {
                distanceItem.itemValue = currentCityLongitude + "|" + currentCityLatitude + "|" + distanceType;
            }
        } else if (!(model == null || filter.selectDistance == null || !filter.isSetDistance || "-1".equals(filter.selectDistance.dataID))) {
            distanceItem.itemValue = "||" + distanceType;
        }
        if (!StringUtil.isEmpty(distanceItem.itemValue)) {
            basicItemSettingModels.add(distanceItem);
        }
        // The cached device position is appended last, as item type 13, independent of the
        // coordinates used above.
        setCurrentLocationInfo(basicItemSettingModels);
        request.hotelQuerySettingList = basicItemSettingModels;
        // Each non-unlimited requirement's parsed bit flag is ORed into facilityBitMap, so
        // duplicate selections set the same bit once.
        if (filter.isSetAdminReq && filter.selectAdminReqList != null && filter.selectAdminReqList.size() > 0) {
            Iterator adminReqIterator = filter.selectAdminReqList.iterator();
            while (adminReqIterator.hasNext()) {
                FilterSimpleDataModel adminReq = (FilterSimpleDataModel) adminReqIterator.next();
                if (!(adminReq == null || "-1".equals(adminReq.dataID))) {
                    request.facilityBitMap |= StringUtil.parseBitFlag(adminReq.dataValue);
                }
            }
        }
        if (filter.isSetPayType && filter.selectPayType != null && !"-1".equals(filter.selectPayType.dataID)) {
            request.payTypeBitMap |= StringUtil.parseBitFlag(filter.selectPayType.dataValue);
        }
        // Bit 1 is always set. For example, special price only, English name first and not
        // limiting to bookable hotels give 65 | 32 | 2 = 99; a modified date adds 4 and
        // justify-confirm adds 256.
        int params = 1;
        if (filter.isOnlyShowSpecialPriceHotel) {
            params = 64 + 1;
        }
        if (filter.isEnglishNameFirst) {
            params |= 32;
        }
        if (!filter.isShowBookableHotel) {
            params |= 2;
        }
        if (hasModifyDateInput) {
            params |= 4;
        }
        if (filter.isJustifyConfirm) {
            params |= 256;
        }
        request.controlBitMap = params;
        BasicFilterSettingModel basicFilterSettingModel = new BasicFilterSettingModel();
        basicFilterSettingModel.pageIndex = 1;
        // businessType 1 asks for page size 0; every other type asks for 50 hotels on page 1.
        basicFilterSettingModel.pageSize = businessType == 1 ? 0 : 50;
        // A switch on a null sortType throws NullPointerException. Sort types without a case here,
        // such as DISCOUNT_UP, leave orderBy and direction as the new BasicFilterSettingModel
        // holds them.
        switch (sortType) {
            case CTRIP:
                basicFilterSettingModel.orderBy = 0;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.DESC;
                break;
            case SCORE_DOWN:
                basicFilterSettingModel.orderBy = 3;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.DESC;
                break;
            case SCORE_UP:
                basicFilterSettingModel.orderBy = 3;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.ASC;
                break;
            case PRICE_DOWN:
                basicFilterSettingModel.orderBy = 1;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.DESC;
                break;
            case PRICE_UP:
                basicFilterSettingModel.orderBy = 1;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.ASC;
                break;
            case Distance_UP:
                basicFilterSettingModel.orderBy = 4;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.ASC;
                break;
            case Distance_DOWN:
                basicFilterSettingModel.orderBy = 4;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.DESC;
                break;
        }
        // A free-text keyword search on the default ordering, with no sort type picked by the
        // user, is sent as orderBy -1 with direction NULL. getSortTypeEnumByRequestValue later
        // maps that back to Distance_UP for some keyword types.
        if (selectKeyWord && basicFilterSettingModel.orderBy == 0 && !listCacheBean.isSelectSortType) {
            basicFilterSettingModel.orderBy = -1;
            basicFilterSettingModel.direction = BasicDirectionTypeEnum.NULL;
        }
        request.sortingInfoModel = basicFilterSettingModel;
        boolean noCityId = false;
        // No city model, both coordinate strings non-empty and an UNKNOWN country on the cache
        // bean force subBusinessType 0 whatever countryProperty is. Otherwise OVERSEA gives 2,
        // Domestic gives 1, and any other value or null gives 0.
        if (model == null && !StringUtil.isEmpty(currentCityLongitude) && !StringUtil.isEmpty(currentCityLatitude) && listCacheBean.countryProperty == CTCountryType.UNKNOWN) {
            noCityId = true;
        }
        if (noCityId) {
            request.subBusinessType = 0;
        } else if (countryProperty != null) {
            if (countryProperty == CTCountryType.OVERSEA) {
                request.subBusinessType = 2;
            } else if (countryProperty == CTCountryType.Domestic) {
                request.subBusinessType = 1;
            } else {
                request.subBusinessType = 0;
            }
        } else {
            request.subBusinessType = 0;
        }
        // The previous keyword value and type are copied from the filter only when the caller says
        // the keyword already had a response.
        if (!(filter == null || !keyWordHasLastResponse)) {
            request.keyvalue = filter.keywordValue;
            request.keywordType = filter.keywordType;
        }
        request.vendorMemberInfoList = HotelUtil.getVendorMemberInfoList(null);
        return request;
    }

    /**
     * Builds the request for hotels near one hotel. That hotel's id goes both into item type 7 and
     * into hiddenHotelID. The device position is added as item type 13 only when LocationUtil
     * accepts it, and page 1 holds maxRequestNum hotels.
     */
    public static HotelListSearchV2Request buildNearByHotelRequest(int cityId, String checkInDate, String checkOutDate, int hotelId, CTCountryType countryProperty, boolean isModifiedDate, String currentPositionLongitude, String currentPositionLatitude, int maxRequestNum) {
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        HotelSearchSettingModel searchSettingModel = new HotelSearchSettingModel();
        searchSettingModel.cityID = cityId;
        searchSettingModel.checkInDate = checkInDate;
        searchSettingModel.checkOutDate = checkOutDate;
        request.searchSettingModel = searchSettingModel;
        ArrayList<BasicItemSettingModel> supplyList = new ArrayList<>();
        BasicItemSettingModel hotelItem = new BasicItemSettingModel();
        hotelItem.itemType = 7;
        hotelItem.itemValue = "" + hotelId;
        supplyList.add(hotelItem);
        request.hiddenHotelID = "" + hotelId;
        if (LocationUtil.isValidCoordinate(currentPositionLongitude, currentPositionLatitude)) {
            BasicItemSettingModel locationItem = new BasicItemSettingModel();
            locationItem.itemType = 13;
            locationItem.itemValue = currentPositionLongitude + "|" + currentPositionLatitude;
            supplyList.add(locationItem);
        }
        request.hotelQuerySettingList = supplyList;
        // Only OVERSEA maps to 2; Domestic, UNKNOWN and null all map to 1 here, whereas the main
        // builder uses 0 for the last two.
        request.subBusinessType = countryProperty == CTCountryType.OVERSEA ? 2 : countryProperty == CTCountryType.Domestic ? 1 : 1;
        // Bit 128 is always set for this request, and bit 4 is added when the date was modified;
        // both are ORed into whatever the new request holds.
        request.controlBitMap |= 128;
        if (isModifiedDate) {
            request.controlBitMap |= 4;
        }
        BasicFilterSettingModel basicFilterSettingModel = new BasicFilterSettingModel();
        basicFilterSettingModel.pageIndex = 1;
        basicFilterSettingModel.pageSize = maxRequestNum;
        request.sortingInfoModel = basicFilterSettingModel;
        request.vendorMemberInfoList = HotelUtil.getVendorMemberInfoList(null);
        return request;
    }

    /**
     * Builds the wise-hotel search request. It shares the city, price, star, location, distance
     * and cached position steps with the main builder. It sends no brand, feature, keyword or
     * admin filters, zeroes the facility and pay bitmaps, fixes subBusinessType to 3 and supports
     * the DISCOUNT_UP sort.
     */
    public static HotelListSearchV2Request buildWiseHotelSearchRequest(CityModel model, String currentPositionLongitude, String currentPositionLatitude, String checkInDate, String checkOutDate, HotelInquireMainCacheBean.SortTypeOfHotel sortType, HotelSeniorFilterModel filter, int businessType) {
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        HotelSearchSettingModel searchSettingModel = new HotelSearchSettingModel();
        searchSettingModel.checkInDate = checkInDate;
        searchSettingModel.checkOutDate = checkOutDate;
        if (model != null) {
            searchSettingModel.cityID = model.cityID;
            searchSettingModel.districtID = model.districtID;
        } else {
            searchSettingModel.cityID = 0;
            searchSettingModel.districtID = 0;
        }
        request.searchSettingModel = searchSettingModel;
        ArrayList<BasicItemSettingModel> basicItemSettingModels = new ArrayList<>();
        if (filter.isSetPrice) {
            BasicItemSettingModel priceItem = new BasicItemSettingModel();
            priceItem.itemType = 1;
            priceItem.itemValue = filter.selectPrice.dataValue;
            basicItemSettingModels.add(priceItem);
        }
        // Stars are skipped when isAllChainHotel(1) holds. One star is sent as its value alone and
        // several are joined by "|"; with an empty list the item is added with no value assigned.
        if (filter.isSetStar && !filter.isAllChainHotel(1)) {
            BasicItemSettingModel starItem = new BasicItemSettingModel();
            starItem.itemType = 2;
            if (filter.selectStar.size() == 1) {
                starItem.itemValue = filter.selectStar.get(0).dataValue;
            } else if (filter.selectStar.size() > 1) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < filter.selectStar.size(); i++) {
                    if (i != filter.selectStar.size() - 1) {
                        builder.append(filter.selectStar.get(i).dataValue).append("|");
                    } else {
                        builder.append(filter.selectStar.get(i).dataValue);
                    }
                }
                starItem.itemValue = builder.toString();
            }
            basicItemSettingModels.add(starItem);
        }
        setLocationFilter(filter, basicItemSettingModels);
        String distanceType = "4";
        if (!(filter.selectDistance == null || StringUtil.isEmpty(filter.selectDistance.dataValue))) {
            distanceType = filter.selectDistance.dataValue;
        }
        BasicItemSettingModel distanceItem = new BasicItemSettingModel();
        distanceItem.itemType = 9;
        // Without coordinates but with a city, an unlimited distance ("-1") is sent explicitly as
        // "||0". This is unlike the main search, which sends nothing in that case. These branches
        // are skipped when filter.selectDistance is null.
        if (!checkLongitudeLatitudeEmpty(currentPositionLongitude, currentPositionLatitude)) {
            distanceItem.itemValue = currentPositionLongitude + "|" + currentPositionLatitude + "|" + distanceType;
        } else if (model != null && filter.selectDistance != null) {
            if (filter.isSetDistance && !"-1".equals(filter.selectDistance.dataID)) {
                distanceItem.itemValue = "||" + distanceType;
            } else if ("-1".equals(filter.selectDistance.dataID)) {
                distanceItem.itemValue = "||0";
            }
        }
        if (!StringUtil.isEmpty(distanceItem.itemValue)) {
            basicItemSettingModels.add(distanceItem);
        }
        setCurrentLocationInfo(basicItemSettingModels);
        // The score item is appended after the cached position here, so item order differs from
        // the main builder.
        if (filter.isSetScoreFilter && filter.selectScoreFilter != null && !"-1".equals(filter.selectScoreFilter.dataID)) {
            BasicItemSettingModel scoreItem = new BasicItemSettingModel();
            scoreItem.itemType = 17;
            scoreItem.itemValue = filter.selectScoreFilter.dataValue;
            basicItemSettingModels.add(scoreItem);
        }
        request.hotelQuerySettingList = basicItemSettingModels;
        request.facilityBitMap = 0;
        request.payTypeBitMap = 0;
        // The control bitmap is either 16 or 0, driven only by showWiseHotel; dates and other
        // flags are not reflected.
        request.controlBitMap = filter.showWiseHotel ? 16 : 0;
        request.subBusinessType = 3;
        BasicFilterSettingModel basicFilterSettingModel = new BasicFilterSettingModel();
        basicFilterSettingModel.pageIndex = 1;
        basicFilterSettingModel.pageSize = businessType == 1 ? 0 : 50;
        // Same mapping as the main builder plus DISCOUNT_UP, which becomes orderBy 5 ascending;
        // there is no keyword override to orderBy -1 here.
        switch (sortType) {
            case CTRIP:
                basicFilterSettingModel.orderBy = 0;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.DESC;
                break;
            case SCORE_DOWN:
                basicFilterSettingModel.orderBy = 3;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.DESC;
                break;
            case SCORE_UP:
                basicFilterSettingModel.orderBy = 3;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.ASC;
                break;
            case PRICE_DOWN:
                basicFilterSettingModel.orderBy = 1;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.DESC;
                break;
            case PRICE_UP:
                basicFilterSettingModel.orderBy = 1;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.ASC;
                break;
            case Distance_UP:
                basicFilterSettingModel.orderBy = 4;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.ASC;
                break;
            case Distance_DOWN:
                basicFilterSettingModel.orderBy = 4;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.DESC;
                break;
            case DISCOUNT_UP:
                basicFilterSettingModel.orderBy = 5;
                basicFilterSettingModel.direction = BasicDirectionTypeEnum.ASC;
                break;
        }
        request.sortingInfoModel = basicFilterSettingModel;
        request.vendorMemberInfoList = HotelUtil.getVendorMemberInfoList(null);
        return request;
    }

    /**
     * Coordinates count as empty when either string is empty or equals "0" or "-1"; for example,
     * ("121.4", "0") is empty and ("121.4", "31.2") is not. The main builder's keyword step uses
     * the result directly, while the distance steps negate it.
     */
    public static boolean checkLongitudeLatitudeEmpty(String longitude, String latitude) {
        return StringUtil.isEmpty(latitude) || StringUtil.isEmpty(longitude) || "0".equals(latitude) || "0".equals(longitude) || "-1".equals(latitude) || "-1".equals(longitude);
    }

    /**
     * Builds the brand text for the no-result message: the names of the selected brands joined by
     * a full-width comma. If isQuickConnection is still true, the fixed label is then appended.
     * The flag starts from ignoreQuickConnection and is cleared by any kept brand with
     * specialBrandType "1" and a dataID other than "-101". For example, brands A (no special type)
     * and B (type "1", id "30") with the flag true give "A，B" with no label, while A alone gives
     * "A" followed by "，" and the label.
     */
    private String generateCommInfo(HotelSeniorFilterModel filterModel, StringBuilder builder, String recommendInfo, boolean ignoreQuickConnection) {
        boolean bessilence;
        boolean isQuickConnection = ignoreQuickConnection;
        if (filterModel.isSetBrand && filterModel.selectBrandList != null && filterModel.selectBrandList.size() > 0) {
            Iterator it = filterModel.selectBrandList.iterator();
            while (it.hasNext()) {
                FilterSimpleDataModel model = (FilterSimpleDataModel) it.next();
                // Skips null entries, unlimited "-1" entries and the specialBrandType "1" entry
                // with dataID "-101"; the caller-supplied builder collects the rest.
                if (model != null && !model.dataID.equals("-1") && (model.specialBrandType == null || !model.specialBrandType.equals("1") || !model.dataID.equals("-101"))) {
                    if (model.specialBrandType == null || !model.specialBrandType.equals("1") || model.dataID.equals("-101")) {
                        bessilence = false;
                    } else {
                        bessilence = true;
                    }
                    if (bessilence) {
                        isQuickConnection = false;
                    }
                    builder.append(model.dataName).append("，");
                }
            }
        }
        // The recommendInfo argument is replaced only when at least one brand name was appended,
        // and the trailing comma is dropped.
        if (!StringUtil.isEmpty(builder.toString()) && builder.toString().endsWith("，")) {
            String brandStr = builder.toString();
            recommendInfo = brandStr.substring(0, brandStr.length() - 1);
        }
        // With no brand text the label stands alone; otherwise it follows a full-width comma.
        if (isQuickConnection) {
            if (StringUtil.isEmpty(recommendInfo)) {
                recommendInfo = "快捷连锁";
            } else {
                recommendInfo = recommendInfo + "，快捷连锁";
            }
        }
        return recommendInfo;
    }

    /**
     * Expands a group brand into the full brand list stored for specialBrandType in the inland
     * hotel filter data. The result is a one-element list holding mDefaultBrand itself when the
     * screening cache has no standard filter list, no inland entry, or no non-empty brand list for
     * that type.
     */
    private static ArrayList<FilterSimpleDataModel> getAllHotelList(String specialBrandType, FilterSimpleDataModel mDefaultBrand) {
        ScreeningCacheBean cacheBean = ScreeningCacheBean.getInstance();
        ArrayList<FilterSimpleDataModel> filterSimpleDataModels = new ArrayList<>();
        if (cacheBean.standardFilterList == null) {
            filterSimpleDataModels.add(mDefaultBrand);
        } else {
            HotelSeniorFilterDataModel filterDataModel = cacheBean.standardFilterList.get(ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL);
            if (filterDataModel == null || filterDataModel.allBrandsMap.get(specialBrandType) == null || filterDataModel.allBrandsMap.get(specialBrandType).size() <= 0) {
                filterSimpleDataModels.add(mDefaultBrand);
            } else {
                // ArrayList.clone gives a new list over the same elements, so the caller's addAll
                // does not change the cached map's list.
                filterSimpleDataModels = (ArrayList) filterDataModel.allBrandsMap.get(specialBrandType).clone();
            }
        }
        return filterSimpleDataModels;
    }

    /**
     * Returns "dataType|keywordId|keywordPrimaryKey" for the selection that ties the search to a
     * keyword, or "" when none does; the main builder appends it to the distance item.
     */
    private static String getAssociateKeywordInfo(HotelSeniorFilterModel filterModel) {
        String associateKeywordInfo = "";
        if (filterModel.isSetLocation && filterModel.selectLocationList != null && filterModel.selectLocationList.size() > 0) {
            Iterator it = filterModel.selectLocationList.iterator();
            while (it.hasNext()) {
                FilterSimpleDataModel filterSimpleDataModel = (FilterSimpleDataModel) it.next();
                // Among location entries, only non-unlimited ones with flag -1234 and dataType "7"
                // or "8" qualify, and the last qualifying entry in list order wins.
                if (!UNLIMITVALUE.equals(filterSimpleDataModel.dataID) && -1234 == filterSimpleDataModel.flag && ("7".equals(filterSimpleDataModel.dataType) || "8".equals(filterSimpleDataModel.dataType))) {
                    associateKeywordInfo = filterSimpleDataModel.dataType + "|" + filterSimpleDataModel.keywordId + "|" + filterSimpleDataModel.keywordPrimaryKey;
                }
            }
        }
        // A dataType "1" or "5" keyword overrides any location result; for example, location info
        // "7|12|k" is replaced by keyword info "5|40|m".
        if (filterModel.isSetKeyword && filterModel.selectKeywordModel != null && !UNLIMITVALUE.equals(filterModel.selectKeywordModel.dataID) && ("1".equals(filterModel.selectKeywordModel.dataType) || "5".equals(filterModel.selectKeywordModel.dataType))) {
            associateKeywordInfo = filterModel.selectKeywordModel.dataType + "|" + filterModel.selectKeywordModel.keywordId + "|" + filterModel.selectKeywordModel.keywordPrimaryKey;
        }
        return associateKeywordInfo;
    }

    /**
     * Created on the first call and returned unchanged after that.
     */
    public static HotelListMainSender getInstance() {
        if (instance == null) {
            instance = new HotelListMainSender();
        }
        return instance;
    }

    /**
     * Maps the sent orderBy and direction back to the sort type shown in the list, defaulting to
     * CTRIP. request.sortingInfoModel and its direction must be non-null because name() is called
     * on the direction.
     */
    private HotelInquireMainCacheBean.SortTypeOfHotel getSortTypeEnumByRequestValue(HotelListCacheBean listBean, HotelListSearchV2Request request, HotelListSearchV2Response resp) {
        HotelInquireMainCacheBean.SortTypeOfHotel sortTypeOfHotel = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
        int orderBy = request.sortingInfoModel.orderBy;
        String direction = request.sortingInfoModel.direction.name();
        String descDirection = BasicDirectionTypeEnum.DESC.name();
        String ascDirection = BasicDirectionTypeEnum.ASC.name();
        // orderBy -1, which the main builder sets for a free-text keyword, is shown as Distance_UP
        // when the response's current position has keywordType 1, 5, 7, 8 or 9; otherwise it stays
        // CTRIP.
        if (!(resp == null || resp.currentPosotionModel == null)) {
            int keywordType = resp.currentPosotionModel.keywordType;
            if ((keywordType == StringUtil.toInt("1") || keywordType == StringUtil.toInt("5") || keywordType == StringUtil.toInt("7") || keywordType == StringUtil.toInt("8") || keywordType == StringUtil.toInt("9")) && orderBy == -1) {
                sortTypeOfHotel = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
            }
        }
        // Explicit orderBy values take precedence. For example, orderBy 1 with ASC gives PRICE_UP,
        // while orderBy 5 matches none of these branches, so the earlier result is kept.
        if (orderBy == 0) {
            sortTypeOfHotel = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
        } else if (orderBy == 1 && direction.equals(descDirection)) {
            sortTypeOfHotel = HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_DOWN;
        } else if (orderBy == 1 && direction.equals(ascDirection)) {
            sortTypeOfHotel = HotelInquireMainCacheBean.SortTypeOfHotel.PRICE_UP;
        } else if (orderBy == 3 && direction.equals(descDirection)) {
            sortTypeOfHotel = HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_DOWN;
        } else if (orderBy == 3 && direction.equals(ascDirection)) {
            sortTypeOfHotel = HotelInquireMainCacheBean.SortTypeOfHotel.SCORE_UP;
        } else if (orderBy == 4 && direction.equals(descDirection)) {
            sortTypeOfHotel = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_DOWN;
        } else if (orderBy == 4 && direction.equals(ascDirection)) {
            sortTypeOfHotel = HotelInquireMainCacheBean.SortTypeOfHotel.Distance_UP;
        }
        return sortTypeOfHotel;
    }

    /**
     * Rebuilds the request and response beans of a voice search from their serialized bytes, using
     * classes looked up by businessCode and the response's charset. It then routes both beans to
     * the matching list sender. Nothing happens unless both beans were rebuilt and the cache bean
     * type fits the business type.
     */
    public static void handleResponseFromVoiceSearch(TourActivityCache cacheBean, HotelVoiceSearchResponse response) {
        CtripBusinessBean requestBean = null;
        CtripBusinessBean responseBean = null;
        Class requestClass = ServiceCodeJavabeanUtil.getRequestClassByServiceCode(response.businessCode);
        try {
            ctrip.business.CtripBusinessBean deserializedRequest;
            // Empty or missing bytes give a null bean. A SerializeException is swallowed and also
            // leaves the bean null, which stops the dispatch below.
            if (response.requestData == null || response.requestData.length <= 0) {
                deserializedRequest = null;
            } else {
                deserializedRequest = (CtripBusinessBean) Serialize.deserialize(response.requestData, requestClass, response.getCharsetName());
            }
            requestBean = deserializedRequest;
        } catch (SerializeException e) {
        }
        Class responseClass = ServiceCodeJavabeanUtil.getResponseClassByServiceCode(response.businessCode);
        try {
            ctrip.business.CtripBusinessBean deserializedResponse;
            if (response.responseData == null || response.responseData.length <= 0) {
                deserializedResponse = null;
            } else {
                deserializedResponse = (CtripBusinessBean) Serialize.deserialize(response.responseData, responseClass, response.getCharsetName());
            }
            responseBean = deserializedResponse;
        } catch (SerializeException e) {
        }
        if (requestBean != null && responseBean != null) {
            // Business types 3 and 5 go to HotelListSender with a HotelListCacheBean, and 15 goes
            // to WiseHotelListSender with a WiseHotelListCacheBean. Each first processes the
            // result and then assigns the cache bean from the request. Any other type, or a
            // mismatched cache bean, does nothing.
            switch (response.businessType) {
                case 3:
                case 5:
                    if (cacheBean instanceof HotelListCacheBean) {
                        HotelListSender.getInstance().processVoiceInquireResultWithRequestBean((HotelListCacheBean) cacheBean, requestBean, responseBean, response.queryParameterList);
                        HotelListSender.getInstance().assignCacheBeanWithRequestBean((HotelListCacheBean) cacheBean, requestBean, responseBean, response.queryParameterList);
                        return;
                    }
                    return;
                case 15:
                    if (cacheBean instanceof WiseHotelListCacheBean) {
                        WiseHotelListSender.getInstance().processVoiceInquireResultWithRequestBean((WiseHotelListCacheBean) cacheBean, requestBean, responseBean, response.queryParameterList);
                        WiseHotelListSender.getInstance().assignCacheBeanWithRequestBean((WiseHotelListCacheBean) cacheBean, requestBean, responseBean, response.queryParameterList);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Only page 1 triggers the list page advertisement activity; the sub type is international for
     * oversea hotels and inland otherwise.
     */
    private void judgeActivity(HotelListCacheBean listBean, HotelListSearchV2Request request) {
        if (request.sortingInfoModel != null && request.sortingInfoModel.pageIndex == 1) {
            Advertise_Business_SubType advertise_Business_SubType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INLAND;
            if (listBean.hotelBusinessTypeEnum == HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_OVERSEA) {
                advertise_Business_SubType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INTL;
            }
            HotelUtil.handleAdvertiseActivityNoCalc(listBean, Advertise_Business_Type.AD_BU_HOTEL, advertise_Business_SubType, Advertise_Page_Type.AD_PAGE_ListPage, ActivityType.H5Page);
        }
    }

    /**
     * On page 1, turns the response's recommendation into the cache bean's recommendInfo text and
     * may relax the filter. recommendType 1 builds the brand text and, by eliminateContidionItems
     * bits, clears the price filter (bit 1) and narrows stars to the "-101" entry (bit 2); a value
     * of 3 does both. recommendType 2 clears the text and, when hotels came back, marks the list
     * as interested hotels with no further pages. Later pages leave everything unchanged.
     */
    private void judgeBrandPriceConflict(HotelListCacheBean listCacheBean, HotelListSearchV2Response response, int pageIndex, HotelSeniorFilterModel filter) {
        boolean specialBrandFoundNothing = false;
        if (pageIndex == 1) {
            if (filter != null) {
                StringBuilder builder = new StringBuilder();
                String recommendInfo = "";
                // A missing recommendation model or type 0 clears the message; recommendType
                // values other than 0, 1 and 2 change nothing here.
                if (response.recommendInfoModel == null || response.recommendInfoModel.recommendType == 0) {
                    listCacheBean.recommendInfo = "";
                } else if (response.recommendInfoModel.recommendType == 1) {
                    // When isAllChainHotel(1) holds, the label flag starts true, so the fixed
                    // label can be appended.
                    if (filter.isAllChainHotel(1)) {
                        recommendInfo = generateCommInfo(filter, builder, recommendInfo, true);
                    } else {
                        recommendInfo = generateCommInfo(filter, builder, recommendInfo, false);
                    }
                    // Filter changes are made in place on the caller's filter model, so the next
                    // search built from it sends the relaxed conditions.
                    if ((response.recommendInfoModel.eliminateContidionItems & 1) == 1) {
                        filter.isSetPrice = false;
                        filter.selectPrice = new FilterSimpleDataModel();
                    }
                    if ((response.recommendInfoModel.eliminateContidionItems & 2) == 2) {
                        restorExpressInStar(filter);
                    }
                } else if (response.recommendInfoModel.recommendType == 2) {
                    // This is the only step after pushDataToCacheBeanFromResponse's own check that
                    // sets hasMoreHotel false.
                    listCacheBean.recommendInfo = "";
                    if (!(response.hotelInfoList == null || response.hotelInfoList.size() <= 0)) {
                        specialBrandFoundNothing = true;
                    }
                    if (specialBrandFoundNothing) {
                        listCacheBean.isInterestedHotel = true;
                        listCacheBean.hasMoreHotel = false;
                    }
                }
                // A star flag left set over a null or empty star list is cleared.
                if (filter.isSetStar && (filter.selectStar == null || filter.selectStar.size() == 0)) {
                    filter.isSetStar = false;
                }
                builder.toString();
                // Only the recommendType 1 path can make recommendInfo non-empty; the message
                // wraps the brand text in a fixed sentence.
                if (!StringUtil.isEmpty(recommendInfo)) {
                    listCacheBean.recommendInfo = "很抱歉，暂时没有找到符合您要求的酒店。您选择的\"" + recommendInfo + "\"的品牌还包含以下酒店：";
                }
                return;
            }
            listCacheBean.recommendInfo = "";
        }
    }

    /**
     * Replaces the star selection with a new list holding only the first entry whose dataValue
     * equals "-101", ignoring case, and sets isSetStar only when one is found. Otherwise the stars
     * end empty and unset.
     */
    private void restorExpressInStar(HotelSeniorFilterModel model) {
        ArrayList<FilterSimpleDataModel> stars = model.selectStar;
        model.selectStar = new ArrayList<>();
        model.isSetStar = false;
        if (stars != null) {
            Iterator it = stars.iterator();
            while (it.hasNext()) {
                FilterSimpleDataModel filterSimpleDataModel = (FilterSimpleDataModel) it.next();
                if (filterSimpleDataModel != null && "-101".equalsIgnoreCase(filterSimpleDataModel.dataValue)) {
                    model.isSetStar = true;
                    model.selectStar.add(filterSimpleDataModel);
                    return;
                }
            }
        }
    }

    /**
     * Appends the cached device position as item type 13 "lon|lat", using Double's string form
     * such as "121.47|31.23". Either coordinate equal to -180.0 counts as no position and adds
     * nothing; a null list is ignored.
     */
    private static void setCurrentLocationInfo(ArrayList<BasicItemSettingModel> basicItemSettingModelList) {
        boolean hasLocation = false;
        if (basicItemSettingModelList != null) {
            double longitude = LocationUtil.getCachedLongitude();
            double latitude = LocationUtil.getCachedLatitude();
            if (!(longitude == -180.0d || latitude == -180.0d)) {
                hasLocation = true;
            }
            if (hasLocation) {
                BasicItemSettingModel locItem = new BasicItemSettingModel();
                locItem.itemType = 13;
                locItem.itemValue = longitude + "|" + latitude;
                basicItemSettingModelList.add(locItem);
            }
        }
    }

    /**
     * Splits hotels with hotelPriceType 5 into hotelListOfGHI. On page 1 both lists are replaced,
     * except that a type-5 hotel at index 0 stays in the main list; for example, types [5, 1, 5]
     * give main [#0, #1] and GHI [#2]. Later pages append to lists built from the previous ones,
     * and there every type-5 hotel goes to GHI.
     */
    private void setGHIHotelInfo(HotelListCacheBean listBean, HotelListSearchV2Request request, HotelListSearchV2Response response) {
        if (request.sortingInfoModel.pageIndex == 1) {
            ArrayList<WiseHotelInfoViewModel> hotelList = new ArrayList();
            ArrayList<WiseHotelInfoViewModel> ghiList = new ArrayList();
            ArrayList<WiseHotelInfoViewModel> modelList = WiseHotelInfoViewModel.transResponseModelToViewModelList(response.hotelInfoList);
            for (int i = 0; i < modelList.size(); i++) {
                WiseHotelInfoViewModel hotelInfoViewModel = modelList.get(i);
                if (hotelInfoViewModel.hotelBasicInfo.hotelPriceType == 5) {
                    if (i == 0) {
                        hotelList.add(hotelInfoViewModel);
                    } else {
                        ghiList.add(hotelInfoViewModel);
                    }
                } else {
                    hotelList.add(hotelInfoViewModel);
                }
            }
            listBean.hotelList = hotelList;
            listBean.hotelListOfGHI = ghiList;
            // Runs before setInlandOverseasInfo, so it sees hotelTotal from this response but the
            // business type left by the previous one.
            setNeedSendServiceByOverseasAround(listBean, request);
            return;
        }
        // Later pages build new lists from ListUtil.cloneViewModelList of the held lists and then
        // assign them, rather than adding to listBean's lists directly.
        ArrayList<WiseHotelInfoViewModel> oldHotelList = ListUtil.cloneViewModelList(listBean.hotelList);
        ArrayList<WiseHotelInfoViewModel> oldGhiList = ListUtil.cloneViewModelList((ArrayList) listBean.hotelListOfGHI);
        List<WiseHotelInfoViewModel> currentModelList = WiseHotelInfoViewModel.transResponseModelToViewModelList(response.hotelInfoList);
        List<WiseHotelInfoViewModel> otherHotelModelList = new ArrayList();
        List<WiseHotelInfoViewModel> currentGhiList = new ArrayList();
        for (WiseHotelInfoViewModel wiseHotelInfoViewModel : currentModelList) {
            if (wiseHotelInfoViewModel.hotelBasicInfo.hotelPriceType == 5) {
                currentGhiList.add(wiseHotelInfoViewModel);
            } else {
                otherHotelModelList.add(wiseHotelInfoViewModel);
            }
        }
        oldHotelList.addAll(otherHotelModelList);
        oldGhiList.addAll(currentGhiList);
        listBean.hotelList = oldHotelList;
        listBean.hotelListOfGHI = oldGhiList;
    }

    /**
     * Takes the country from the first hotel's hotelDataType: 1 or 3 mean domestic and 2 means
     * oversea, and that hotel's city id is stored as well. An empty list, a null first hotel or
     * any other type leaves the cache bean's country fields unchanged.
     */
    private void setInlandOverseasInfo(HotelListCacheBean listBean, HotelListSearchV2Response resp) {
        int hotelDataType = 0;
        HotelInformationModel model = null;
        if (!(resp == null || resp.hotelInfoList == null || resp.hotelInfoList.size() <= 0 || resp.hotelInfoList.get(0) == null)) {
            model = resp.hotelInfoList.get(0);
            hotelDataType = model.hotelBasicInfoModel.hotelDataType;
        }
        if (hotelDataType == 1 || hotelDataType == 3) {
            listBean.cityIDFromResponse = model.hotelBasicInfoModel.cityID;
            listBean.hotelBusinessTypeEnum = HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_INLAND;
            listBean.countryProperty = CTCountryType.Domestic;
        } else if (hotelDataType == 2) {
            listBean.cityIDFromResponse = model.hotelBasicInfoModel.cityID;
            listBean.hotelBusinessTypeEnum = HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_OVERSEA;
            listBean.countryProperty = CTCountryType.OVERSEA;
        }
    }

    /**
     * Existing innovation info is cleaned on each call. Only page 1 with an innovation model in
     * the response replaces it, with a new view model copied from that model.
     */
    private void setInnovationInfo(HotelListCacheBean listBean, HotelListSearchV2Request request, HotelListSearchV2Response resp) {
        if (listBean.innovationInfo != null) {
            listBean.innovationInfo.clean();
        }
        if (!(resp.innovationInfoModel == null || request.sortingInfoModel.pageIndex != 1)) {
            InnovationInfoViewModel innovationInfo = new InnovationInfoViewModel();
            innovationInfo.hasInnovation = resp.innovationInfoModel.hasInnovation;
            innovationInfo.innovationURL = resp.innovationInfoModel.innovationURL;
            innovationInfo.innovationTitle = resp.innovationInfoModel.innovationTitle;
            innovationInfo.innovationSubTitle = resp.innovationInfoModel.innovationSubTitle;
            listBean.innovationInfo = innovationInfo;
        }
    }

    /**
     * Joins the selected location values with "|" and adds one item whose type depends on
     * locationType: "4" gives type 4, "3" gives 5 and "6" gives 6. For example, locationType "3"
     * with values "a" and "b" gives item type 5 "a|b". Other location types, or an empty joined
     * value, add nothing.
     */
    private static void setLocationFilter(HotelSeniorFilterModel filterModel, ArrayList<BasicItemSettingModel> basicItemSettingModelList) {
        if (filterModel.isSetLocation && filterModel.selectLocationList != null && filterModel.selectLocationList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            Iterator it = filterModel.selectLocationList.iterator();
            while (it.hasNext()) {
                FilterSimpleDataModel filterSimpleDataModel = (FilterSimpleDataModel) it.next();
                // For metro locations with a selected line, each entry contributes the line's
                // value instead of its own, once per entry.
                if ("6".equals(filterModel.locationType) && filterModel.selectMetroLine != null) {
                    builder.append(filterModel.selectMetroLine.dataValue).append("|");
                } else if (!(filterSimpleDataModel == null || "-1".equals(filterSimpleDataModel.dataID))) {
                    builder.append(filterSimpleDataModel.dataValue).append("|");
                }
            }
            String times = "";
            // Drops the trailing "|"; when nothing was appended the value stays "", so no item is
            // added.
            if (builder.toString().endsWith("|")) {
                times = builder.toString().substring(0, builder.toString().length() - 1);
            }
            if (!StringUtil.isEmpty(filterModel.locationType)) {
                BasicItemSettingModel basicItemSettingModel = new BasicItemSettingModel();
                if ("4".equals(filterModel.locationType)) {
                    basicItemSettingModel.itemType = 4;
                    basicItemSettingModel.itemValue = times;
                } else if ("3".equals(filterModel.locationType)) {
                    basicItemSettingModel.itemType = 5;
                    basicItemSettingModel.itemValue = times;
                } else if ("6".equals(filterModel.locationType)) {
                    basicItemSettingModel.itemType = 6;
                    basicItemSettingModel.itemValue = times;
                }
                if (!StringUtil.isEmpty(basicItemSettingModel.itemValue)) {
                    basicItemSettingModelList.add(basicItemSettingModel);
                }
            }
        }
    }

    /**
     * Sets the flag for fetching surrounding oversea hotels only when the request has a positive
     * city id, the list is oversea and hotelTotal is between 1 and 25. For example, a total of 25
     * sets it, while 0 or 26 clear it. Called on send failure and on page 1 success.
     */
    final void setNeedSendServiceByOverseasAround(HotelListCacheBean listBean, HotelListSearchV2Request request) {
        if (listBean != null && request != null) {
            if (request.searchSettingModel.cityID <= 0 || listBean.hotelBusinessTypeEnum != HotelInquireMainCacheBean.HotelBusinessTypeEnum.HOTEL_OVERSEA || listBean.hotelTotal <= 0 || listBean.hotelTotal > 25) {
                listBean.isGetOverSeaSurrandingHotelData = false;
            } else {
                listBean.isGetOverSeaSurrandingHotelData = true;
            }
        }
    }

    /**
     * Resets the special-price fields on every call, then fills them only on page 1, when the
     * response has a special price model and bit 4 (set by the builders for a modified date) is
     * clear in controlBitMap.
     */
    private void setSpecialInfo(HotelListCacheBean listBean, HotelListSearchV2Request request, HotelListSearchV2Response resp) {
        boolean hasSaleSpecialHotel = false;
        listBean.hasSaleSpecialHotel = false;
        listBean.lowestSpecialRate = "";
        listBean.specialTitle = "";
        listBean.specialSubTitle = "";
        if (!(resp.specialPriceNameModel == null || request.sortingInfoModel.pageIndex != 1 || (request.controlBitMap & 4) == 4)) {
            // saleSpecialPrice 2 is the only value that marks hasSaleSpecialHotel.
            if (resp.specialPriceNameModel.saleSpecialPrice == 2) {
                hasSaleSpecialHotel = true;
            }
            listBean.hasSaleSpecialHotel = hasSaleSpecialHotel;
            listBean.lowestSpecialRate = resp.specialPriceNameModel.lowestSpecialRate;
            listBean.specialTitle = resp.specialPriceNameModel.specialTitle;
            listBean.specialSubTitle = resp.specialPriceNameModel.specialSubTitle;
        }
    }

    /**
     * Applies one successful response to the list cache bean, in an order that matters. hotelTotal
     * is set first because setGHIHotelInfo uses it for the oversea check. hasMoreHotel is computed
     * from the merged lists before judgeBrandPriceConflict may clear it, and isInterestedHotel is
     * reset on page 1 before that same call may set it. request.sortingInfoModel must be non-null,
     * since the sort mapping and brand check read it.
     */
    public void pushDataToCacheBeanFromResponse(HotelListCacheBean listBean, HotelListSearchV2Request request, HotelListSearchV2Response resp, HotelSeniorFilterModel filter) {
        listBean.hotelTotal = resp.recordCount;
        listBean.currentPositionModel = resp.currentPosotionModel;
        HotelInquireMainCacheBean.SortTypeOfHotel sortTypeOfHotel = getSortTypeEnumByRequestValue(listBean, request, resp);
        if (sortTypeOfHotel != null) {
            listBean.sortType = sortTypeOfHotel;
        }
        setGHIHotelInfo(listBean, request, resp);
        listBean.hasMoreHotel = true;
        // More pages are assumed until both held lists together reach the reported total; for
        // example, 100 held of 120 keeps hasMoreHotel true and 120 of 120 clears it.
        if (listBean.hotelList.size() + listBean.hotelListOfGHI.size() >= listBean.hotelTotal) {
            listBean.hasMoreHotel = false;
        }
        // Page-level info is refreshed only on page 1, so later pages keep the interested,
        // special-price, innovation and country state set then.
        if (request.sortingInfoModel != null && request.sortingInfoModel.pageIndex == 1) {
            listBean.isInterestedHotel = false;
            setSpecialInfo(listBean, request, resp);
            setInnovationInfo(listBean, request, resp);
            setInlandOverseasInfo(listBean, resp);
        }
        // lastSuccessRequest is stored only here, while lastRequest was already set when sending.
        listBean.lastSuccessRequest = request;
        judgeActivity(listBean, request);
        // Passes the filter given to sendHotelListService, which this call may change in place.
        judgeBrandPriceConflict(listBean, resp, request.sortingInfoModel.pageIndex, filter);
        listBean.regionInfoModel = resp.regionInfoModel;
    }

    /**
     * Sends one list request through senderService and routes the outcome to the callback below.
     * listBean.lastRequest is set before sending, so it holds the request even when the send
     * fails.
     */
    public void sendHotelListService(final HotelListCacheBean listBean, final HotelListSearchV2Request request, SenderResultModel resultModel, final HotelInquireMainCacheBean.ServiceSendLocation location, final HotelSeniorFilterModel filterModel) {
        listBean.lastRequest = request;
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setRequestBean(request);
        senderService(resultModel, new SenderCallBack() {
            // On failure only the oversea surrounding flag is recomputed from the sent request;
            // the held hotel lists stay as they were.
            @Override
            public boolean senderFail(SenderTask task, int taskId) {
                HotelListMainSender.this.setNeedSendServiceByOverseasAround(listBean, request);
                return false;
            }

            // Reads the request and response for this taskId from the task's entity arrays and
            // fills the cache from them.
            @Override
            public boolean senderSuccess(SenderTask task, int taskId) {
                HotelListSearchV2Request curRequest = (HotelListSearchV2Request) task.getRequestEntityArr()[taskId].getRequestBean();
                HotelListSearchV2Response curResp = (HotelListSearchV2Response) task.getResponseEntityArr()[taskId].getResponseBean();
                try {
                    // Query history is recorded only when location is INQUIREMAIN and the page is
                    // 1. Any exception there is printed and ignored, so the cache update below
                    // still runs.
                    if (location == HotelInquireMainCacheBean.ServiceSendLocation.INQUIREMAIN && curRequest.sortingInfoModel != null && curRequest.sortingInfoModel.pageIndex == 1) {
                        HotelUtil.recordQueryHistory(curRequest, curResp, listBean.enterType, listBean.cityModel, listBean.filterModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs on every success, whatever page or send location, and returns true.
                HotelListMainSender.this.pushDataToCacheBeanFromResponse(listBean, curRequest, curResp, filterModel);
                return true;
            }
        }, requestEntity);
    }
}
