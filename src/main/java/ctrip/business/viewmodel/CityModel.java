/*
 * Describes one city for booking screens: its IDs, names, country region, three-letter code,
 * station and airport data, and a nested hotel detail model. Fields are public and start at empty
 * or zero values, which the constructor sets again through initalizeDatas. build reads a URL
 * parameter map and returns a separate value, either a raw city ID string or what TrainDatabase
 * finds for a station ID, and never fills this instance.
 */
package ctrip.business.viewmodel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.database.TrainDatabase;
import ctrip.business.util.LogUtil;

import java.util.HashMap;

public class CityModel extends CtripBusinessBean implements BuildInterface {

	private static final long serialVersionUID = 7440900820943832057L;

	// 城市数据库对应ID
	public int cityDataID = 0;
	// 城市ID
	public int cityID = 0;
	// 城市名称
	public String cityName = "";
	// 城市名称合体
	public String cityName_Combine = "";
	// 城市名称对应的英文名
	public String cityNameEn = "";
	// 国家：特别地区、国内、国际
	public CountryEnum countryEnum = CountryEnum.Domestic;
	// 城市三字码
	public String cityCode = "";
	// 城市上级行政区的代号
	public int districtID = 0;
	// 火车站代号
	public int stationID = 0;
	// 车站属性
	public int stationProperty = 0;
	// 机场三字码
	public String airportCode = "";
	// 机场名称
	public String airportName = "";
	// 机场名称英文
	public String airportNameEn = "";
	// 城市进一步细节值
	public HotelAdditionInfoModel hotelAdditionInfoModel = new HotelAdditionInfoModel();

	// 机票的城市里面用来显示的城市名
	public String displayNameForFlight = "";

	/**
	 * Resets every field except displayNameForFlight to its default, including a fresh
	 * HotelAdditionInfoModel.
	 */
	public CityModel() {
		initalizeDatas();
	}

	/**
	 * <p>
	 * Title: 初始化字段
	 * </p>
	 */
	private void initalizeDatas() {

		cityDataID = 0;
		cityID = 0;
		cityName = "";
		cityName_Combine = "";
		countryEnum = CountryEnum.Domestic;
		cityCode = "";
		districtID = 0;
		cityNameEn = "";
		stationID = 0;
		stationProperty = 0;
		airportCode = "";
		airportName = "";
		airportNameEn = "";
		hotelAdditionInfoModel = new HotelAdditionInfoModel();

	}

	/**
	 * 解析传递参数
	 */
	@Override
	public Object build(HashMap<String, Object> hashMap) {
		// Keys are checked in a fixed order, so a map holding both url_departCityId and
		// url_departStationId yields the city ID string. Each value must be a String or the cast
		// throws ClassCastException, and null is returned when no key is present.
		Object cityModel = null;
		if (hashMap.containsKey("url_departCityId")) {
			// 出发城市ID
			cityModel = (String) hashMap.get("url_departCityId");
		} else if (hashMap.containsKey("url_arriveCityId")) {
			// 到达城市ID
			cityModel = (String) hashMap.get("url_arriveCityId");
		} else if (hashMap.containsKey("url_departStationId")) {
			// 按出发火车站ID查询城市
			cityModel = TrainDatabase.getCityByStationId((String) hashMap
					.get("url_departStationId"));
		} else if (hashMap.containsKey("url_arriveStationId")) {
			// 按到达火车站ID查询城市
			cityModel = TrainDatabase.getCityByStationId((String) hashMap
					.get("url_arriveStationId"));
		}
		return cityModel;
	}

	@Override
	public CityModel clone() {
		CityModel cloneCity = null;
		try {
			// On CloneNotSupportedException the failure is only logged and null is returned.
			cloneCity = (CityModel) super.clone();
		} catch (CloneNotSupportedException ex) {
			LogUtil.d("Exception", ex);
		}
		return cloneCity;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof CityModel) {
			CityModel cm = (CityModel) obj;
			// Throws NullPointerException if the other model's cityName or cityCode is null.
			if (cm.cityID == cityID && cm.cityName.equals(cityName)
					&& cm.cityCode.equals(cityCode)) {
				return true;
			}
		}
		return false;
	}

    public String getNameForDisplay(){
        // Long names are cut to five characters, so a seven-character name keeps its first five;
        // null or shorter names come back unchanged.
        if(cityName != null && cityName.length() > 5){
            return cityName.substring(0,5);
        }else{
            return cityName;
        }
    }

	public enum CountryEnum {
		/**
		 * 特别地区、国内、国际
		 */
		SpecialRegion, Domestic, Global
	}
}
