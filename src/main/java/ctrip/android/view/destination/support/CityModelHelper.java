/*
 * Resolves the user's current city for destination screens and keeps a list of high-quality
 * districts in preferences. startLocating drives LocationManager2 and sends either the geocoded
 * address or, after a failure, the raw coordinate to a near-city search. It stores the resulting
 * CityModel and GeoAddress in CacheBean under group "cacheCityModel" and reports them through the
 * callback. The getters read that CacheBean entry or LocationUtil's cached address, and most of
 * them first start callback-less locating when LocationUtil has no address, returning only what is
 * cached at call time. hasHighQualityService and updateHighQuality share the JSON list
 * "sp_dest_hcity_data" and its timestamp "sp_dest_hcity_uptime".
 */
package ctrip.android.view.destination.support;

import android.content.Context;
import android.widget.Toast;

import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocation;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.city.LocationCityProvider;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.database.VacationCityDao;
import ctrip.business.database.model.VacationDBTypeEnum;
import ctrip.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.business.districtEx.DistrictDataSyncResponse;
import ctrip.business.districtEx.model.CityItemModel;
import ctrip.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.sender.destination.common.CacheBean;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.help.PreferencesHelper;
import ctrip.sender.destination.help.json.JsonUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class CityModelHelper {
    /**
     * Created lazily on the first startLocating call and reused afterwards.
     */
    static LocationManager2 ctManager;

    /**
     * Starting latitude and longitude of the locating listener until a coordinate arrives; the
     * value lies outside any real latitude or longitude range.
     */
    public final static double LATITUDE_AND_LONGITUDE_INVALID_VALUE = -360d;

    /**
     * Static copies of the last values read from CacheBean; they are overwritten only when
     * CacheBean holds a non-null value, so an older value survives otherwise.
     */
    static CityModel cacheCityModel;
    static GeoAddress cacheAddress;

    /**
     * Marks the location request pending through ScreenUtil; each near-city response or failure
     * path sets it back to done. The callback may be null, and results are still written to
     * CacheBean.
     */
    public static void startLocating(final IGSLocalCallBack callback) {
        if (ctManager == null) {
            ctManager = LocationManager2.getInstance(BusinessController.getApplication().getApplicationContext());
        }
        ScreenUtil.setLocationRequestDone(false);
        ctManager.startLocating(new LocationListener() {
            // These fields keep the coordinate from onCoordinateSuccess, so onLocationFail can
            // still search nearby cities by raw coordinate.
            double latitude = LATITUDE_AND_LONGITUDE_INVALID_VALUE;
            double longitude = LATITUDE_AND_LONGITUDE_INVALID_VALUE;
            @Override
            public void onCoordinateSuccess(LocationInfo locationInfo) {
                super.onCoordinateSuccess(locationInfo);
                latitude = locationInfo.latitude;
                longitude = locationInfo.longitude;
            }

            @Override
            public void onGeoAddressSuccess(final GeoAddress geoAddress) {
                super.onGeoAddressSuccess(geoAddress);
                // The geocoded coordinate, rather than the earlier raw one, is sent to the
                // near-city search; the remaining arguments are fixed.
                ModuleManager.getDistrictLinkedSender().sendDistrictNearCitySearchRequest(new DataEvent<DistrictNearCitySearchResponse>() {
                    public void handleResponse(DistrictNearCitySearchResponse content) {
                        ScreenUtil.setLocationRequestDone(true);
                        // The first entry of citysList is taken as the located city; when
                        // getCityModel returns null for it (districtId 0), the branches below
                        // apply instead.
                        CityModel city = content.citysList.size() > 0 ? getCityModel(content.citysList.get(0)) : null;
                        if (city != null) {
                            CacheBean.putParam("cacheCityModel", "cacheCityModel", city);
                            CacheBean.putParam("cacheCityModel", "cacheAddress", geoAddress);
                            if (callback != null) {
                                callback.onSucess(city, geoAddress);
                            }
                        } else if (geoAddress == null) {
                            if (callback != null) {
                                callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                            }
                        } else {
                            // Falls back to a local address lookup. On this path both values go
                            // into CacheBean even when the lookup returns null.
                            city = LocationCityProvider.getCityByAddress(geoAddress, "destinationLocation");
                            CacheBean.putParam("cacheCityModel", "cacheCityModel", city);
                            CacheBean.putParam("cacheCityModel", "cacheAddress", geoAddress);
                            if (city == null) {
                                if (callback != null) {
                                    callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                }
                            } else if (callback != null) {
                                callback.onSucess(city, geoAddress);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(DistrictNearCitySearchResponse t) {
                        DistrictNearCitySearchResponse response = t;
                        handleResponse(response);
                    }

                    @Override
                    public void onFail(int serviceID, ResponseModel model) {
                        ScreenUtil.setLocationRequestDone(true);
                        if (geoAddress == null) {
                            if (callback != null) {
                                callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                            }
                        } else {
                            CityModel city = LocationCityProvider.getCityByAddress(geoAddress, "destinationLocation");
                            if (city != null) {
                                CacheBean.putParam("cacheCityModel", "cacheCityModel", city);
                                CacheBean.putParam("cacheCityModel", "cacheAddress", geoAddress);
                            }
                            if (city == null) {
                                if (callback != null) {
                                    callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                                }
                            } else if (callback != null) {
                                callback.onSucess(city, geoAddress);
                            }
                        }
                    }

                }, String.valueOf(geoAddress.getLatitude()), String.valueOf(geoAddress.getLongitude()), 1, "0", 0, 1, "");
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType type) {
                super.onLocationFail(type);
                // The lookup runs unless either stored value is 0 or -1. Otherwise no callback
                // fires and the ScreenUtil flag stays not-done.
                if(isAvailableCoordinate(latitude,longitude)){
                    ModuleManager.getDistrictLinkedSender().sendDistrictNearCitySearchRequest(new DataEvent<DistrictNearCitySearchResponse>() {
                        public void handleResponse(DistrictNearCitySearchResponse content) {
                            ScreenUtil.setLocationRequestDone(true);
                            CityModel city = content.citysList.size() > 0 ? getCityModel(content.citysList.get(0)) : null;
                            if (city != null) {
                                // No geocoded address exists here, so city, district and detail
                                // address are all filled with the server city name; the coordinate
                                // is the one located.
                                GeoAddress cityInfo = new GeoAddress();
                                cityInfo.coordinate = new LocationInfo(longitude, latitude);
                                cityInfo.city = city.cityName;
                                cityInfo.district = city.cityName;
                                cityInfo.addrs = city.cityName;
                                CacheBean.putParam("cacheCityModel", "cacheCityModel", city);
                                CacheBean.putParam("cacheCityModel", "cacheAddress", cityInfo);
                                if (callback != null) {
                                    callback.onSucess(city, cityInfo);
                                }
                            } else if (callback != null) {
                                callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                            }
                        }

                        @Override
                        public void onSuccess(DistrictNearCitySearchResponse t) {
                            DistrictNearCitySearchResponse response = t;
                            handleResponse(response);
                        }

                        @Override
                        public void onFail(int serviceID, ResponseModel model) {
                            ScreenUtil.setLocationRequestDone(true);
                            if (callback != null) {
                                callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress);
                            }
                        }

                    }, String.valueOf(latitude), String.valueOf(longitude), 1, "0", 0, 1, "");
                }
            }
        });
    }

    /**
     * Prefers the CacheBean city only when LocationUtil's cache is unusable. For example, with no
     * LocationUtil address and a cached Shanghai model, Shanghai is returned; with a usable
     * LocationUtil cache, the provider's city is returned instead.
     */
    public static CityModel getCahcheLocationCity() {
        if (LocationUtil.getCachedAddress() == null) {
            CityModelHelper.startLocating(null);
        }
        if (CacheBean.getParam("cacheCityModel", "cacheCityModel") != null) {
            cacheCityModel = (CityModel) CacheBean.getParam("cacheCityModel", "cacheCityModel");
        }

        if (!isLocationCacheAvailable() && cacheCityModel != null) {
            return cacheCityModel;
        }

        return LocationCityProvider.getCity("destinationLocation");
    }

    /**
     * A districtId of 0, or a null item, means no usable city. The display name comes from
     * districtName, and isInChina picks Domestic or Global.
     */
    public static CityModel getCityModel(CityItemModel cityItemModel) {
        if (cityItemModel == null || cityItemModel.districtId == 0) {
            return null;
        }
        CityModel city = new CityModel();
        city.cityID = cityItemModel.cityId;
        city.cityName = cityItemModel.districtName;
        city.districtID = cityItemModel.districtId;
        if (cityItemModel.isInChina) {
            city.countryEnum = CityModel.CountryEnum.Domestic;
        } else {
            city.countryEnum = CityModel.CountryEnum.Global;
        }
        return city;
    }

    /**
     * Gives UNKNOWN unless LocationUtil holds an address with a usable coordinate.
     */
    public static CTCountryType getCountryInfo(){
        CTCountryType countryType = CTCountryType.UNKNOWN;
        if (CityModelHelper.isLocationCacheAvailable()) {
          countryType = LocationUtil.getCountryType();
        }
        return countryType;
    }

    /**
     * Returns null when reverse geocoding yields no address; otherwise the address is mapped to a
     * city by the provider.
     */
    public static CityModel getCityModelByLocation(final double latitude, final double longitude) {
        GeoAddress address = LocationUtil.reverseGeocode(BusinessController.getApplication().getApplicationContext(), latitude, longitude);
        if (address == null) {
            return null;
        }

        return LocationCityProvider.getCityByAddress(address, "destinationLocation");
    }

    public static CityModel getCityModelByName(String cityName) {
        return LocationCityProvider.getCityByName("destinationLocation", cityName);
    }

    /**
     * Returns an empty string for an id the destination database does not know.
     */
    public static String getCityName(int id) {
        CityModel city = DestinationDBUtils.getCityModelById(id);
        if (city == null) {
            return "";
        }
        return city.cityName;
    }

    /**
     * CacheBean address wins over LocationUtil; a cached address whose city is "Unknown" counts
     * as none.
     */
    public static GeoAddress getCacheAddress() {
        if (LocationUtil.getCachedAddress() == null) {
            CityModelHelper.startLocating(null);
        }
        if (CacheBean.getParam("cacheCityModel", "cacheAddress") != null) {
            cacheAddress = (GeoAddress) CacheBean.getParam("cacheCityModel", "cacheAddress");
        }

        // Because the static field persists, an address read once keeps being returned even after
        // CacheBean no longer holds one.
        if (cacheAddress != null) {
            return cacheAddress;
        }

        // A LocationUtil address whose city is "Unknown" is treated the same as no address.
        if (LocationUtil.getCachedAddress() == null || LocationUtil.getCachedAddress().city.equals("Unknown")) {
            return null;
        }

        return LocationUtil.getCachedAddress();
    }

    public static CityModel getVactionCityByName(String cityName) {
        CityModel cityModel = VacationCityDao.findVacationCity(cityName, VacationDBTypeEnum.VACATIONNEARBY_CITYLIST);
        // A cityID of 0 from the vacation nearby-city table is taken as not found.
        if (cityModel.cityID == 0) {
            return null;
        }
        return cityModel;
    }

    /**
     * Names are compared exactly. The local name comes from LocationUtil when its cache is usable,
     * otherwise from the CacheBean city, and stays "" when neither exists.
     */
    public static boolean isLocalCity(CityModel city) {
        String localCityName = "";
        if (LocationUtil.getCachedAddress() == null) {
            CityModelHelper.startLocating(null);
        }
        if (!isLocationCacheAvailable()) {
            if (CacheBean.getParam("cacheCityModel", "cacheCityModel") != null) {
                cacheCityModel = (CityModel) CacheBean.getParam("cacheCityModel", "cacheCityModel");
                localCityName = cacheCityModel.cityName;
            }
        } else {
            localCityName = LocationUtil.getCachedAddress().city;
        }
        return city != null && localCityName != null && city.cityName.equals(localCityName);
    }

    /**
     * Here the usable LocationUtil address wins: its city name is looked up in the destination
     * database, and an unknown name gives false. The CacheBean city is used only when that cache
     * is unusable, and false is returned when neither source exists.
     */
    public static boolean isCurrentGlobal() {
        if (LocationUtil.getCachedAddress() == null) {
            CityModelHelper.startLocating(null);
        }
        if (CacheBean.getParam("cacheCityModel", "cacheCityModel") != null) {
            cacheCityModel = (CityModel) CacheBean.getParam("cacheCityModel", "cacheCityModel");
        }

        if (!isLocationCacheAvailable()) {
            if (cacheCityModel != null) {
                return isGlobal(cacheCityModel);
            }
        } else {
            CityModel model = DestinationDBUtils.getCityModelByName(LocationUtil.getCachedAddress().city);
            if (model == null) {
                return false;
            }
            return isGlobal(model);
        }
        return false;
    }


    /**
     * Same source order as isCurrentGlobal; 0 is returned when no district can be determined.
     */
    public static int getLocalDistrictId() {
        if (LocationUtil.getCachedAddress() == null) {
            CityModelHelper.startLocating(null);
        }
        if (CacheBean.getParam("cacheCityModel", "cacheCityModel") != null) {
            cacheCityModel = (CityModel) CacheBean.getParam("cacheCityModel", "cacheCityModel");
        }
        if (!isLocationCacheAvailable()) {
            if (cacheCityModel != null) {
                return cacheCityModel.districtID;
            }
        } else {
            // Reads the city through getCacheAddress, so a CacheBean address takes precedence over
            // LocationUtil.
            CityModel city = DestinationDBUtils.getCityModelByName(CityModelHelper.getCacheAddress().city);
            if (city == null) {
                return 0;
            }
            return city.districtID;
        }
        return 0;
    }

    public static boolean isGlobal(CityModel cityModel) {
        return cityModel.countryEnum == CityModel.CountryEnum.Global;
    }

    /**
     * Usable means an address exists and neither cached coordinate is 0 or -1.
     */
    public static boolean isLocationCacheAvailable() {
        return LocationUtil.getCachedAddress() != null
                && isAvailableCoordinate(LocationUtil.getCachedLatitude(), LocationUtil.getCachedLongitude());
    }

    public static boolean isInChina(){
        return isLocationCacheAvailable() && CTCountryType.Domestic == LocationUtil.getCountryType();
    }

    /**
     * Only 0 and -1 are rejected in either axis. For example (31.2, 0) gives false and (31.2,
     * 121.5) gives true; any other value passes without a range check.
     */
    public static boolean isAvailableCoordinate(double latitude,double longitude) {
        return !(latitude == 0d || latitude == -1d ||
                longitude == 0d || longitude == -1d);
    }

    /**
     * True when either location services or the network is available; any exception from the
     * checks yields false.
     */
    public static boolean isGetLocationEnable() {
        boolean result = false;
        try {
            boolean gpsIsOpen = LocationUtil.isLocationEnabled(BusinessController.getApplication().getApplicationContext());
            boolean networkIsOpen = NetworkUtil2.isNetworkAvailable();
            result = gpsIsOpen || networkIsOpen;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * CacheBean address first, then the LocationUtil coordinate.
     */
    public static double getCachedLongitude() {
        if (LocationUtil.getCachedAddress() == null) {
            CityModelHelper.startLocating(null);
        }
        if (CacheBean.getParam("cacheCityModel", "cacheAddress") != null) {
            cacheAddress = (GeoAddress) CacheBean.getParam("cacheCityModel", "cacheAddress");
        }

        if (cacheAddress != null) {
            return cacheAddress.getLongitude();
        }
        return LocationUtil.getCachedLongitude();
    }

    /**
     * Same order as getCachedLongitude: the CacheBean address first, then LocationUtil's latitude.
     */
    public static double getCachedLatitude() {
        if (LocationUtil.getCachedAddress() == null) {
            CityModelHelper.startLocating(null);
        }
        if (CacheBean.getParam("cacheCityModel", "cacheAddress") != null) {
            cacheAddress = (GeoAddress) CacheBean.getParam("cacheCityModel", "cacheAddress");
        }

        if (cacheAddress != null) {
            return cacheAddress.getLatitude();
        }
        return LocationUtil.getCachedLatitude();
    }

    /**
     * Builds the same model as getCityModel but from plain values, leaving cityID at its default;
     * districtId 0 gives null.
     */
    public static CityModel createCityModel(int districtId, String cityName, boolean isInChina) {
        if (districtId == 0) {
            return null;
        }
        CityModel city = new CityModel();
        city.cityName = cityName;
        city.districtID = districtId;
        if (isInChina) {
            city.countryEnum = CityModel.CountryEnum.Domestic;
        } else {
            city.countryEnum = CityModel.CountryEnum.Global;
        }
        return city;
    }

    /**
     * Parses the stored JSON on every call; a missing or unparsable list, or no matching
     * districtId, gives false.
     */
    public static boolean hasHighQualityService(int districtId) {
        String districtModelListString = PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).getString("sp_dest_hcity_data");
        try {
            ArrayList<DistrictDataSyncModelModel> districtList = (ArrayList<DistrictDataSyncModelModel>) JsonUtil.toList(districtModelListString, DistrictDataSyncModelModel.class);
            for (DistrictDataSyncModelModel districtModel : districtList) {
                if (districtModel.districtId == districtId) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Syncs the high-quality district list at most once per day. It finds the highest stored
     * version, skips the sync if the last one was recent, and then requests changes from the
     * server. The reply is merged into the stored list in handleResponse.
     */
    public static void updateHighQuality(final Context context) {
        PreferencesHelper preferences = PreferencesHelper.getInstance(context);
        int maxVer = 0;
        String districtModelListString = PreferencesHelper.getInstance(context).getString("sp_dest_hcity_data");
        /**
         * 获取高质量districtId,取得可以升级的最大版本version
         */
        try {
            ArrayList<DistrictDataSyncModelModel> districtList = (ArrayList<DistrictDataSyncModelModel>) JsonUtil.toList(districtModelListString, DistrictDataSyncModelModel.class);
            for (DistrictDataSyncModelModel district : districtList) {
                // maxVer stays 0 when nothing is stored or the JSON cannot be parsed.
                maxVer = maxVer < district.version ? district.version : maxVer;
            }
        } catch (Exception e) {
        }

        /**
         * 判断时间是否是可以升级
         *
         */
        Long tempUpdateTime = preferences.getLong("sp_dest_hcity_uptime", 0L);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long difference = currentTime - tempUpdateTime;
        // The result is rounded down to whole hours, so the check at 24 skips any sync newer than
        // 25 hours. For example, 24.9 hours gives 24, which is still skipped. A stored time of 0
        // means never synced, and the sync always runs.
        long hours = difference / (1000 * 60 * 60);
        if (tempUpdateTime != 0 && hours <= 24) {
            return;
        }

        /**
         * 开始与服务器表示升级，更新每个districtId的最大版本version
         */
        DataEvent<DistrictDataSyncResponse> dataEvent = new DataEvent<DistrictDataSyncResponse>() {
            // An empty or null district list leaves both the list and the timestamp untouched, so
            // the next call syncs again.
            public void handleResponse(DistrictDataSyncResponse content) {
                if (content.districtList != null && content.districtList.size() > 0) {
                    String districtModelListString = PreferencesHelper.getInstance(context).getString("sp_dest_hcity_data");
                    ArrayList<DistrictDataSyncModelModel> mergeList = new ArrayList<DistrictDataSyncModelModel>();
                    try {
                        mergeList = (ArrayList<DistrictDataSyncModelModel>) JsonUtil.toList(districtModelListString, DistrictDataSyncModelModel.class);
                    } catch (Exception e) {
                    }

                    for (DistrictDataSyncModelModel temp : content.districtList) {
                        // The type field selects the action: 1 adds a district not yet stored, 2
                        // replaces stored entries with the same districtId, and 3 deletes older
                        // stored versions.
                        switch (temp.type) {
                            //新增
                            case 1:
                                if (mergeList.size() == 0) {
                                    mergeList.add(temp);
                                } else {
                                    boolean add = true;
                                    for (DistrictDataSyncModelModel merge : mergeList) {
                                        if (temp.districtId == merge.districtId) {
                                            add = false;
                                        }
                                    }
                                    if (add) {
                                        mergeList.add(temp);
                                    }
                                }
                                break;
                            // A type-2 entry for a district not already stored is dropped, not
                            // added.
                            case 2:
                                Iterator<DistrictDataSyncModelModel> mergeIterator = mergeList.iterator();
                                boolean replaced = false;
                                while (mergeIterator.hasNext()) {
                                    if (mergeIterator.next().districtId == temp.districtId) {
                                        mergeIterator.remove();
                                        replaced = true;
                                    }
                                }
                                // add only after iterating, so the list does not change under the iterator
                                if (replaced) {
                                    mergeList.add(temp);
                                }
                                break;
                            case 3:
                                mergeIterator = mergeList.iterator();
                                while (mergeIterator.hasNext()) {
                                    DistrictDataSyncModelModel stored = mergeIterator.next();
                                    // Only strictly older stored versions are removed; an equal or
                                    // newer stored version is kept.
                                    if (stored.districtId == temp.districtId && stored.version < temp.version) {
                                        mergeIterator.remove();
                                    }
                                }
                                break;
                            default:
                        }
                    }
                    // The timestamp is written only here, after a non-empty reply, so failed
                    // requests do not start the 24-hour window.
                    PreferencesHelper.getInstance(context).putString("sp_dest_hcity_data", JsonUtil.toJsonString(mergeList));
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    PreferencesHelper.getInstance(context).putLong("sp_dest_hcity_uptime", currentTime);

                }
            }

            @Override
            public void onSuccess(DistrictDataSyncResponse t) {
                DistrictDataSyncResponse response = t;
                handleResponse(response);
            }

            @Override
            public void onFail(int serviceID, ResponseModel model) {
                // Failure only shows the server error text; the timestamp stays unchanged.
                Toast.makeText(context, model.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }

        };
        // Sends the highest stored version, or 0 when there is no list.
        ModuleManager.getDistrictLinkedSender().DataSync(dataEvent, 1, maxVer);
    }

}
