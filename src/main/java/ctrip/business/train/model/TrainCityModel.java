/*
 * Holds a city or station entry for train lookups as a plain Serializable bean, with private
 * fields behind getters and setters. It does not extend CtripBusinessBean and has no
 * SerializeField annotations or clone(). Its String fields start as null and its int fields as 0
 * until a setter runs.
 */
package ctrip.business.train.model;

import java.io.Serializable;

public class TrainCityModel implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes instances serialized under the old value fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String cityCode;
	private String cityName;
	private String pinyin;
	private String shortPinyin;
	private String teleCode;
	private int cityID;
	private int ctripCityID;
	private int stationID;
	/**
	 * Public, with no getter or setter, unlike every other field, so callers read and write it
	 * directly.
	 */
	public int operateType;

	public TrainCityModel() {
	}

	public String getCityCode() {
		return cityCode;
	}

	public int getCityID() {
		return cityID;
	}

	public String getCityName() {
		return cityName;
	}

	public int getCtripCityID() {
		return ctripCityID;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getShortPinyin() {
		return shortPinyin;
	}

	public int getStationID() {
		return stationID;
	}

	public String getTeleCode() {
		return teleCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCtripCityID(int ctripCityID) {
		this.ctripCityID = ctripCityID;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setShortPinyin(String shortPinyin) {
		this.shortPinyin = shortPinyin;
	}

	public void setStationID(int stationID) {
		this.stationID = stationID;
	}

	public void setTeleCode(String teleCode) {
		this.teleCode = teleCode;
	}

}
