/*
 * Runs two keyword searches for the city picker and turns each response into CityModelForCityList
 * rows stored on a CitySearchWidgetCacheBean. Each send method first passes the keyword through
 * KeywordCheck via checkValueAndGetSenderResul, and only builds a request and calls senderService
 * when the result says it can send. The destination search is handled by DestinationListCallBack,
 * which for each keyword record calls pushKeywordInfo to build the addition info and then
 * pushCityInfo to fill the same CityModel, writing the rows to destinationList. The city-list
 * search flattens grouped cities through generateOverseasCityModelForList into overSeasCityList.
 * One lazily created instance is shared through getInstance.
 */
package ctrip.sender.widget;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.overseas.DestinationListSearchRequest;
import ctrip.business.overseas.DestinationListSearchResponse;
import ctrip.business.overseas.HotelCityListSearchRequest;
import ctrip.business.overseas.HotelCityListSearchResponse;
import ctrip.business.overseas.model.DestKeywordAtrributeInfoModel;
import ctrip.business.overseas.model.DestKeywordInfoModel;
import ctrip.business.overseas.model.DestRegionInfoModel;
import ctrip.business.overseas.model.HotelCityModel;
import ctrip.business.overseas.model.HotelSearchCityModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.HotelAdditionInfoModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.widget.CitySearchWidgetCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

public class CitySearchWidgetSender extends Sender {

    private static CitySearchWidgetSender instance;

    private CitySearchWidgetSender() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; the
     * constructor is private, so this is the only way to get one.
     */
    public static CitySearchWidgetSender getInstance() {
        if (instance == null) {
            instance = new CitySearchWidgetSender();
        }
        return instance;
    }

    /**
     * Sends a destination keyword search; a null or empty keyword fails KeywordCheck and no
     * request is built. The cache bean's destinationList is filled by DestinationListCallBack when
     * the call succeeds.
     */
    public SenderResultModel sendGetHotelDestinationLists(
            final CitySearchWidgetCacheBean cacheBean,
            final String keyWord) {

        SenderResultModel resultModel = checkValueAndGetSenderResul(
                new KeywordCheck(this, keyWord), "sendGetHotelDestinationLists");
        if (resultModel.isCanSender()) {

            DestinationListSearchRequest request = new DestinationListSearchRequest();
            request.keyword = keyWord;

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequest(request);

            senderService(resultModel, new DestinationListCallBack(this, cacheBean), requestEntity);
        }
        return resultModel;
    }

    /**
     * 按关键字查询酒店城市(searchType：查询类型)，各分类下的城市转成列表项放入cacheBean.overSeasCityList
     */
    public SenderResultModel sendGetHotelCityListSearch(final CitySearchWidgetCacheBean cacheBean, final String keyWord, int searchType) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(
                new KeywordCheck(this, keyWord), "sendGetHotelCityListSearch");
        if (resultModel.isCanSender()) {
            HotelCityListSearchRequest request = new HotelCityListSearchRequest();
            request.keyword = keyWord;
            request.searchType = searchType;

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(request);
            // On failure this callback leaves overSeasCityList unchanged; on success the whole
            // list is replaced, not merged.
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    HotelCityListSearchResponse response = (HotelCityListSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                    ArrayList<CityModelForCityList> cityList = new ArrayList<CityModelForCityList>();
                    // Groups are flattened in response order: every non-null city of every
                    // non-null group becomes one row, so two groups of three cities give six rows.
                    for (HotelSearchCityModel searchCity : response.searchCityList) {
                        if (searchCity == null) {
                            continue;
                        }
                        for (HotelCityModel hotelCity : searchCity.cityList) {
                            if (hotelCity != null) {
                                cityList.add(generateOverseasCityModelForList(hotelCity));
                            }
                        }
                    }
                    cacheBean.overSeasCityList = cityList;
                    return true;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    /**
     * Builds a row for a city marked Global. cityName keeps the plain name, while cityName_Combine
     * and cityNameEn append the state after a comma and the country in parentheses, each only when
     * present: name Paris, no state, country France gives Paris(France); name Austin, state Texas,
     * country USA gives Austin,Texas(USA).
     */
    private CityModelForCityList generateOverseasCityModelForList(
            HotelCityModel hotelCity) {
        CityModelForCityList cityItem = new CityModelForCityList();
        cityItem.cityModel.cityID = hotelCity.cityId;
        cityItem.cityModel.countryEnum = CityModel.CountryEnum.Global;
        cityItem.cityModel.cityName = hotelCity.cityName;

        // Empty or null names fall back to an empty string so the concatenation below never yields
        // the text null; an empty name with country France still gives (France).
        String cityName = StringUtil.isEmpty(hotelCity.cityName) ? ""
                : hotelCity.cityName;
        String cityNameEn = StringUtil.isEmpty(hotelCity.cityNameEn) ? ""
                : hotelCity.cityNameEn;
        // State and country parts use null to mark absence, which the null checks below rely on.
        String country = StringUtil.isEmpty(hotelCity.countryName) ? null
                : hotelCity.countryName;
        String countryEn = StringUtil.isEmpty(hotelCity.countryEName) ? null
                : hotelCity.countryEName;
        String state = StringUtil.isEmpty(hotelCity.stateName) ? null
                : hotelCity.stateName;
        String stateEn = StringUtil.isEmpty(hotelCity.stateEName) ? null
                : hotelCity.stateEName;

        if (state != null) {
            cityName += ("," + state);
        }
        if (country != null) {
            cityName += ("(" + country + ")");
        }
        cityItem.cityModel.cityName_Combine = cityName;

        if (stateEn != null) {
            cityNameEn += ("," + stateEn);
        }
        if (countryEn != null) {
            cityNameEn += ("(" + countryEn + ")");
        }
        cityItem.cityModel.cityNameEn = cityNameEn;

        return cityItem;
    }

    /**
     * Fills the given CityModel from the keyword's region info and returns that same object.
     * cityID is always copied; categories 1 and 2 fill the names and district, and any other
     * category leaves the rest of the model untouched.
     */
    final CityModel pushCityInfo(DestKeywordInfoModel keywordInfo,
            CityModel city) {
        DestRegionInfoModel regionInfo = keywordInfo.keywordRegionInfoModel;
        city.cityID = regionInfo.cityID;

        // Category 1 is marked Domestic; a district name is shown before its city in parentheses,
        // e.g. district Xuhui in city Shanghai gives Xuhui(Shanghai), and the English name follows
        // the same form.
        if (keywordInfo.categoryId == 1) {
            // fill district info
            city.countryEnum = CityModel.CountryEnum.Domestic;
            city.cityNameEn = regionInfo.cityNameEn;
            city.districtID = regionInfo.districtID;
            if (!StringUtil.isEmpty(regionInfo.districtName)) {
                city.cityName = regionInfo.districtName + "("
                        + regionInfo.cityName + ")";
            } else {
                city.cityName = regionInfo.cityName;
            }
            // The combined name is copied from the final cityName, so both fields match for this
            // category.
            city.cityName_Combine = city.cityName;
            if (!StringUtil.isEmpty(regionInfo.districtNameEn)) {
                city.cityNameEn = regionInfo.districtNameEn + "("
                        + regionInfo.cityNameEn + ")";

            } else {
                city.cityNameEn = regionInfo.cityNameEn;
            }
        } else if (keywordInfo.categoryId == 2) {
            // fill destination info
            city.countryEnum = CityModel.CountryEnum.Global;
            String name = regionInfo.cityName;
            String state = regionInfo.stateName;
            String country = regionInfo.countryName;
            city.cityName = name;
            // Unlike generateOverseasCityModelForList, the state is added only when a country is
            // also present: state and country give name,state(country); country alone gives
            // name(country); state alone or neither gives just the name.
            if (!StringUtil.isEmpty(state) && !StringUtil.isEmpty(country)) {
                city.cityName_Combine = name + "," + state + "(" + country
                        + ")";
            } else {
                if (StringUtil.isEmpty(state)) {
                    if (!StringUtil.isEmpty(country)) {
                        city.cityName_Combine = name + "(" + country + ")";
                    } else {
                        city.cityName_Combine = name;
                    }
                } else {
                    city.cityName_Combine = name;
                }
            }

            city.districtID = regionInfo.districtID;
            // The same rule is then applied to the English names, reusing the state and country
            // variables for the English values.
            state = regionInfo.stateEName;
            country = regionInfo.countryEName;
            String cityNameEn = regionInfo.cityNameEn;
            if (!StringUtil.isEmpty(state) && !StringUtil.isEmpty(country)) {
                city.cityNameEn = cityNameEn + "," + state + "(" + country
                        + ")";
            } else {
                if (StringUtil.isEmpty(state)) {
                    if (!StringUtil.isEmpty(country)) {
                        city.cityNameEn = cityNameEn + "(" + country + ")";
                    } else {
                        city.cityNameEn = cityNameEn;
                    }
                } else {
                    city.cityNameEn = cityNameEn;
                }
            }
        }

        return city;
    }

    /**
     * Builds the HotelAdditionInfoModel for one keyword record: display and keyword names, a
     * coordinate as keywordValue, the keyword id as text, and a mapping of the response
     * keywordType code to a local type code, detail flag and display label.
     */
    final HotelAdditionInfoModel pushKeywordInfo(
            DestKeywordInfoModel keywordInfo) {
        HotelAdditionInfoModel keyword = new HotelAdditionInfoModel(); // keyword
        DestRegionInfoModel regionInfo = keywordInfo.keywordRegionInfoModel;
        DestKeywordAtrributeInfoModel attributeInfo = keywordInfo.keywordAttributeModel;

        // 如果返回了时区信息，保存到CacheableDB中
        keyword.timeZone = regionInfo.timeZone;
        // Zero counts as no time zone, so only non-zero values are written, keyed by the region's
        // cityID.
        if (regionInfo != null && regionInfo.timeZone != 0) {
            HotelCacheableDB.instance().setTimeZoneWithCityID(
                    regionInfo.cityID, regionInfo.timeZone);
        }
        keyword.displayName = regionInfo.displayText;
        keyword.displayNameEn = regionInfo.displayEText;
        keyword.keywordName = attributeInfo.keyword;
        keyword.keywordNameEn = attributeInfo.keywordEn;
        if (attributeInfo.coordinateItemList != null) {
            // The break after one pass stores latitude|longitude of the first entry, for example
            // 31.2|121.4; a null or empty list leaves keywordValue unset.
            for (BasicCoordinateModel coordinate : attributeInfo.coordinateItemList) { // 只取第一个
                keyword.keywordValue = coordinate.latitude + "|"
                        + coordinate.longitude;
                break;
            }
        }
        // Concatenating with an empty string turns the id into text, e.g. 123 becomes "123".
        keyword.keywordId = "" + attributeInfo.keywordID;

        keyword.keywordCategory = keywordInfo.categoryId;

        // Both flags start false; only code 8 can set hasDistrictExpo.
        keyword.needHighlight = false;
        keyword.hasDistrictExpo = false;

        // Codes not listed here leave keywordType, hasKeywordInfo and keywordTypeForDisplay at
        // whatever a new HotelAdditionInfoModel holds.
        switch (keywordInfo.keywordType) {
        case 32:
            keyword.keywordType = 991;
            keyword.hasKeywordInfo = false;
            keyword.keywordTypeForDisplay = "城市";
            break;
        case 64:
            keyword.keywordType = 1;
            keyword.hasKeywordInfo = true;
            keyword.keywordTypeForDisplay = "酒店";
            break;
        case 16:
            keyword.keywordType = 5;
            keyword.hasKeywordInfo = true;
            keyword.keywordTypeForDisplay = "地标";
            break;
        // For codes 2 and 4 the keyword id replaces any coordinate stored above as keywordValue.
        case 2:
            keyword.keywordType = 3;
            keyword.keywordValue = keyword.keywordId;
            keyword.hasKeywordInfo = true;
            keyword.keywordTypeForDisplay = "商业区";
            break;
        case 4:
            keyword.keywordType = 4;
            keyword.keywordValue = keyword.keywordId;
            keyword.hasKeywordInfo = true;
            keyword.keywordTypeForDisplay = "行政区";
            break;
        case 8:
            // Type 990 with hasDistrictExpo is the same pairing DistrictExpoInfoSender gives each
            // district it returns.
            keyword.keywordType = 990;
            // 判断是否有景区扩区展示
            keyword.hasDistrictExpo = HotelDBUtils.hasDistrictExpo(
                    regionInfo.cityID, regionInfo.districtID);
            // The display label stays unset when the area has district expo info.
            if (!keyword.hasDistrictExpo) {
                keyword.keywordTypeForDisplay = "景区";
            }
            keyword.hasKeywordInfo = false;
            break;
        case 1:
            keyword.keywordType = 8;
            keyword.hasKeywordInfo = true;
            keyword.keywordTypeForDisplay = "机场";
            break;
        }

        return keyword;
    }

    /**
     * Shared by both send methods: rejects a null or empty keyword and appends the reason to
     * validTipInfo.
     */
    static class KeywordCheck implements Sender.CheckValueInterface {

        final CitySearchWidgetSender sender;
        final String keyword;


        KeywordCheck(CitySearchWidgetSender sender, String keyword) {
            this.sender = sender;
            this.keyword = keyword;
        }


        @Override
        public boolean checkValue(String pageSource, StringBuilder validTipInfo) {
            boolean isValudate = true;
            if (StringUtil.isEmpty(this.keyword)) {
                validTipInfo.append("keyword can't be empty");
                isValudate = false;
            }
            return isValudate;
        }
    }

    /**
     * Reads the reply with getData, whereas the city-list callback reads getResponseBean.
     */
    static class DestinationListCallBack extends SenderCallBack {

        final CitySearchWidgetSender sender;
        final CitySearchWidgetCacheBean cacheBean;


        DestinationListCallBack(CitySearchWidgetSender sender, CitySearchWidgetCacheBean cachebean) {
            this.sender = sender;
            this.cacheBean = cachebean;
        }


        /**
         * Returning false on failure leaves destinationList as it was.
         */
        @Override
        public boolean senderFail(SenderTask senderTask, int index) {
            return false;
        }


        @Override
        public boolean senderSuccess(SenderTask senderTask, int index) {
            DestinationListSearchResponse resp = (DestinationListSearchResponse) senderTask.getResponseEntityArr()[index].getData();

            ArrayList destinationList = new ArrayList();

            // A null or empty keywordInfoList still replaces destinationList with an empty list,
            // clearing earlier rows.
            if (resp.keywordInfoList != null && resp.keywordInfoList.size() > 0) {

                for (Iterator city = resp.keywordInfoList.iterator(); city.hasNext();) {
                    DestKeywordInfoModel keyword = (DestKeywordInfoModel) city.next();
                    CityModelForCityList city_base = new CityModelForCityList();

                    CityModel city_hotel = new CityModel();
                    // pushKeywordInfo runs first to set hotelAdditionInfoModel on the new
                    // CityModel; pushCityInfo then fills and returns that same object.
                    city_hotel.hotelAdditionInfoModel = sender.pushKeywordInfo(keyword);
                    CityModel cityModel = sender.pushCityInfo(keyword, city_hotel);
                    city_base.cityModel = cityModel;
                    destinationList.add(city_base);
                }

            }
            cacheBean.destinationList = destinationList;
            return true;
        }
    }
}
