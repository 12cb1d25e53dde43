/*
 * Plain holder of one city code with a getter and setter.
 */
package ctrip.business.viewmodel;

/**
 * 有多个机场的城市（数据库按字段名映射列）。
 */
public class MoreThanOneCityModel {

	private String cityCode;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
