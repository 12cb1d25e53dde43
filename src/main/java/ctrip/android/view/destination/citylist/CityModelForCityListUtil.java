/*
 * Builds the row objects a city list shows, each wrapping a CityModel: group header rows, fallback
 * cities, and plain wrappers of an existing model.
 */
package ctrip.android.view.destination.citylist;

import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * 生成城市列表的行数据
 */
public class CityModelForCityListUtil {

    public enum Type {
        CityGroup
    }

    /**
     * 分组标记行：名称为key，id为-1，不可选
     */
    public static CityModelForCityList fromKey(String key, Type type) {
        CityModel cityModel = new CityModel();
        cityModel.cityName = key;
        // The combined name is set to the same key, so a view reading either field shows the
        // header text.
        cityModel.cityName_Combine = key;
        cityModel.cityID = -1;
        cityModel.districtID = -1;
        CityModelForCityList item = new CityModelForCityList();
        item.cityModel = cityModel;
        return item;
    }

    /**
     * 数据库查不到城市时，用id和名称构造默认城市
     */
    public static CityModelForCityList fromDefault(int districtId, String name, boolean isInternational) {
        CityModel cityModel = new CityModel();
        cityModel.districtID = districtId;
        cityModel.cityName = name;
        cityModel.cityName_Combine = name;
        // isInternational picks the country enum, e.g. false gives Domestic.
        cityModel.countryEnum = isInternational ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
        // Goes through fromCityModel, so fallback rows are wrapped just like rows built from
        // stored cities.
        return fromCityModel(cityModel);
    }

    public static CityModelForCityList fromCityModel(CityModel cityModel) {
        CityModelForCityList item = new CityModelForCityList();
        item.cityModel = cityModel;
        return item;
    }
}
