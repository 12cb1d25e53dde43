/*
 * Stores one hotel search or browse record: the city and district, the check-in and check-out
 * dates, the query keyword and type, and the hotel fields used for favourites. Copies are made
 * with clone, which returns null if copying throws.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

public class HotelRecordViewModel extends ViewModel implements Cloneable{
	/**
	 * Values meant for queryDataType; DATAFOR_BROWSE and DATAFOR_QUERY are the values meant for
	 * dataFor.
	 */
	public static final int QUERY_DATATYPE_CITY = 1;//城市
	public static final int QUERY_DATATYPE_NEAR = 2;//周边
	public static final int QUERY_DATATYPE_ADDRESS = 3;//地址查询
	public static final int DATAFOR_BROWSE = 1;//浏览用
	public static final int DATAFOR_QUERY = 2;//查询用

	public String cityID = "";
	public String cityName = "";
	public String districtID = "";
	public CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;//是否境外
	public boolean isTaiwan = false;

	/**
	 * 0 matches neither DATAFOR_BROWSE nor DATAFOR_QUERY, so a fresh record has no purpose set.
	 */
	public int dataFor = 0;
	public String checkInDate = "";
	public String checkOutDate = "";

	public String locationInfo = "";

	public String queryKeyValue = "";//关键词
	/**
	 * -1 lies outside the QUERY_DATATYPE_* values and marks a record whose query type has not been
	 * set.
	 */
	public int queryDataType = -1;

	/**
	 * -1 is the unset default, the same default HotelAdditionInfoModel uses.
	 */
	public int timeZone = -1;

	public String hotelID = "";//酒店收藏用的字段
	public String hotelName = "";
	public int hotelAdditionType = 0;
	public int hotelDataType = 0;

	@Override
	public HotelRecordViewModel clone() {
		HotelRecordViewModel model = null;
		try {
			model = (HotelRecordViewModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return model;
	}
}
