/*
 * Holds hotel city search results in two lists, one of HotelSearchCityModel entries and one of
 * CityKeywordEntityInfoModel entries. It shares its realServiceCode with
 * HotelCityListSearchRequest, and only the second list is marked required in its annotation.
 */
package ctrip.business.overseas;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.overseas.model.CityKeywordEntityInfoModel;
import ctrip.business.overseas.model.HotelSearchCityModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelCityListSearchResponse extends CtripBusinessBean implements
		Cloneable {
	/** 酒店城市搜索结构 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "HotelSearchCity", type = SerializeType.List)
	public ArrayList<HotelSearchCityModel> searchCityList = new ArrayList<HotelSearchCityModel>();
	/** 城市关键字信息结构 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "CityKeywordEntityInfo", type = SerializeType.List)
	public ArrayList<CityKeywordEntityInfoModel> cityKeywordEntityInfoList = new ArrayList<CityKeywordEntityInfoModel>();

	/**
	 * Copies via super.clone, then swaps in BeanListCloner copies of both lists in declaration
	 * order.
	 */
	@Override
	public HotelCityListSearchResponse clone() {
		HotelCityListSearchResponse bean = null;
		try {
			bean = (HotelCityListSearchResponse) super.clone(); // 浅拷贝
			// 深拷贝

			bean.searchCityList = BeanListCloner.cloneBeans(searchCityList);

			// If this call throws, searchCityList has already been replaced but
			// cityKeywordEntityInfoList in the returned bean still points at the original's list.
			bean.cityKeywordEntityInfoList = BeanListCloner
					.cloneBeans(cityKeywordEntityInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}

	public HotelCityListSearchResponse() {
		this.realServiceCode = "17000701";
	}
}
