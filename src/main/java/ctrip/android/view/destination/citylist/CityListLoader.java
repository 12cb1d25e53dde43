/*
 * Keeps per-type histories of cities in the database. loadCity resolves a city id to a list entry,
 * and addToCache stores it under request keys chosen by list type and by domestic or overseas
 * region. getCityList reads one of those keys back. The list type is fixed when the loader is
 * built and selects the key pair for every read and write.
 */
package ctrip.android.view.destination.citylist;

import android.text.TextUtils;

import ctrip.business.database.DestinationDBUtils;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 城市列表的缓存支持
 *
 */
public class CityListLoader {
    private CityListType cityListType;

    public CityListLoader(CityListType cityListType) {
        this.cityListType = cityListType;
    }

    /**
     * Maps a list type to a pair of keys, with the first used when hot is true. Several types
     * share a pair and so share their histories; Phone yields 0 and any unlisted type throws.
     */
    private static final int getRequestKey(CityListType cityListType, boolean hot) {
        switch (cityListType) {
            case Common:
                return hot ? 4182 : 4183;
            case Local:
                return hot ? 4182 : 4183;
            case District:
                return hot ? 4134 : 4135;
            case LocalCity:
                return hot ? 4182 : 4183;
            case Base:
                return hot ? 4182 : 4183;
            case Itinerary:
                return hot ? 4180 : 4181;
            case Ask:
                return hot ? 4180 : 4181;
            case Phone:
                return 0;
            default:
                throw new RuntimeException(cityListType + " has no key?");
        }
    }

    // 将对应的类型放到db对应的key里
    private void addToCache(CityListType cityListType, CityModelForCityList cityModelForCityList) {
        CityModel cityModel = cityModelForCityList.cityModel;
        // Entries without a model, with a non-positive districtID, or for the Phone list are never
        // stored.
        if (cityModel == null || cityModel.districtID <= 0 || cityListType == CityListType.Phone) return;
        //国内
        if (cityModel.countryEnum == CityModel.CountryEnum.Domestic || isSpecialRegion(cityModel) || "中国".equals(cityModel.cityName)) {
            DatabaseAccess.saveCityQueryHistory(getRequestKey(cityListType, true), cityModelForCityList);
        }
        //海外
        if (cityModel.countryEnum == CityModel.CountryEnum.Global || isSpecialRegion(cityModel) && !"中国".equals(cityModel.cityName)) {
            // Because && binds tighter than ||, this branch runs for Global, or for a special
            // region not named 中国. A special region such as 香港 matches both branches and is saved
            // under both keys.
            DatabaseAccess.saveCityQueryHistory(getRequestKey(cityListType, false), cityModelForCityList);
        }
    }

    private boolean isSpecialRegion(CityModel cityModel) {
        String name= cityModel.cityName;
        // True for the three listed names or for the SpecialRegion country enum, but only when the
        // name is non-empty.
        return !TextUtils.isEmpty(name) && (("香港".equals(name) || "澳门".equals(name) || "台北".equals(name)) || cityModel.countryEnum == CityModel.CountryEnum.SpecialRegion);
    }

    // 从db对应的key里获得cityList;
    public ArrayList<CityModelForCityList> getCityList(boolean isAbroad) {
        // Here !isAbroad is passed as the hot flag, so false reads the key the domestic branch above
        // saves to.
        return DatabaseAccess.getCityQueryHistory(getRequestKey(cityListType, !isAbroad));
    }

    // 从数据库取数据
    public void loadCity(int cityId, String defaultName, boolean isInternational) {
        // Non-positive ids are ignored. When the database has no such city, a non-empty default
        // name still produces an entry built from the id and that name.
        if (cityId <= 0) return;
        CityModel cityModel = DestinationDBUtils.getCityModelById(cityId);

        //如果城市没查到，则用默认值
        if (cityModel == null) {
            if (!StringUtil.isEmpty(defaultName)) {
                addToCache(cityListType, CityModelForCityListUtil.fromDefault(cityId, defaultName, isInternational));
            }
        } else {
            addToCache(cityListType, CityModelForCityListUtil.fromCityModel(cityModel));
        }
    }
}
