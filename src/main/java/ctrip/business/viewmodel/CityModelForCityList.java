/*
 * Wraps a CityModel with two pieces of selection context for a city list: whether the choice came
 * from location positioning and which tab it was picked on. build turns URL parameters into either
 * a raw city ID string or a new wrapper around the city TrainDatabase finds for a station ID.
 * clone copies the wrapper and gives the copy its own CityModel.
 */
package ctrip.business.viewmodel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.database.TrainDatabase;
import ctrip.business.util.LogUtil;

import java.util.HashMap;

/**
 * <p>
 * Title: 城市类，配合城市列表组件使用
 * </p>
 * 
 */
public class CityModelForCityList extends CtripBusinessBean implements
		BuildInterface, Cloneable {

	private static final long serialVersionUID = 1L;

	public CityModel cityModel = new CityModel();

	// 本次城市选择是否来自定位
	public boolean isFromPositionLocation = false;

	// 选择此城市的Tab
	public int selectTab = 0;

	/**
	 * 解析传递参数
	 */
	@Override
	public Object build(HashMap<String, Object> hashMap) {

		Object result = null;

		if (hashMap.containsKey("url_departCityId")) {
			result = (String) hashMap
					.get("url_departCityId");
		} else if (hashMap.containsKey("url_arriveCityId")) {
			result = (String) hashMap
					.get("url_arriveCityId");
		} else if (hashMap.containsKey("url_departStationId")) {
			// A fresh wrapper is created, so isFromPositionLocation and selectTab keep their
			// defaults of false and 0.
			CityModelForCityList cityModelForCityList = new CityModelForCityList();
			cityModelForCityList.cityModel = TrainDatabase
					.getCityByStationId((String) hashMap
							.get("url_departStationId"));
			result = cityModelForCityList;
		} else if (hashMap.containsKey("url_arriveStationId")) {
			CityModelForCityList cityModelForCityList = new CityModelForCityList();
			cityModelForCityList.cityModel = TrainDatabase
					.getCityByStationId((String) hashMap
							.get("url_arriveStationId"));
			result = cityModelForCityList;
		}

		return result;
	}

	@Override
	public CityModelForCityList clone() {

		CityModelForCityList cityModelForCityList = null;

		try {
			cityModelForCityList = (CityModelForCityList) super.clone();

			// A null cityModel is replaced by an empty CityModel in the copy; if cloning fails,
			// null is returned.
			if (cityModel != null) {
				cityModelForCityList.cityModel = cityModel.clone();
			} else {
				cityModelForCityList.cityModel = new CityModel();
			}
		} catch (CloneNotSupportedException ex) {
			LogUtil.d("Exception", ex);
		}

		return cityModelForCityList;
	}
}
