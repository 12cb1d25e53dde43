package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModel;

/**
 * 
 * 定义单次查询信息类 查询主条件说明类
 * 
 */
public class SingleQueryViewModel extends ViewModel {
	/** 查询城市ID，非地址时使用 */
	public int cityID = 0;
	/** 查询城市Name，地址时为 地址名称 */
	public String cityName = "";
	/** 查询城市NameKEY，地址时为 地址经纬度 */
	public String queryKeyValue = "";
	/** 查询经纬度。地址时为经纬度 */
	public String locationInfo = "";
	/** 查询入住日期 */
	public String checkInDate = "";
	/** 查询离店日期 */
	public String checkOutDate = "";
	/** 查询种类0城市 1周边 2地址 */
	public QueryValueEnum dataType = QueryValueEnum.cityQueryType;
	/** 国内国际城市标示 */
	public CountryEnum countryEnum = CountryEnum.Domestic;
	/** 行政区ID */
	public String districtID = "0";
	/** 国内城市时区 **/
	public int timeZone = -1;

	/**
	 * 
	 * 搜索类型枚举 城市搜索、周边搜索、地址搜索
	 * 
	 */
	public enum QueryValueEnum {
		/**
		 * The declaration order matches the documented codes 0 city, 1 nearby, 2 address, so
		 * ordinal() gives that code.
		 */
		cityQueryType, nearQueryType, addressQueryType;
	}
}
