/*
 * Builds and sends the requests behind the hotel inquiry page: a hotel list search, a count of
 * orders awaiting a comment and a time zone offset lookup, and it also parses URL parameters into
 * the inquiry cache bean. Each public method first runs a validation callback through
 * checkValueAndGetSenderResul and only continues when the returned result allows sending. Results
 * are written into the passed cache bean or into HotelCacheableDB. The time zone path shares state
 * in HotelCacheableDB: checkNeedSendService sets a sent flag before a request and both callbacks
 * clear it, and a map of gaps is keyed by city ID or by a latitude/longitude key.
 */
package ctrip.sender.hotel;

import ctrip.android.location.CTCountryType;
import ctrip.android.location.LocationUtil;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.hotel.GetMyWaitCommentHotelOrderCountRequest;
import ctrip.business.hotel.GetMyWaitCommentHotelOrderCountResponse;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.TimeZoneSearchRequest;
import ctrip.business.hotel.TimeZoneSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.hotelCache.HotelIncrementListener;
import ctrip.viewcache.util.HotelUtil;

import java.util.HashMap;

public class HotelInquireMainSender extends HotelSender {

    /**
     * Created on the first getInstance call; the private constructor leaves getInstance as the
     * only way to obtain an instance.
     */
    private static HotelInquireMainSender instance;

    private HotelInquireMainSender() {
    }

    public static HotelInquireMainSender getInstance() {
        if (instance == null) {
            instance = new HotelInquireMainSender();
        }
        return instance;
    }

    /**
     * Delegates to HotelCacheableDB, which hands the page tag to the listener instead of returning
     * it.
     */
    public void getSearchPageTag(CityModel cityModel, HotelIncrementListener listener) {
        HotelCacheableDB.instance().getHotelInquirePageTag(cityModel, listener);
    }

    /**
     * Passes empty coordinates and the CTRIP sort, and derives the country type from the city: a
     * Global countryEnum becomes OVERSEA, any other becomes Domestic, and a null city gives null.
     * With empty coordinates, a null city fails validation in the full overload.
     */
    public SenderResultModel sendSearchHotelList(final HotelListCacheBean cacheBean, final CityModel city, final HotelSeniorFilterModel filterModel, String checkInDate, String checkOutDate, boolean isInit) {
        return sendSearchHotelList(cacheBean, city, "", "", filterModel, checkInDate, checkOutDate, isInit, city != null ? (city.countryEnum == CityModel.CountryEnum.Global ? CTCountryType.OVERSEA : CTCountryType.Domestic) : null, HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP);
    }

    /**
     * Once validation passes, the request is built and sent through HotelListMainSender, which
     * handles the response into cacheBean; this method only returns the result model.
     */
    public SenderResultModel sendSearchHotelList(final HotelListCacheBean cacheBean, final CityModel city, final String latitude, final String longitude,
                                                 final HotelSeniorFilterModel filterModel, final String checkInDate, final String checkOutDate, boolean isInit, CTCountryType cType, HotelInquireMainCacheBean.SortTypeOfHotel sortType) {
        final SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder error) {
                // Rejects only when the city and both coordinates are all missing, so a single
                // coordinate with no city still passes.
                if ((city == null) && ((StringUtil.emptyOrNull(latitude)) && StringUtil.emptyOrNull(longitude))) {
                    error.append("cityModel and latitude and longitude cannot all be empty");
                    return false;
                }

                if ((StringUtil.emptyOrNull(checkInDate)) || (StringUtil.emptyOrNull(checkOutDate))) {
                    error.append("checkInDate and checkOutDate cannot be empty");
                    return false;
                }
                return true;
            }
        }, "sendSearchHotelList");

        if (senderResultModel.isCanSender()) {
            HotelListSearchV2Request request = HotelListMainSender.buildHotelSearchRequest(city, latitude, longitude, filterModel, sortType, checkInDate, checkOutDate, isInit, 1, cType, true,
                    HotelInquireMainCacheBean.ServiceSendLocation.INQUIREMAIN, cacheBean);
            HotelListMainSender.getInstance().sendHotelListService(cacheBean, request, senderResultModel, HotelInquireMainCacheBean.ServiceSendLocation.INQUIREMAIN, filterModel);
        }

        return senderResultModel;
    }

    /**
     * Fetches the number of hotel orders awaiting a comment into cacheBean.waitCommentCount.
     */
    public SenderResultModel sendGetHotelWaitCommList(final HotelInquireMainCacheBean cacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder error) {
                if (cacheBean == null) {
                    error.append("cacheBean cannot be null or empty!");
                    return false;
                }
                return true;
            }
        }, "sendGetHotelWaitCommList");

        if (senderResultModel.isCanSender()) {
            // The request is sent with no fields set.
            GetMyWaitCommentHotelOrderCountRequest request = new GetMyWaitCommentHotelOrderCountRequest();
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);

            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    // The index picks this request's response out of the task's array, and the
                    // cast relies on the response bean matching the request type.
                    GetMyWaitCommentHotelOrderCountResponse response = (GetMyWaitCommentHotelOrderCountResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                    cacheBean.waitCommentCount = response.totalCount;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    // Failure resets the count to 0, so an earlier count does not survive a failed
                    // call.
                    cacheBean.waitCommentCount = 0;
                    return false;
                }
            }, requestEntity);
        }

        return senderResultModel;
    }

    /**
     * Looks up the time zone offset for a city or a coordinate and stores it through
     * HotelCacheableDB.setTimeZoneGap rather than returning it. Validation passes when the
     * coordinates are valid or the city has a positive ID.
     */
    public SenderResultModel sendGetTimeZoneGap(final CityModel city, final String latitude, final String longitude) {

        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder error) {
                if ((!LocationUtil.isValidCoordinate(latitude, longitude)) && ((city == null) || (city.cityID <= 0))) {
                    error.append("cityModel,latitude,longitude cannot be null or empty!");
                    return false;
                }
                return true;
            }
        }, "sendGetTimeZoneGap");

        if (senderResultModel.isCanSender()) {

            // Domestic cities need no time zone lookup
            if ((HotelCacheableDB.instance().getTimeZoneServiceSended()) || ((city != null) && (city.cityID > 0) && (city.countryEnum == CityModel.CountryEnum.Domestic))) {
                return senderResultModel;
            }

            // When checkNeedSendService returns true it has already set the sent flag, so another
            // call made while this request is pending returns early at the check above.
            if (checkNeedSendService(city, latitude, longitude)) {
                TimeZoneSearchRequest request = new TimeZoneSearchRequest();
                // A positive city ID takes precedence over coordinates when both are present.
                if ((city != null) && (city.cityID > 0)) {
                    request.cityID = city.cityID;
                } else if (LocationUtil.isValidCoordinate(latitude, latitude)) {
                    BasicCoordinateModel coordinateInfoModel = new BasicCoordinateModel();
                    coordinateInfoModel.coordinateEType = BasicCoordinateTypeEnum.NULL;
                    coordinateInfoModel.latitude = latitude;
                    coordinateInfoModel.longitude = longitude;
                    request.coordinateInfoModel = coordinateInfoModel;
                }
                RequestEntity requestEntity = RequestEntity.create();
                requestEntity.setRequestBean(request);
                senderService(senderResultModel, new SenderCallBack() {
                    @Override
                    public boolean senderSuccess(SenderTask senderTask, int index) {
                        // Clearing the sent flag in both callbacks lets the next lookup send
                        // again; if it stayed set, every later call would return early.
                        HotelCacheableDB.instance().setTimeZoneServiceSended(false);
                        TimeZoneSearchResponse response = (TimeZoneSearchResponse) senderTask.getResponseEntityArr()[index].getResponseBean();
                        int timeZoneGap = response.timeZone;
                        HotelCacheableDB.instance().setTimeZoneGap(city, latitude, longitude, timeZoneGap);
                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask senderTask, int index) {
                        HotelCacheableDB.instance().setTimeZoneServiceSended(false);
                        return false;
                    }
                }, requestEntity);
            } else {
                // No request was queued here, so unSync is cleared on the returned result.
                senderResultModel.setUnSync(false);
            }
        }

        return senderResultModel;
    }

    /**
     * Decides whether a time zone request is needed. The cache key is the city ID as text, or
     * HotelCacheableDB's latitude/longitude key without a positive city ID; for city 2 the key is
     * "2". A cached gap for the key means no request. Otherwise a city whose
     * hotelAdditionInfoModel.timeZone is not -1 has that value cached and needs no request, and
     * every other case needs one.
     */
    private boolean checkNeedSendService(CityModel city, String latitude, String longitude) {
        boolean needSendService;
        // Stays empty when there is no positive city ID and either coordinate is missing.
        String cityIDString = "";
        if ((city != null) && (city.cityID > 0)) {
            cityIDString = String.valueOf(city.cityID);
        } else {
            if ((!StringUtil.emptyOrNull(latitude)) && (!StringUtil.emptyOrNull(longitude))) {
                cityIDString = HotelCacheableDB.instance().getLatLongKey(latitude, longitude);
            }
        }
        if ((HotelCacheableDB.instance().getTimeZoneGap() != null) && (HotelCacheableDB.instance().getTimeZoneGap().containsKey(cityIDString))) {
            needSendService = false;
        } else if ((city != null) && (city.cityID > 0) && (city.hotelAdditionInfoModel.timeZone != -1)) {
            needSendService = false;
            HotelCacheableDB.instance().setTimeZoneGap(city, "", "", city.hotelAdditionInfoModel.timeZone);
        } else {
            needSendService = true;
        }

        // Before a send, clearLastTimeZone is called once the cache holds more than 100 entries,
        // for example at 101, and then the sent flag is set.
        if (needSendService) {
            if ((HotelCacheableDB.instance().getTimeZoneGap() != null) && (HotelCacheableDB.instance().getTimeZoneGap().size() > 100)) {
                HotelCacheableDB.instance().clearLastTimeZone();
            }
            HotelCacheableDB.instance().setTimeZoneServiceSended(true);
        }
        return needSendService;
    }

    /**
     * Copies an inquiry described by URL parameters into cacheBean; no request is sent. Both dates
     * must be exactly 8 characters long and cityId must convert to a positive number.
     */
    public SenderResultModel sendGetHotelInquireByUrl(HotelInquireMainCacheBean cacheBean, HashMap<String, String> paraMap) {

        final String checkInDate = paraMap.get("checkInDate");
        final String checkOutDate = paraMap.get("checkOutDate");
        final int cityId = StringUtil.toInt(paraMap.get("cityId"));
        final int districtId = StringUtil.toInt(paraMap.get("districtId"));
        final String sourceTag = paraMap.get("source_from_tag");

        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder error) {
                if ((checkInDate == null) || (checkInDate.length() != 8)) {
                    error.append("checkInDate can't be null");
                    return false;
                }
                if ((checkOutDate == null) || (checkOutDate.length() != 8)) {
                    error.append("checkOutDate can't be null");
                    return false;
                }
                if (cityId <= 0) {
                    error.append("cityID can't be <= 0");
                    return false;
                }
                return true;
            }
        }, "sendGetHotelInquireByUrl");

        // This method never calls senderService, so unSync is cleared whatever the validation
        // outcome.
        senderResultModel.setUnSync(false);

        if (senderResultModel.isCanSender()) {

            if (cacheBean.cityModelForCityList == null) {
                cacheBean.cityModelForCityList = new CityModelForCityList();
            }

            if ((cityId > 0)) {
                CityModel cityModel;
                // A positive districtId selects the district lookup. If the database gives no
                // model with a positive city ID, a bare CityModel is built from the URL IDs with
                // an empty name.
                if (districtId > 0) {
                    cityModel = HotelDBUtils.getCityModelByDistrict(cityId, districtId);
                } else {
                    cityModel = HotelDBUtils.getCityModelById(cityId);
                }

                if (cityModel != null && cityModel.cityID > 0) {
                    cacheBean.cityModelForCityList.cityModel = cityModel;
                } else {
                    cityModel = new CityModel();
                    cityModel.cityID = cityId;
                    cityModel.districtID = districtId;
                    cityModel.cityName = "";
                    cacheBean.cityModelForCityList.cityModel = cityModel;
                }
            } else {
                CityModel cityModel = new CityModel();
                cityModel.cityID = 0;
                cityModel.districtID = districtId;
                cityModel.cityName = "";
                cacheBean.cityModelForCityList.cityModel = cityModel;
            }

            int brandId = StringUtil.toInt(paraMap.get("brandId"));
            String brandName = paraMap.get("brandName");
            int brandType = StringUtil.toInt(paraMap.get("brandType"));
            // Negative brand types become 0, so brandType -3 is treated as 0. The brand filter is
            // applied only with a positive brandId, a non-empty brandName and a type of 0 or 1.
            if (brandType < 0) {
                brandType = 0;
            }

            if (brandId > 0 && !StringUtil.emptyOrNull(brandName) && (brandType == 0 || brandType == 1)) {
                if (cacheBean.filterModel == null) {
                    cacheBean.filterModel = new HotelSeniorFilterModel();
                }

                HotelUtil.setBrandByUrlData(cacheBean.filterModel, cityId, districtId, brandId, brandType, brandName);
            }

            cacheBean.checkInDate = checkInDate;
            cacheBean.checkOutDate = checkOutDate;

            // An empty or missing source tag leaves any earlier cacheBean.sourceTag in place.
            if (!StringUtil.emptyOrNull(sourceTag)) {
                cacheBean.sourceTag = sourceTag;
            }

        }

        return senderResultModel;
    }
}
